/*
 * Shows push endpoints one row each, with the endpoint's name and a switch bound to whether it
 * receives updates. The page supplies the endpoints through setItems and registers a listener. A
 * switch flip goes to that listener with the row's endpoint and its new state; the adapter itself
 * changes nothing on the endpoint.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rtlnieuws.R;

/**
 * The devices (endpoints) of the older settings pages, one row each with a switch for whether the
 * device receives updates (OldSettingsFragment) or reminders (FollowSettingsRemindersFragment).
 */
public class EndpointAdapter extends BaseAdapter {

    /** Which setting of the endpoint the page shows and changes. */
    public enum Mode { UPDATES, REMINDERS }

    /**
     * Gets the endpoint of the row whose switch was flipped and the switch's new checked state.
     */
    public interface OnCheckedChangedListener {
        void onCheckedChanged(FollowEndpoint endpoint, boolean checked);
    }

    @Inject
    FollowService _followService;

    private final Context _context;
    private final Mode _mode;
    /**
     * The adapter owns this list; setItems replaces its contents but keeps the same list object.
     */
    private final List<FollowEndpoint> _endpoints = new ArrayList<>();
    private OnCheckedChangedListener _listener;

    public EndpointAdapter(Context context, Mode mode) {
        RngApplication.get(context).component().inject(this);
        _context = context;
        _mode = mode;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        _listener = listener;
    }

    /**
     * A null array leaves the list empty. Either way the attached list is told to redraw.
     */
    public void setItems(FollowEndpoint[] endpoints) {
        _endpoints.clear();
        if (endpoints != null) {
            _endpoints.addAll(Arrays.asList(endpoints));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _endpoints.size();
    }

    @Override
    public FollowEndpoint getItem(int position) {
        return _endpoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever setItems replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled row is passed in; a recycled row keeps its
            // views and is refilled below.
            convertView = LayoutInflater.from(_context).inflate(R.layout.new_endpoint_item, parent, false);
        }
        final FollowEndpoint endpoint = getItem(position);
        TextView name = convertView.findViewById(R.id.name);
        CompoundButton toggle = convertView.findViewById(R.id.switchView);
        name.setText(endpoint.getName());
        // The listener is cleared first, so setting the state of a recycled row reports nothing.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(endpoint.getReceivesUpdates());
        // The lambda captures this row's endpoint, so after recycling a flip reports the endpoint
        // the row shows now and not the one it held before.
        toggle.setOnCheckedChangeListener((button, checked) -> {
            if (_listener != null) {
                _listener.onCheckedChanged(endpoint, checked);
            }
        });
        return convertView;
    }
}
