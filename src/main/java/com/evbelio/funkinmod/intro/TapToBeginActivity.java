/*
 * Full-screen title screen where tapping the taptobehin image opens the main menu and plays a
 * press sound. The Back key is consumed, so this screen cannot be left that way.
 */
package com.evbelio.funkinmod.intro;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.menus.MainMenuActivity;

public class TapToBeginActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ImageView tapToBeginImage = findViewById(R.id.taptobehin);
        tapToBeginImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main menu starts before the sound plays, and this activity is not finished,
                // so it stays underneath in the back stack.
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
                final MediaPlayer mp = MediaPlayer.create(TapToBeginActivity.this, R.raw.pressed_sound);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
        });
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back without calling super, and all other keys keep their
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final void onResume() {
        super.onResume();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
