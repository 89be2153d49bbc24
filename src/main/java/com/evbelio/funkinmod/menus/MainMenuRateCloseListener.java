/*
 * Click listener for the rating dialog's close icon that only dismisses the dialog passed to its
 * constructor.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class MainMenuRateCloseListener implements OnClickListener {
    public final Dialog dialog;

    public MainMenuRateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
