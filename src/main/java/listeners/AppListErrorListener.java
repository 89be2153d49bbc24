/*
 * Logs a failed more-apps request; the list stays empty.
 */
package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AppListErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("AppListErrorListener", "more apps request failed: " + error);
    }
}
