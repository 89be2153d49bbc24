/*
 * More-apps screen built on the plain Activity class. It looks up the recycler view, creates an
 * empty app list and queues a Volley GET for a JSON array. The response goes to
 * AppListResponseListener, which is given this activity, and a failure goes to
 * AppListErrorListener. Menu returns to the main menu, rate shows the rating dialog, and the Back
 * key is consumed.
 */
package com.evbelio.funkinmod.menus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AppAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.pr.BannerPromote;

import java.util.ArrayList;

import listeners.AppListRateSubmitListener;
import listeners.AppListResponseListener;
import listeners.AppListErrorListener;
import app.ads.BannerAdListener;

public class AppListActivity extends Activity {
    public ImageView menuButton, rateButton;

    public RecyclerView downAppsList;
    /**
     * Already non-null by the time the asynchronous response can arrive, because it is created
     * before the request is queued.
     */
    public ArrayList apps;
    public AppAdapter adapter;
    public RequestQueue queue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        downAppsList = findViewById(R.id.downAppsList);
        BannerPromote bannerPromote = findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        apps = new ArrayList<>();

        queue = Volley.newRequestQueue(this);
        // The null third argument means the GET sends no request body, and the response is
        // delivered on the main thread after onCreate has returned.
        JsonArrayRequest appsRequest = new JsonArrayRequest(Request.Method.GET, "https://content.example/items/more_apps.json", null, new AppListResponseListener(this), new AppListErrorListener());
        queue.add(appsRequest);

        menuButton = findViewById(R.id.menu);
        rateButton = findViewById(R.id.rate);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(AppListActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Prepares the dialog window with the rating layout
                com.ironsource.adapters.admob.a_2.a(dialog, 1, false, android.R.color.transparent, R.layout.rateusdialog);
                // These lookups depend on the rating layout set by the call above.
                final AppCompatButton submitButton =  dialog.findViewById(R.id.submit);
                final RatingBar ratingBar =  dialog.findViewById(R.id.ratingbar);
                final TextView tvLater =  dialog.findViewById(R.id.tvLater);
                final AppCompatImageView imageView =  dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new AppListRateLaterListener(dialog));
                imageView.setOnClickListener(new AppListRateCloseListener(dialog));
                // Here this is the anonymous click listener rather than AppListActivity, and the
                // submit listener is built with it.
                submitButton.setOnClickListener(new AppListRateSubmitListener(this,ratingBar, dialog));
                dialog.show();
            }
        });
    }

    /**
     * These three overrides only forward to the superclass.
     */
    public final void onResume() {
        super.onResume();
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The short-circuit returns true for Back without calling super, which consumes it, and
        // every other key falls through to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        queue.stop();
        super.onDestroy();
    }
}
