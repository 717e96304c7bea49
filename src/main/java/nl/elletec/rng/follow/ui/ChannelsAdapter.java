/*
 * setEndpointWithChannels takes a list of endpoint/channel pairs, may drop email endpoints, sorts
 * the list, refreshes the view and stretches the list view to the full height of every row. When
 * the user changes a state spinner, _onChildToggled turns the chosen FollowState into lists of
 * channel codes to enable and disable, sends tracking events, stores the state on the
 * ChannelCodeGroup and reports to the registered listener. A change of the digest spinner is
 * stored on the endpoint and sent to FollowService directly. Both spinner listeners are attached
 * only after a delay, so selections made while binding a row are not handled as user choices.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import io.msgs.v2.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.entity.FollowState;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.TrackerService;

import timber.log.Timber;

/**
 * Adapter for endpoints and channels. Endpoints are viewed as group rows and channels as extensions
 * rows (child views) with state spinners.
 */
public class ChannelsAdapter extends BaseExpandableListAdapter {

    /**
     * Gets the endpoint, the codes to switch on and the codes to switch off; for ALL that is both
     * codes enabled and none disabled.
     */
    public interface OnCheckedChangedListener {
        void onCheckedChanged(FollowEndpoint endpoint, List<String> enabledCodes, List<String> disabledCodes);
    }

    private static final String TAG = ChannelsAdapter.class.getName();

    /**
     * Set during construction through the application component, before any row can be bound.
     */
    @Inject
    FollowService _followService;

    @Inject
    TrackerService _trackerService;

    /**
     * Used for both the state spinner and the digest spinner.
     */
    private static final int SET_LISTENER_DELAY_MILLIS = 500;

    private static final boolean DEBUG = false;

    /**
     * Group position i is index i here. This is the caller's own list, not a copy, so the
     * filtering and sorting in setEndpointWithChannels change it in place.
     */
    private List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> _items;
    /**
     * Position i must line up with FollowEndpoint.DigestFrequency.values()[i], because selections
     * and ordinals are converted by index.
     */
    private CharSequence[] _digestFrequenciesArray;
    /**
     * Label order must match FollowState.values() (ALL, BREAKING, NONE), because the spinner
     * position and state ordinal are used interchangeably.
     */
    private String[] _followStateLabels;
    private Context _context;
    private OnCheckedChangedListener _checkedChangedListener;
    private ExpandableListView _listEndpointWithChannels;

    /**
     * Puts email endpoints first, then the endpoint named after this device, then the rest by
     * name. For example, [tablet, email, <device>] sorts to email, <device>, tablet. Two email
     * endpoints fall through to the device and name checks.
     */
    private Comparator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> _endpointComparator = new Comparator<Pair<FollowEndpoint, List<ChannelCodeGroup>>>() {
        @Override
        public int compare(Pair<FollowEndpoint, List<ChannelCodeGroup>> lhs, Pair<FollowEndpoint, List<ChannelCodeGroup>> rhs) {
            FollowEndpoint el = lhs.first;
            FollowEndpoint er = rhs.first;
            if ("email".equals(el.getType()) && !"email".equals(er.getType())) {
                return -1;
            } else if ("email".equals(er.getType()) && !"email".equals(el.getType())) {
                return 1;
            } else if (Utils.getDeviceName().equals(el.getName()) && !Utils.getDeviceName().equals(er.getName())) {
                return -1;
            } else if (Utils.getDeviceName().equals(er.getName()) && !Utils.getDeviceName().equals(el.getName())) {
                return 1;
            } else {
                return el.getName().compareTo(er.getName());
            }
        }
    };

    /**
     * Injection runs first, so the services are available for the whole life of the adapter. Both
     * label arrays are read once here.
     */
    public ChannelsAdapter(Context context, ExpandableListView listEndpointWithChannels) {
        RngApplication.get(context)
                .component()
                .inject(this);
        _context = context;
        _listEndpointWithChannels = listEndpointWithChannels;
        _items = new ArrayList<>();
        _followStateLabels = context.getResources().getStringArray(R.array.follow_channel_state_array);
        _digestFrequenciesArray = context.getResources().getTextArray(R.array.follow_settings_digest_frequencies);
    }

