/*
 * Click listener for the close icon in the song select rating dialog that only dismisses the
 * dialog it holds.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class MusicRateCloseListener implements OnClickListener {
    public final Dialog dialog;

    public MusicRateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
