/*
 * Main menu with a promotional banner, a score display and three image buttons: more apps, play
 * and rate. Play goes through NavigationHelper to level select, and more apps starts the app list
 * directly. Rate builds a full-screen rating dialog wired to later, close and submit listeners.
 * The total score is read from shared preferences on every resume, and the Back key is consumed.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.pr.BannerPromote;

import ads.NavigationHelper;

import app.ads.BannerAdListener;

import listeners.MainMenuRateSubmitListener;

public class MainMenuActivity extends AppCompatActivity {

    public ImageView rateButton, moreAppsButton, playButton;
    /**
     * Holds a copy of the stored total, refreshed in onResume and 0 until the first resume.
     */
    public int totalScore = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BannerPromote bannerPromote = findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        playButton = findViewById(R.id.playbtn);
        moreAppsButton = findViewById(R.id.moreapps);
        rateButton = findViewById(R.id.rate);
        moreAppsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AppListActivity.class));
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.navigateTo(MainMenuActivity.this, LevelSelectActivity.class);
            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(MainMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Prepares the dialog window with the rating layout
                com.ironsource.adapters.admob.a_2.a(dialog, 1, false, android.R.color.transparent, R.layout.rateusdialog);
                // These four lookups need the dialog's content to have been set by the call above,
                // and findViewById returns null before that.
                final AppCompatButton submitButton =  dialog.findViewById(R.id.submit);
                final RatingBar ratingBar =  dialog.findViewById(R.id.ratingbar);
                final TextView tvLater =  dialog.findViewById(R.id.tvLater);
                final AppCompatImageView imageView =  dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new MainMenuRateLaterListener(dialog));
                imageView.setOnClickListener(new MainMenuRateCloseListener(dialog));
                // Inside this anonymous listener, this is the click listener, not the activity, so
                // that is what the submit listener receives.
                submitButton.setOnClickListener(new MainMenuRateSubmitListener(this,ratingBar, dialog));
                dialog.show();
            }
        });
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back so the menu cannot be left with that key, while other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The score is reloaded on each resume, so a value saved elsewhere appears when the user
        // returns. With nothing stored under "allscore" the default 0 is shown, and a stored 1250
        // shows as "1250".
        final SharedPreferences prefs = this.getSharedPreferences("allscore", Context.MODE_PRIVATE);
        totalScore = prefs.getInt("allscore", 0);
        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(totalScore));
    }

}
