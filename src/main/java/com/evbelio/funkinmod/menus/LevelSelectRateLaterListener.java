/*
 * Click listener for the later text in the level select rating dialog; a click only dismisses the
 * dialog given at construction.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class LevelSelectRateLaterListener implements OnClickListener {
    public final Dialog dialog;

    public LevelSelectRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
