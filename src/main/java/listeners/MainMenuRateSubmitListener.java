/*
 * Submit of a menu's rating dialog: below 4 a thank-you toast, 4 or more the app's store page
 * (market URI, web address when nothing handles it); the dialog is dismissed either way. The
 * owner is the anonymous click listener that built it, so the context comes from the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RatingBar;
import android.widget.Toast;

import com.evbelio.funkinmod.pr.BannerPromote;

public class MainMenuRateSubmitListener implements OnClickListener {
    public final OnClickListener owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public MainMenuRateSubmitListener(OnClickListener owner, RatingBar ratingBar, Dialog dialog) {
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = dialog.getContext();
        if (ratingBar.getRating() < 4) {
            Toast.makeText(context, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            BannerPromote.openStorePage(context, context.getPackageName());
        }
        dialog.dismiss();
    }
}
