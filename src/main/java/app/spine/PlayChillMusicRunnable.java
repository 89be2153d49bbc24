/*
 * Restarts the game's music with the chill track, set to loop.
 */
package app.spine;

import android.media.MediaPlayer;

import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public final class PlayChillMusicRunnable implements Runnable {
    public final SpineGameActivity owner;

    public PlayChillMusicRunnable(SpineGameActivity owner) { this.owner = owner; }

    @Override
    public final void run() {
        // The owner's music is stopped before the shared static player is replaced by a new
        // looping one.
        owner.stopMusic();
        SpineGameActivity.mediaPlayer = MediaPlayer.create(owner.context, R.raw.spinechill);
        SpineGameActivity.mediaPlayer.setLooping(true);
        SpineGameActivity.mediaPlayer.start();
    }
}
