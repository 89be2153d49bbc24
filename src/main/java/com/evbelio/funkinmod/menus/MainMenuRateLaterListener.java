/*
 * Click listener for the rating dialog's later text that only dismisses the dialog passed to its
 * constructor.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class MainMenuRateLaterListener implements OnClickListener {
    public final Dialog dialog;

    public MainMenuRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
