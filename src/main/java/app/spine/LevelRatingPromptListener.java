/*
 * Handles the submit click of the level screen's rating dialog. A rating below 4 gets a thank-you
 * toast, and 4 or above opens the app's store page, after which the dialog closes either way.
 */
package app.spine;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.safedk.android.utils.Logger;
import com.evbelio.funkinmod.l.spine.SpineLevelActivity;

public final class LevelRatingPromptListener implements View.OnClickListener {
    public final SpineLevelActivity.RateButtonListener owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public LevelRatingPromptListener(SpineLevelActivity.RateButtonListener owner, RatingBar ratingBar, Dialog dialog) {
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        float rating = ratingBar.getRating();
        // For example, a rating of 3.5 only shows the toast, while 4.0 reaches the store.
        if (rating < 4) {
            Toast.makeText(owner.context, "Thanks for your valuable rating!!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The market URI is tried first. When no activity can handle it, startActivity throws
            // ActivityNotFoundException and the web address of the same page is used instead.
            String storeUrl = "market://details?id=" + owner.context.getPackageName();
            try {
                startActivitySafely(owner.context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse(storeUrl)));
            } catch (ActivityNotFoundException e) {
                storeUrl = "https://play.google.com/store/apps/details?id=" + owner.context.getPackageName();
                startActivitySafely(owner.context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse(storeUrl)));
            }
        }
        // Runs on both rating paths once the toast or intent has been started.
        dialog.dismiss();
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        // Logged before the null check, so it appears even when nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
