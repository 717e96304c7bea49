/*
 * Backs an ExpandableListView of notification endpoints, where each group is an endpoint and each
 * child is a channel group with a spinner for its alert level. setGroups drops email endpoints,
 * sorts the rest, refreshes, and resizes the list so every row shows without scrolling. Binding a
 * child sets the spinner to the stored FollowState and attaches a listener after a delay. A later
 * choice flows through dispatchAlertChoice into applyAlertChoice, which updates the child, logs
 * analytics and reports the added and removed channel codes to the ChannelChangeListener. A child
 * under an email endpoint also gets a digest spinner that writes to subscriptionRepository.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import channels.ChannelNames;
import timber.log.Timber;
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.follow.data.entity.FollowState;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;
import app.subscriptions.SubscriptionManager;

public class FollowExpandableAdapter extends BaseExpandableListAdapter {
    private static final String LOG_TAG = "nl.elletec.rng.follow.ui.c";

    /**
     * Package-private and not assigned in this class. Both must be set before a spinner listener
     * fires, because the listeners call them without a null check.
     */
    SubscriptionManager subscriptionRepository;
    AnalyticsTracker analyticsTracker;

    private CharSequence[] digestFrequencyLabels;

    /**
     * Each pair is one group: the endpoint is the header and its channel groups are the children.
     * Group positions are indexes into this list after sorting.
     */
    private List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> groups;
    private String[] channelStates;
    private Context context;
    private ExpandableListView listView;

    private ChannelChangeListener changeListener;

    /**
     * Orders email endpoints first, then the endpoint named ChannelNames.getPreferredName(), then
     * the rest by String.compareTo on names. For names B, preferred P and A with no email
     * endpoint, the order is P, A, B.
     */
    private Comparator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> groupComparator = new Comparator<Pair<FollowEndpoint, List<ChannelCodeGroup>>>() {
        @Override
        public int compare(Pair<FollowEndpoint, List<ChannelCodeGroup>> lhs,
                           Pair<FollowEndpoint, List<ChannelCodeGroup>> rhs) {
            FollowEndpoint leftEndpoint = lhs.first;
            FollowEndpoint rightEndpoint = rhs.first;

            if ("email".equals(leftEndpoint.getType())) {
                return -1;
            } else if ("email".equals(rightEndpoint.getType())) {
                return 1;
            } else {
                if (ChannelNames.getPreferredName().equals(leftEndpoint.getName())) {
                    return -1;
                } else if (ChannelNames.getPreferredName().equals(rightEndpoint.getName())) {
                    return 1;
                } else {
                    return leftEndpoint.getName().compareTo(rightEndpoint.getName());
                }
            }
        }
    };

    public FollowExpandableAdapter(Context context,
                                   ExpandableListView listView) {
        this.context = context;
        this.listView = listView;

        groups = new ArrayList<>();

        // Spinner positions map to FollowState by ordinal in both directions, so this array must
        // list its labels in FollowState declaration order.
        channelStates = context.getResources().getStringArray(R.array.follow_channel_state_array);
        // Likewise indexed by FollowEndpoint.DigestFrequency ordinal, so the order must match that enum.
        digestFrequencyLabels = context.getResources().getTextArray(R.array.follow_settings_digest_frequencies);
    }

    /**
     * Turns a FollowState into channel-code changes. ALL selects both the breaking and
     * non-breaking codes; BREAKING selects breaking and unselects non-breaking; any other state
     * unselects both. Analytics receive a label and the one-based child position, so child 0 is
     * reported as 1.
     */
    private void applyAlertChoice(FollowState state, int groupPosition, int childPosition) {
        List<String> selected = new ArrayList<>();
        List<String> unselected = new ArrayList<>();

        FollowEndpoint group = (FollowEndpoint) getGroup(groupPosition);
        ChannelCodeGroup child = (ChannelCodeGroup) getChild(groupPosition, childPosition);

        if (state == FollowState.ALL) { // alle nieuws
            selected.add(child.getChannelCodeBreaking());
            selected.add(child.getChannelCodeNonBreaking());
            analyticsTracker.trackUserInteraction("SetAlertsPreference", child.getTitle() + ": Alle nieuwsalerts", null);
            analyticsTracker.trackAlertPreferenceChange(child.getTitle(), "Alle nieuwsalerts", childPosition + 1);
        } else if (state == FollowState.BREAKING) {
            selected.add(child.getChannelCodeBreaking());
            unselected.add(child.getChannelCodeNonBreaking());
            analyticsTracker.trackUserInteraction("SetAlertsPreference", child.getTitle() + ": Alleen breaking news", null);
            analyticsTracker.trackAlertPreferenceChange(child.getTitle(), "Alleen breaking news", childPosition + 1);
        } else {
            unselected.add(child.getChannelCodeBreaking());
            unselected.add(child.getChannelCodeNonBreaking());
            analyticsTracker.trackUserInteraction("SetAlertsPreference", child.getTitle() + ": Geen nieuwsalerts", null);
            analyticsTracker.trackAlertPreferenceChange(child.getTitle(), "Geen nieuwsalerts", childPosition + 1);
        }

        // The state is stored on the child and the list redrawn before the listener is told, so
        // the row already shows the new choice. The listener receives the endpoint plus the
        // selected and unselected code lists.
        child.setState(state);
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onAlertsChanged(group, selected, unselected);
        }
    }

    /**
     * Sets the list height to the sum of every group and child row, measured at the list's width,
     * plus one divider between each pair of adjacent rows. This makes all rows show without the
     * list scrolling.
     */
    private void measureListHeight(ExpandableListView listView) {
        int totalHeight = 0;
        int rowCount = 0;
        // Measures whatever adapter the list holds, creating every row view afresh with a null
        // convertView. As a side effect, getGroupView also calls expandGroup on each group.
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        // The list's current width is used as an exact width, so rows are measured at 0 width if
        // the list has not been laid out yet.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            rowCount++;

            for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                View listItem = listAdapter.getChildView(i, j, false, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
                rowCount++;
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: rows summing to 300px, with 3 rows and a 2px divider, give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(rowCount - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public void clear() {
        // Only empties the list and redraws; the height set by measureListHeight is left
        // unchanged.
        if (groups != null) {
            groups.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getGroup, an out-of-range position here throws IndexOutOfBoundsException instead
        // of returning null.
        return groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, final ViewGroup parent) {
        final ChildViewHolder viewHolder;

        // A fresh row is inflated and its views cached in a ChildViewHolder tag, while a recycled
        // row reuses that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_channel_group, parent, false);

            viewHolder = new ChildViewHolder();
            viewHolder.channelSpinner = convertView.findViewById(R.id.channelSpinner);
            viewHolder.digestSpinner = convertView.findViewById(R.id.digestSpinner);
            viewHolder.channelName = convertView.findViewById(R.id.channelName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        final ChannelCodeGroup child = (ChannelCodeGroup) getChild(groupPosition, childPosition);

        if (child == null) {
            // A null entry in a group's child list hides the row instead of binding it.
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);

            if (viewHolder.channelName != null) {
                viewHolder.channelName.setText(child.getTitle());
            }

            final FollowEndpoint group = (FollowEndpoint) getGroup(groupPosition);

            // The old listener is detached before the adapter and selection change. Otherwise a
            // recycled row's listener, captured for another position, would fire for this bind.
            viewHolder.channelSpinner.setOnItemSelectedListener(null);

            ArrayAdapter<String> channelFrequencyAdapter = new ArrayAdapter<String>(
                    parent.getContext(), R.layout.follow_settings_dropdown_button, R.id.text, channelStates);
            channelFrequencyAdapter.setDropDownViewResource(R.layout.follow_settings_dropdown_item);
            viewHolder.channelSpinner.setAdapter(channelFrequencyAdapter);

            viewHolder.channelSpinner.setOnItemSelectedListener(null);
            // The selection index is the FollowState ordinal. Passing false sets it without
            // animating.
            viewHolder.channelSpinner.setSelection(child.getState().ordinal(), false);
            // The selection listener is attached only after the initial selection has been applied
            viewHolder.channelSpinner.postDelayed(() -> bindChannelSpinner(viewHolder.channelSpinner, groupPosition, childPosition), 500);

            ArrayAdapter<CharSequence> digestFrequencyAdapter = new ArrayAdapter<>(
                    parent.getContext(), R.layout.follow_settings_dropdown_button, R.id.text, digestFrequencyLabels);
            digestFrequencyAdapter.setDropDownViewResource(R.layout.follow_settings_dropdown_item);
            viewHolder.digestSpinner.setAdapter(digestFrequencyAdapter);

            // The digest spinner is shown only under endpoints of type email. Its selection is the
            // endpoint's DigestFrequency ordinal, so the label array must follow that enum's
            // order.
            if ("email".equals(group.getType())) {
                Timber.d(LOG_TAG, "Registered frequency: %s", group.getFrequency().name());
                viewHolder.digestSpinner.setVisibility(View.VISIBLE);
                viewHolder.digestSpinner.setOnItemSelectedListener(null);
                viewHolder.digestSpinner.setSelection(group.getFrequency().ordinal(), false);
                viewHolder.digestSpinner.postDelayed(() -> bindDigestSpinner(viewHolder.digestSpinner, group), 500);
            } else {
                viewHolder.digestSpinner.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Positions are captured when the listener is attached, so a choice always applies to the row
     * that was bound at that moment.
     */
    private void bindChannelSpinner(AppCompatSpinner channelSpinner, final int groupPosition, final int childPosition) {
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The position maps to FollowState by ordinal. Any failure, including an
                    // out-of-range position, is logged instead of crashing.
                    FollowState state = FollowState.values()[i];
                    dispatchAlertChoice(FollowExpandableAdapter.this, state, groupPosition, childPosition);
                } catch (Exception e) {
                    Timber.e(e, "Error child clicked.");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * A choice persists the frequency at that ordinal for the endpoint id through
     * updateTargetType, without changing the local endpoint object. Clearing the selection only
     * sets the local frequency to DAILY and persists nothing.
     */
    private void bindDigestSpinner(Spinner digestSpinner, final FollowEndpoint endpoint) {
        digestSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Timber.d("Change frequency: %s", FollowEndpoint.DigestFrequency.values()[i].name());
                subscriptionRepository.updateTargetType(endpoint.getId(), FollowEndpoint.DigestFrequency.values()[i], null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                endpoint.setDigestFrequency(FollowEndpoint.DigestFrequency.DAILY);
            }
        });
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        FollowEndpoint endpoint = (FollowEndpoint) getGroup(groupPosition);
        List<ChannelCodeGroup> alertChannelGroups = groups.get(groupPosition).second;
        // A group whose child list is null counts as having no children.
        return alertChannelGroups == null ? 0 : alertChannelGroups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A position past the end yields null, which getGroupView checks for; a negative position
        // still throws.
        if (groupPosition >= groups.size()) {
            return null;
        }

        return groups.get(groupPosition).first;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             final ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_endpoint_group_item, parent, false);

            viewHolder = new GroupViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        FollowEndpoint group = (FollowEndpoint) getGroup(groupPosition);
        // Each non-null group is expanded whenever its header is bound, so groups always show
        // open. The parent must be an ExpandableListView for the cast.
        if (group != null) {
            if (viewHolder.name != null) {
                viewHolder.name.setText(group.getName());
            }

            ((ExpandableListView) parent).expandGroup(groupPosition);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setGroups(List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> groups) {
        // The adapter keeps the caller's list itself and mutates it: email endpoints are removed
        // and the rest sorted in place. The list must therefore be mutable, and the caller sees
        // both changes.
        this.groups = groups;

        // Don't show the email group.
        Iterator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> iterator = groups.iterator();
        while (iterator.hasNext()) {
            Pair<FollowEndpoint, List<ChannelCodeGroup>> group = iterator.next();
            if (group.first.getType().equals("email")) {
                iterator.remove();
            }
        }

        Collections.sort(this.groups, groupComparator);
        notifyDataSetChanged();

        // Resizing runs after the refresh, so the measured rows are those of the new groups and
        // their children.
        measureListHeight(listView);
    }

    public void setChangeListener(ChannelChangeListener channelChangeListener) {
        this.changeListener = channelChangeListener;
    }

    /**
     * Static entry point that the channel spinner listener uses to reach applyAlertChoice.
     */
    static void dispatchAlertChoice(FollowExpandableAdapter adapter, FollowState state, int groupPosition, int childPosition) {
        adapter.applyAlertChoice(state, groupPosition, childPosition);
    }

    public interface ChannelChangeListener {
        /**
         * added holds the channel codes to subscribe and removed the codes to drop; either list
         * may be empty.
         */
        void onAlertsChanged(FollowEndpoint group, List<String> added, List<String> removed);
    }

    private static class GroupViewHolder {
        TextView name;
    }

    private static class ChildViewHolder {
        AppCompatSpinner channelSpinner;
        AppCompatSpinner digestSpinner;
        TextView channelName;
    }
}
