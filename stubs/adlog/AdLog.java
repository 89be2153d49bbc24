/*
 * Stand-in for the ad SDK's logger (an outside SDK no registry serves): writes to the Android log.
 */
package adlog;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.d("AdLog", message);
    }
}
