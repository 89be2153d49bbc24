/*
 * Receives ads.json, {"ads": [{"name": ..., "package": ...}, ...]}, and keeps its ads for the
 * promo banners. A body that does not parse leaves the list empty.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseListener implements Response.Listener<String> {
    public static final List<JSONObject> ads = new ArrayList<>();
    public final Activity activity;

    public AdsResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        ads.clear();
        try {
            JSONArray list = new JSONObject(response).getJSONArray("ads");
            for (int i = 0; i < list.length(); i++) {
                ads.add(list.getJSONObject(i));
            }
        } catch (JSONException e) {
            ads.clear();
            Log.e("AdsResponseListener", "bad ads.json", e);
        }
    }
}
