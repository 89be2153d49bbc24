/*
 * Song select screen where five song buttons each open one level activity through
 * NavigationHelper. A menu button returns to the main menu, and a rate button shows the
 * full-screen rating dialog. The button-to-level pairing exists only in these listeners, and
 * button names do not match level class names, so changing which song opens which level means
 * editing the listener. No key handling is overridden, so Back keeps its default behaviour.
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
import com.evbelio.funkinmod.l.ataei2.Ataei2Level;
import com.evbelio.funkinmod.l.atari.AtariLevel;
import com.evbelio.funkinmod.l.demogorgon.DemogorgonLevel;
import com.evbelio.funkinmod.l.mike.MikeLevel;
import com.evbelio.funkinmod.l.spine.SpineLevel;
import com.evbelio.funkinmod.pr.BannerPromote;

import app.ads.BannerAdListener;

import ads.NavigationHelper;

import listeners.MusicRateSubmitListener;

public class MusicSelectActivity extends AppCompatActivity {

    /**
     * Each button is assigned once in onCreate from the mu_ layout, which must contain every id
     * looked up, or that button's setOnClickListener call meets null.
     */
    public ImageView rateButton, withoutATraceButton, dungeonCrawlersButton, spineChillButton, upsideDownButton, disturbanceButton, menuButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mu_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BannerPromote bannerPromote = findViewById(R.id.banner_view);
        bannerPromote.setOnBannerListener(new BannerAdListener());
        disturbanceButton = findViewById(R.id.disturbance_music);
        upsideDownButton = findViewById(R.id.updsidedown_music);
        withoutATraceButton = findViewById(R.id.withoutatrace_music);
        dungeonCrawlersButton = findViewById(R.id.dungeoncrawlers_music);
        spineChillButton = findViewById(R.id.spinechill_music);
        rateButton = findViewById(R.id.rate);
        menuButton = findViewById(R.id.menu);
        // The disturbance button opens AtariLevel, and the updsidedown_music button in the next
        // listener opens DemogorgonLevel.
        disturbanceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The launch itself happens inside NavigationHelper, and this screen only passes
               // itself and the target class.
               NavigationHelper.INSTANCE.navigateTo(MusicSelectActivity.this, AtariLevel.class);
            }
        });
        upsideDownButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.navigateTo(MusicSelectActivity.this, DemogorgonLevel.class);
            }
        });
        // withoutatrace_music leads to Ataei2Level and dungeoncrawlers_music to MikeLevel. Only
        // the spine chill button opens a level of matching name.
        withoutATraceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.navigateTo(MusicSelectActivity.this, Ataei2Level.class);
            }
        });
        dungeonCrawlersButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.navigateTo(MusicSelectActivity.this, MikeLevel.class);
            }
        });
        spineChillButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.INSTANCE.navigateTo(MusicSelectActivity.this, SpineLevel.class);
            }
        });
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu uses a plain intent rather than NavigationHelper, so it goes straight to
                // the main menu.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(MusicSelectActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Prepares the dialog window with the rating layout
                com.ironsource.adapters.admob.a_2.a(dialog, 1, false, android.R.color.transparent, R.layout.rateusdialog);
                // These lookups rely on the dialog content set by the call above, and each would
                // be null without it.
                final AppCompatButton submitButton =  dialog.findViewById(R.id.submit);
                final RatingBar ratingBar =  dialog.findViewById(R.id.ratingbar);
                final TextView tvLater =  dialog.findViewById(R.id.tvLater);
                final AppCompatImageView imageView =  dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new MusicRateLaterListener(dialog));
                imageView.setOnClickListener(new MusicRateCloseListener(dialog));
                // Here this is the anonymous click listener, not MusicSelectActivity, and the
                // submit listener receives it with the rating bar and the dialog to close.
                submitButton.setOnClickListener(new MusicRateSubmitListener(this,ratingBar, dialog));
                dialog.show();
            }
        });
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
