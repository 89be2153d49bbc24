/*
 * Fills the more-apps screen's list from the JSON array of apps and shows it in downAppsList.
 */
package listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.evbelio.funkinmod.menus.AppListActivity;

import adapters.AppAdapter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Volley delivers responses on the main thread, so the activity's list and RecyclerView are
 * changed directly here.
 */
public final class AppListResponseListener implements Response.Listener<JSONArray> {
    public final AppListActivity activity;

    public AppListResponseListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(JSONArray response) {
        // A JSONException at index i ends the loop but keeps the entries before it. For example,
        // [app, app, 5] leaves two apps.
        try {
            for (int i = 0; i < response.length(); i++) {
                // Entries are appended to activity.apps rather than replacing it.
                activity.apps.add(response.getJSONObject(i));
            }
        } catch (JSONException e) {
            Log.e("AppListResponseListener", "bad app entry", e);
        }
        // The adapter is created only on this path, so a null adapter means that no response was
        // delivered.
        activity.adapter = new AppAdapter(activity.apps);
        activity.downAppsList.setLayoutManager(new LinearLayoutManager(activity));
        activity.downAppsList.setAdapter(activity.adapter);
    }
}
