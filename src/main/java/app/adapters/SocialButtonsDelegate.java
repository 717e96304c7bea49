/*
 * Places the social-networks block in the dashboard list. It claims rows of type
 * DASHBOARD_SOCIAL_NETWORKS and inflates their layout into a DashboardSocialButtonsViewHolder.
 * Binding does nothing, so the row shows only what the layout and holder set up at creation, and
 * the row's Content2 data is never read.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.DashboardSocialButtonsViewHolder;
import nl.elletec.rtlnieuws.R;

/**
 * Social networks block in dashboard
 */

public class SocialButtonsDelegate extends AdapterDelegate<List<Content2>> {
    protected EventBus listener;
    private LayoutInflater inflater;

    public SocialButtonsDelegate(Activity activity, EventBus listener) {
        inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.DASHBOARD_SOCIAL_NETWORKS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final View layout = inflater.inflate(R.layout.viewholder_dashboard_social_networks, parent, false);
        // The holder is built from the inflated layout alone; neither the EventBus nor any row
        // data is passed to it.
        return new DashboardSocialButtonsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }
}
