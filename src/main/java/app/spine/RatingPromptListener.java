/*
 * Handles the submit click of a rating dialog. Ratings under 4 get a thank-you toast, while 4 or
 * more open the app's store page, and the dialog is dismissed after either path.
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
import com.evbelio.funkinmod.l.spine.SpineGameActivity;

public final class RatingPromptListener implements View.OnClickListener {
    public final SpineGameActivity.RateButtonListener owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RatingPromptListener(SpineGameActivity.RateButtonListener owner, RatingBar ratingBar, Dialog dialog) {
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        float rating = ratingBar.getRating();
        // For example, 3.5 only shows the toast and 4.0 goes to the store.
        if (rating < 4) {
            Toast.makeText(owner.context, "Thanks for your valuable rating!!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The market scheme is tried first. If no installed activity can handle it,
            // startActivity throws ActivityNotFoundException and the web address of the same page
            // is opened instead.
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
        // Reached on both rating paths once the toast or intent has been started.
        dialog.dismiss();
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