    /**
     * Expects this adapter to already be set on the list view, because the height is measured
     * through listView.getExpandableListAdapter(). Each endpoint type must be non-null for the
     * email check.
     */
    public void setEndpointWithChannels(List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> items) {
        _items = items;
        if (nl.elletec.rng.utils.Utils.isNieuws()) {
            // The iterator's remove is used so that entries can be dropped while the list is being
            // walked.
            Iterator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> it = _items.iterator();
            while (it.hasNext()) {
                if (it.next().first.getType().equals("email")) {
                    it.remove();
                }
            }

        }
        // The list is sorted after filtering and before the refresh, so positions used by later
        // callbacks refer to the final order.
        Collections.sort(_items, _endpointComparator);
        notifyDataSetChanged();
        setListViewHeight(_listEndpointWithChannels);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getGroup, this has no bounds check, so an invalid position throws.
        return this._items.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        // A recycled row keeps its holder in the view tag, so lookups run only when a row is first
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_channel_group, parent, false);
            holder = new ChildViewHolder();
            holder.spinner = (AppCompatSpinner) convertView.findViewById(R.id.channelSpinner);
            holder.digestSpinner = (AppCompatSpinner) convertView.findViewById(R.id.digestSpinner);
            holder.channelName = (TextView) convertView.findViewById(R.id.channelName);
            convertView.setTag(holder);
          } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final ChannelCodeGroup channelCodeGroup = (ChannelCodeGroup) getChild(groupPosition, childPosition);
        // A null entry hides the row instead of binding it.
        if (channelCodeGroup == null) {
            convertView.setVisibility(View.GONE);
            return convertView;
        }

        convertView.setVisibility(View.VISIBLE);
        if (holder.channelName != null) {
            holder.channelName.setText(channelCodeGroup.getTitle());
        }

        final FollowEndpoint endpoint = (FollowEndpoint) getGroup(groupPosition);

        // The old listener is removed before the adapter and selection change, so rebinding a
        // recycled row does not report a change for the row it used to show.
        holder.spinner.setOnItemSelectedListener(null);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(parent.getContext(), R.layout.follow_settings_dropdown_button, R.id.text, _followStateLabels);
        adapter.setDropDownViewResource(R.layout.follow_settings_dropdown_item);
        holder.spinner.setAdapter(adapter);
        holder.spinner.setOnItemSelectedListener(null);
        // A state's ordinal is its label index; passing false turns off the selection animation.
        holder.spinner.setSelection(channelCodeGroup.getState().ordinal(), false);
        // Listener is attached after a delay so the initial selection does not trigger it
        holder.spinner.postDelayed(
                () -> holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The position is mapped back to a state by index. Any failure, such
                            // as an out-of-range position, is logged instead of being thrown into
                            // the UI.
                            FollowState state = FollowState.values()[position];
                            _onChildToggled(state, groupPosition, childPosition);
                        } catch (Exception e) {
                            Timber.e(e, "Error child clicked.");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }), SET_LISTENER_DELAY_MILLIS);

        // Digest frequency spinner is only shown for email endpoints
        ArrayAdapter<CharSequence> digestAdapter = new ArrayAdapter<>(parent.getContext(), R.layout.follow_settings_dropdown_button, R.id.text, _digestFrequenciesArray);
        // The digest adapter is set on every row, including those where the spinner is hidden.
        digestAdapter.setDropDownViewResource(R.layout.follow_settings_dropdown_item);
        holder.digestSpinner.setAdapter(digestAdapter);
        if ("email".equals(endpoint.getType())) {
            Timber.d("Registered frequency: %s", endpoint.getDigestFrequency().name());
            holder.digestSpinner.setVisibility(View.VISIBLE);
            holder.digestSpinner.setOnItemSelectedListener(null);
            // The stored frequency picks the item by ordinal, using the same index mapping the
            // listener uses in reverse.
            holder.digestSpinner.setSelection(endpoint.getDigestFrequency().ordinal(), false);
            holder.digestSpinner.postDelayed(
                    () -> holder.digestSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Timber.d("Change frequency: %s", FollowEndpoint.DigestFrequency.values()[position].name());
                            // Both the local endpoint and the service call use the same value
                            // derived from the position.
                            endpoint.setDigestFrequency(FollowEndpoint.DigestFrequency.values()[position]);
                            _followService.updateEndpointFrequency(endpoint.getToken(), FollowEndpoint.DigestFrequency.values()[position], null
                            );
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Falls back to DAILY locally only; no service call is made here.
                            endpoint.setDigestFrequency(FollowEndpoint.DigestFrequency.DAILY);
                        }
                    }), SET_LISTENER_DELAY_MILLIS);
        } else {
            holder.digestSpinner.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Maps the state to codes. ALL enables both codes; BREAKING enables the breaking code and
     * disables the non-breaking one; anything else disables both. For example, child 0 set to
     * BREAKING gives enabled [breaking], disabled [non-breaking] and tracking position 1, since
     * positions are reported one-based.
     */
    final void _onChildToggled(FollowState state, int groupPosition, int childPosition) {
        List<String> enabledCodes = new ArrayList<>();
        List<String> disabledCodes = new ArrayList<>();

        FollowEndpoint endpoint = (FollowEndpoint) getGroup(groupPosition);
        ChannelCodeGroup channelCodeGroup = _items.get(groupPosition).second.get(childPosition);

        if (state == FollowState.ALL) {
            enabledCodes.add(channelCodeGroup.getChannelCodeBreaking());
            enabledCodes.add(channelCodeGroup.getChannelCodeNonBreaking());
            _trackerService.trackUserInteraction("SetAlertsPreference", channelCodeGroup.getTitle() + ": Alle nieuwsalerts", null);
            _trackerService.trackAlertsPreferenceChanged(channelCodeGroup.getTitle(), "Alle nieuwsalerts", childPosition + 1);
        } else if (state == FollowState.BREAKING) {
            enabledCodes.add(channelCodeGroup.getChannelCodeBreaking());
            disabledCodes.add(channelCodeGroup.getChannelCodeNonBreaking());
            _trackerService.trackUserInteraction("SetAlertsPreference", channelCodeGroup.getTitle() + ": Alleen breaking news", null);
            _trackerService.trackAlertsPreferenceChanged(channelCodeGroup.getTitle(), "Alleen breaking news", childPosition + 1);
        } else {
            disabledCodes.add(channelCodeGroup.getChannelCodeBreaking());
            disabledCodes.add(channelCodeGroup.getChannelCodeNonBreaking());
            _trackerService.trackUserInteraction("SetAlertsPreference", channelCodeGroup.getTitle() + ": Geen nieuwsalerts", null);
            _trackerService.trackAlertsPreferenceChanged(channelCodeGroup.getTitle(), "Geen nieuwsalerts", childPosition + 1);
        }

        // The state is stored before the refresh so that rebinding selects the new label; the
        // listener is told last and is optional.
        channelCodeGroup.setState(state);
        notifyDataSetChanged();

        if (_checkedChangedListener != null) _checkedChangedListener.onCheckedChanged(endpoint, enabledCodes, disabledCodes);
    }

    /**
     * Cached in each child row's tag to avoid repeated findViewById calls.
     */
    private static class ChildViewHolder {
        AppCompatSpinner spinner;
        AppCompatSpinner digestSpinner;
        TextView channelName;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        FollowEndpoint followEndpoint = (FollowEndpoint) getGroup(groupPosition);
        List<ChannelCodeGroup> channelList = _items.get(groupPosition).second;
        // A missing channel list counts as a group with no children.
        if (channelList == null) return 0;
        return channelList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null past the end; getGroupView skips binding in that case.
        if (groupPosition >= _items.size()) return null;
        return _items.get(groupPosition).first;
    }

    @Override
    public int getGroupCount() {
        return _items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_endpoint_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        FollowEndpoint endpoint = (FollowEndpoint) getGroup(groupPosition);
        // Each bound group is expanded, so children are always shown. The cast requires the parent
        // to be an ExpandableListView, which holds for both the list and setListViewHeight's
        // calls.
        if (endpoint != null) {
            if (holder.name != null) {
                holder.name.setText(endpoint.getName());
            }
            ((ExpandableListView) parent).expandGroup(groupPosition);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private static class GroupViewHolder {
        TextView name;
    }

    /**
     * Measures every group and child row at the list's current width, with unconstrained height,
     * and sets the sum plus dividers as the list's fixed height, so all rows show at once. The
     * result depends on the list already having a width.
     */
    private void setListViewHeight(ExpandableListView listView) {
        ExpandableListAdapter expandableListAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int rowCount = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
            View groupItem = expandableListAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();
            rowCount++;

            for (int j = 0; j < expandableListAdapter.getChildrenCount(i); j++) {
                View listItem = expandableListAdapter.getChildView(i, j, false, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += listItem.getMeasuredHeight();
                rowCount++;
            }
        }

        // rowCount counts groups and children together, so two groups with one child each make 4
        // rows and 3 dividers.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers go between all rows, e.g. 3 rows with 2px dividers add 4px.
        int height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, rowCount - 1));

        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Empties the shared list in place; the list view's height is not recomputed.
     */
    public void clear() {
        if (_items != null) {
            _items.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Only one listener is held; passing null stops the callbacks.
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        _checkedChangedListener = onCheckedChangedListener;
    }
}
