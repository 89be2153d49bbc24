/*
 * Stand-in for the ironSource AdMob adapter helper (an outside SDK no registry serves) that
 * prepares a dialog: window feature, cancelable, window background colour and content layout.
 */
package com.ironsource.adapters.admob;

import android.app.Dialog;

public final class a_2 {
    public static void a(Dialog dialog, int feature, boolean cancelable, int backgroundColor, int layout) {
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(backgroundColor);
        dialog.setContentView(layout);
    }
}
