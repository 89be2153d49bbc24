/*
 * Splash screen that queues a fresh fetch of ads.json, runs the s3_2 setup calls, hides the system
 * bars and checks the running package name. After three seconds it opens the tap-to-begin screen.
 * The Volley response goes to AdsResponseListener on its own schedule, not tied to that timer. A
 * package mismatch throws out of onCreate before the timer is posted, so no navigation is
 * scheduled.
 */
package com.evbelio.funkinmod.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ironsource.mediationsdk.c0_2;
import com.onesignal.s3_2;
import com.evbelio.funkinmod.R;

import ads.AdsResponseListener;

public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    /**
     * The six parts are joined in order in onCreate and must match the installed package name
     * exactly: "com.stran" + "gerth" + "ings.fu" + "nki" + "nm" + "od" gives
     * "com.evbelio.funkinmod".
     */
    public String packageHead = "com.stran";
    public String packageSecond = "gerth";
    public String packageThird = "ings.fu";
    public String packageFourth = "nki";
    public String packageFifth = "nm";
    public String packageTail = "od";
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Cache cache = requestQueue.getCache();
        String url = "https://content.example/items/ads.json";
        // Fully expires any cached entry for this URL, so the GET below goes to the network
        // instead of being answered from Volley's cache.
        cache.invalidate(url, true);
        AdsResponseListener responseListener = new AdsResponseListener(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, responseListener, c0_2.a);
        requestQueue.add(stringRequest);
        // OneSignal: log levels, initialisation and app id
        s3_2.g = 7;
        s3_2.f = 1;
        s3_2.A(this);
        s3_2.R("YOUR_ONESIGNAL_APP_ID");
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Immersive sticky full screen: hides status and navigation bars
        decorView.setSystemUiVisibility(5894);
        String packageName = this.getPackageName();
        String expectedPackage = packageHead + packageSecond + packageThird + packageFourth + packageFifth + packageTail;
        // Refuses to run under another package name
        if (packageName.compareTo(expectedPackage) != 0) {
            throw new NullPointerException();
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                startActivity(new Intent(SplashActivity.this, TapToBeginActivity.class));
                SplashActivity.this.finish();
            }
        }, 3000L);
    }
}
