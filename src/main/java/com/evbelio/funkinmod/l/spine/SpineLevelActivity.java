/*
 * The level screen after a spine game: shows the last score; menu opens the spine menu and rate
 * the rating dialog.
 */
package com.evbelio.funkinmod.l.spine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evbelio.funkinmod.R;

import app.spine.LevelRatingPromptListener;

/**
 * Reads the "score" key of the "score" preference file. It shows 0 when no game has saved a score
 * yet.
 */
public class SpineLevelActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spine_level);
        int score = getSharedPreferences("score", Context.MODE_PRIVATE).getInt("score", 0);
        ((TextView) findViewById(R.id.tvScore)).setText(String.valueOf(score));
        // Starts SpineMenuActivity without finishing this screen.
        findViewById(R.id.menu).setOnClickListener(v -> startActivity(new Intent(this, SpineMenuActivity.class)));
        findViewById(R.id.rate).setOnClickListener(new RateButtonListener(this));
    }

    /**
     * Keeps the dialog that the game's listener builds, including Later and Close, and only swaps
     * the submit listener.
     */
    public static class RateButtonListener extends SpineGameActivity.RateButtonListener {
        public RateButtonListener(Context context) {
            super(context);
        }

        @Override
        public View.OnClickListener submitListener(RatingBar ratingBar, Dialog dialog) {
            // SpineTest checks that this listener shows the thank-you toast below 4 stars and
            // opens the app's market page at 4 or more.
            return new LevelRatingPromptListener(this, ratingBar, dialog);
        }
    }
}
