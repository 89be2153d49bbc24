/*
 * Stand-in for the ironSource mediation SDK part the splash screen uses (an outside SDK no
 * registry serves): a Volley error listener that logs the failure.
 */
package com.ironsource.mediationsdk;

import android.util.Log;

import com.android.volley.Response;

public final class c0_2 {
    public static final Response.ErrorListener a = error -> Log.e("c0_2", "request failed: " + error);
}
