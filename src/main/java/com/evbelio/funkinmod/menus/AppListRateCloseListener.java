/*
 * Click listener for the close icon in the app list rating dialog that only dismisses the dialog
 * it was built with.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class AppListRateCloseListener implements OnClickListener {
    public final Dialog dialog;

    public AppListRateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
