/*
 * The spine menu: play starts the spine game again, rate opens the rating dialog.
 */
package com.evbelio.funkinmod.l.spine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evbelio.funkinmod.R;

import app.spine.MenuRatingPromptListener;

/**
 * Keeps no state of its own. Each play tap starts a new SpineGameActivity, whose progress and
 * score fields begin at zero.
 */
public class SpineMenuActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spine_menu);
        // Starts the base game class, not one of the song level subclasses.
        findViewById(R.id.playbtn).setOnClickListener(v -> startActivity(new Intent(this, SpineGameActivity.class)));
        findViewById(R.id.rate).setOnClickListener(new RateButtonListener(this));
    }

    /**
     * Shares the dialog building of the game's listener; only the submit action comes from
     * MenuRatingPromptListener.
     */
    public static class RateButtonListener extends SpineGameActivity.RateButtonListener {
        public RateButtonListener(Context context) {
            super(context);
        }

        @Override
        public View.OnClickListener submitListener(RatingBar ratingBar, Dialog dialog) {
            return new MenuRatingPromptListener(this, ratingBar, dialog);
        }
    }
}
