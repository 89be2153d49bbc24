/*
 * Level select screen with a promotional banner and four image buttons. Music opens the song list,
 * full week opens FullWeekLevel, menu returns to the main menu, and rate shows the rating dialog.
 * The two level buttons launch with clear-top and new-task flags, while the menu button uses a
 * plain intent. No key handling is overridden here, so unlike the main menu, Back behaves as the
 * framework defines.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import app.ads.BannerAdListener;

import listeners.LevelSelectRateSubmitListener;

public class LevelSelectActivity extends AppCompatActivity {

    public ImageView musicButton, fullWeekButton, rateButton, menuButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mn_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BannerPromote bannerPromote = findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        fullWeekButton = findViewById(R.id.fullweek);
        musicButton = findViewById(R.id.music);
        rateButton = findViewById(R.id.rate);
        menuButton = findViewById(R.id.menu);
        bannerPromote = findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        musicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent GoToNewActivity = new Intent(LevelSelectActivity.this, MusicSelectActivity.class);
                // With CLEAR_TOP, if MusicSelectActivity is already in the task, the activities
                // above it are closed rather than another copy being stacked on them.
                GoToNewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                GoToNewActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(GoToNewActivity);
            }
        });
        fullWeekButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent GoToNewActivity = new Intent(LevelSelectActivity.this, FullWeekLevel.class);
                // Uses the same flags as the music button, so a FullWeekLevel already in the task
                // is handled the same way.
                GoToNewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                GoToNewActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(GoToNewActivity);
            }
        });
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain intent with no flags, so this launch clears nothing above an existing main
                // menu.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(LevelSelectActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Prepares the dialog window with the rating layout
                com.ironsource.adapters.admob.a_2.a(dialog, 1, false, android.R.color.transparent, R.layout.rateusdialog);
                // These lookups rely on the rating layout being installed by the call above.
                final AppCompatButton submitButton =  dialog.findViewById(R.id.submit);
                final RatingBar ratingBar =  dialog.findViewById(R.id.ratingbar);
                final TextView tvLater =  dialog.findViewById(R.id.tvLater);
                final AppCompatImageView imageView =  dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new LevelSelectRateLaterListener(dialog));
                imageView.setOnClickListener(new LevelSelectRateCloseListener(dialog));
                // Here this is the anonymous click listener, not LevelSelectActivity. The submit
                // listener receives it along with the rating bar and the dialog.
                submitButton.setOnClickListener(new LevelSelectRateSubmitListener(this,ratingBar, dialog));
                dialog.show();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
