/*
 * The spine game: the chill track plays while progress moves along the song, each tap adds a
 * point, and at the song's end the score is saved and the level screen opens, unless the player
 * has left the game. The rate button opens the rating dialog.
 */
package com.evbelio.funkinmod.l.spine;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evbelio.funkinmod.R;

import app.spine.PlayChillMusicRunnable;
import app.spine.RatingPromptListener;
import app.spine.SaveScoreRunnable;
import app.spine.UpdateProgressRunnable;

public class SpineGameActivity extends AppCompatActivity {
    /** Length of the song in progress steps, and the time of one step in milliseconds. */
    public static final int SONG_STEPS = 100;
    public static final long STEP_MILLIS = 300;
    public static MediaPlayer mediaPlayer;
    public Context context;
    public boolean stopped;
    public int score;
    public String gameState;
    public ProgressBar progressBar;
    public int progress;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spine_game);
        context = this;
        gameState = "playing";
        progressBar = findViewById(R.id.progress);
        progressBar.setMax(SONG_STEPS);
        findViewById(R.id.tap).setOnClickListener(v -> score++);
        findViewById(R.id.rate).setOnClickListener(new RateButtonListener(this));
        handler.post(new PlayChillMusicRunnable(this));
        handler.postDelayed(this::step, STEP_MILLIS);
    }

    private void step() {
        progress++;
        handler.post(new UpdateProgressRunnable(this));
        if (progress < SONG_STEPS) {
            handler.postDelayed(this::step, STEP_MILLIS);
        } else {
            gameState = "finished";
            handler.post(new SaveScoreRunnable(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        stopMusic();
    }

    public void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Opens the rating dialog the way the menus do; subclasses choose the submit listener. */
    public static class RateButtonListener implements View.OnClickListener {
        public final Context context;

        public RateButtonListener(Context context) {
            this.context = context;
        }

        @Override
        public final void onClick(View v) {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            com.ironsource.adapters.admob.a_2.a(dialog, 1, false, android.R.color.transparent, R.layout.rateusdialog);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
            dialog.findViewById(R.id.tvLater).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.ivClose).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.submit).setOnClickListener(submitListener(ratingBar, dialog));
            dialog.show();
        }

        public View.OnClickListener submitListener(RatingBar ratingBar, Dialog dialog) {
            return new RatingPromptListener(this, ratingBar, dialog);
        }
    }
}
