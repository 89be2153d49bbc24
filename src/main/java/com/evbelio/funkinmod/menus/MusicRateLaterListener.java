/*
 * Click listener for the later text in the song select rating dialog that only dismisses the
 * dialog it holds.
 */
package com.evbelio.funkinmod.menus;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class MusicRateLaterListener implements OnClickListener {
    public final Dialog dialog;

    public MusicRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
