/*
 * Stand-in for the OneSignal push service (an outside SDK no registry serves): keeps the log
 * levels, the context and the app id it is given, and sends no push.
 */
package com.onesignal;

import android.content.Context;

public final class s3_2 {
    public static int g;
    public static int f;
    public static Context context;
    public static String appId;

    public static void A(Context c) {
        context = c.getApplicationContext();
    }

    public static void R(String id) {
        appId = id;
    }
}
