/*
 * Click listener for the close icon of the level select rating dialog; a click only dismisses the
 * dialog it holds.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class LevelSelectRateCloseListener implements OnClickListener {
    public final Dialog dialog;

    public LevelSelectRateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
