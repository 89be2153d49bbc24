/*
 * One row per app of the more-apps list: its name, and a click opens its store page.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbelio.funkinmod.R;
import com.evbelio.funkinmod.pr.BannerPromote;

import java.util.List;

import org.json.JSONObject;

/**
 * Builds one row per JSONObject in apps. The list is stored by reference, so rows follow whatever
 * is later appended to it, but only after the adapter is notified.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    public final List<JSONObject> apps;

    public AppAdapter(List<JSONObject> apps) {
        this.apps = apps;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only while the root view of app_item is a TextView. attachToRoot is false
        // because RecyclerView adds the row itself.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final JSONObject app = apps.get(position);
        // optString returns an empty string for a missing key instead of throwing, so an entry
        // without name still binds, as a blank row.
        holder.name.setText(app.optString("name"));
        // The lambda captures the app for this position, so a recycled holder's listener is
        // replaced with the new entry's package on each bind.
        holder.name.setOnClickListener(v -> BannerPromote.openStorePage(v.getContext(), app.optString("package")));
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
