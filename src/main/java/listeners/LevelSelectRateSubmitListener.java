/*
 * Submit of the level select screen's rating dialog; it does what the main menu's does.
 */
package listeners;

import android.app.Dialog;
import android.view.View.OnClickListener;
import android.widget.RatingBar;

public final class LevelSelectRateSubmitListener extends MainMenuRateSubmitListener {
    public LevelSelectRateSubmitListener(OnClickListener owner, RatingBar ratingBar, Dialog dialog) {
        super(owner, ratingBar, dialog);
    }
}
