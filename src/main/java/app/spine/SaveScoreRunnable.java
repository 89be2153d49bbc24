/*
 * Saves the finished game's score and moves to the level screen, unless the owning game has been
 * marked stopped.
 */
package app.spine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.safedk.android.utils.Logger;
import com.evbelio.funkinmod.l.spine.SpineGameActivity;
import com.evbelio.funkinmod.l.spine.SpineLevelActivity;

public final class SaveScoreRunnable implements Runnable {
    public final SpineGameActivity owner;

    public SaveScoreRunnable(SpineGameActivity owner) { this.owner = owner; }

    @Override
    public final void run() {
        // When stopped, nothing is saved and no activity starts; only a debug line is logged.
        if (!owner.stopped) {
            SharedPreferences allScorePrefs = owner.getSharedPreferences(
                    "allscore",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = allScorePrefs.edit();
            // Adds this game's score to the running total, where a missing key counts as 0. For
            // example, a stored 120 plus a score of 30 leaves 150.
            editor.putInt("allscore",
                    owner.score + allScorePrefs.getInt("allscore", 0));
            editor.commit();
            // The latest score alone goes into a separate preferences file and overwrites the
            // previous one.
            SharedPreferences.Editor scoreeditor = owner.getSharedPreferences("score", Context.MODE_PRIVATE).edit();
            scoreeditor.putInt("score", owner.score);
            scoreeditor.commit();
            // Both commits write synchronously, so the values are stored before the next screen
            // starts and this one finishes.
            startActivitySafely(owner, new Intent(owner, SpineLevelActivity.class));
            owner.finish();
            Log.d("TAG", "run: " + owner.gameState);
        } else {
            Log.d("TAG", "gotoLevel: ");
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
