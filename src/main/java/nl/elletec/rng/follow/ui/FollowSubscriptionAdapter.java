/*
 * Backs a list of followed subscriptions whose items list mixes FollowChannel2 entries with the
 * marker strings EMPTY and MORE, mapped to view types 0, 2 and 1. setItems sorts the channels or
 * inserts EMPTY. The overridden notifyDataSetChanged re-places a single MORE row at index 10, so
 * only ten channels show until showAll is set. Deleting takes two taps: delete marks the row as
 * selectedSubscription to reveal cancel and confirm, and confirm hands the item to the
 * ItemActionListener. removeItem then drops it and posts a SubscriptionChangedEvent on the event
 * bus.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import nl.elletec.rtlnieuws.R;

import nl.elletec.rng.events.SubscriptionChangedEvent;
import nl.elletec.rng.follow.data.entity.FollowChannel2;

public class FollowSubscriptionAdapter extends BaseAdapter {
    /**
     * Formats with the full Dutch month name. getView lowercases the result before putting it into
     * the last_update_s string.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl", "NL"));

    org.greenrobot.eventbus.EventBus eventBus;

    private static int itemLayoutId = R.layout.follow_settings_subscription_item;
    private static int emptyLayoutId = R.layout.follow_settings_subscription_item_empty;
    private static int moreLayoutId = R.layout.follow_subscription_item_more;

    private ItemActionListener actionListener;
    /**
     * At most one row is in confirm state at a time, and getView matches it by reference, not by
     * equals.
     */
    private FollowChannel2 selectedSubscription;
    private List<Object> items = new ArrayList<>();
    /**
     * While false, lists longer than ten entries are cut to ten plus a MORE row.
     */
    private boolean showAll = false;
    private Context context;

    public enum SortOrder { ALPHABET, LAST_UPDATE }

    /*******************
     * LIFECYCLE
     *******************/
    public FollowSubscriptionAdapter(Context context, org.greenrobot.eventbus.EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    /*******************
     * EVENT HANDLING
     *******************/
    private void onDeleteClicked(final FollowChannel2 item, View view) {
        // Tapping delete on another row moves the confirm state there, since only one selection is
        // kept.
        selectedSubscription = item;

        // Update layout
        notifyDataSetChanged();
    }

    private void onConfirmClicked(final FollowChannel2 item, View view) {
        if (actionListener != null) {
            // Confirming only notifies the listener and clears the selection; the item stays in
            // the list unless removeItem is called.
            actionListener.onSubscriptionDeleted(this, item);
        }

        // Update layout
        selectedSubscription = null;
        notifyDataSetChanged();
    }

    private void onCancelClicked(View view) {
        // Update layout
        selectedSubscription = null;
        notifyDataSetChanged();
    }

    /*******************
     * VIEWS
     *******************/
    @Override
    public int getCount() {
        // For 25 channels, notifyDataSetChanged leaves 26 entries with MORE at index 10, and the
        // count is 11: ten channels and the MORE row. With ten or fewer entries, or with showAll
        // set, every entry counts.
        boolean showMoreButton = !showAll && items.size() > 10;
        return showMoreButton ? 11 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        // Any entry that is not one of the two marker strings, including every channel, gets type
        // 0.
        int viewType = 0;

        Object item = getItem(i);
        if (item instanceof String) {
            if (((String)item).equals("EMPTY")) {
                viewType = 2;
            } else if (((String)item).equals("MORE")) {
                viewType = 1;
            }
        }

        return viewType;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(i);
        ItemViewHolder viewHolder = null;

        // Only type 0 rows get a holder. MORE and EMPTY rows are inflated plain and reused as they
        // are when recycled.
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
                    viewHolder = new ItemViewHolder();
                    viewHolder.name = convertView.findViewById(R.id.name);
                    viewHolder.lastUpdate = convertView.findViewById(R.id.lastUpdate);
                    viewHolder.deleteButton = convertView.findViewById(R.id.delete);
                    viewHolder.cancelButton = convertView.findViewById(R.id.cancel);
                    viewHolder.confirmButton = convertView.findViewById(R.id.confirm);
                    viewHolder.cancelConfirmContainer = convertView.findViewById(R.id.cancelConfirmContainer);
                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(moreLayoutId, parent, false);
                    break;
                case 2:
                    convertView =  LayoutInflater.from(context).inflate(emptyLayoutId, parent, false);
                    break;
            }
        } else if (viewType == 0) {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        if (viewType == 0) {
            final FollowChannel2 item = (FollowChannel2)getItem(i);

            viewHolder.name.setText(item.getName());
            // A missing last-update date leaves the text empty rather than showing the resource
            // string.
            if (item.getLastUpdate() != null) {
                String updatedAtString = dateFormat.format(item.getLastUpdate());
                updatedAtString = updatedAtString.toLowerCase();
                viewHolder.lastUpdate.setText(context.getString(R.string.last_update_s, updatedAtString));
            } else {
                viewHolder.lastUpdate.setText("");
            }

            // Delete and confirm listeners are bound to the current item on every bind; the cancel
            // listener is attached only once per row view.
            viewHolder.deleteButton.setOnClickListener(view -> onDeleteClicked(item, view));

            viewHolder.confirmButton.setOnClickListener(view -> onConfirmClicked(item, view));

            // The cancel handler does not depend on the item, so attaching it once per row view is
            // enough.
            if (!viewHolder.cancelButton.hasOnClickListeners()) {
                viewHolder.cancelButton.setOnClickListener(view -> onCancelClicked(view));
            }

            if (item == selectedSubscription) {
                viewHolder.deleteButton.setVisibility(View.GONE);
                viewHolder.cancelConfirmContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.cancelConfirmContainer.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public void removeItem(FollowChannel2 subscription) {
        // Removal uses List.remove, so it matches by equals. The event is posted and the view
        // refreshed even if nothing matched.
        items.remove(subscription);
        SubscriptionChangedEvent evt = new SubscriptionChangedEvent(subscription);
        eventBus.post(evt);
        notifyDataSetChanged();
    }

    public void setItems(FollowChannel2[] items, SortOrder sortOrder) {
        this.items.clear();
        if (items == null) {
            this.items.add("EMPTY");
        } else {
            // Arrays.asList is backed by the given array, so sorting reorders the caller's array
            // too. A null or empty array leaves EMPTY as the only entry.
            List<FollowChannel2> channelList = Arrays.asList(items);
            Collections.sort(channelList, sortOrder == SortOrder.ALPHABET
                    ? new AlphabeticComparator()
                    : new DateComparator());
            this.items.addAll(channelList);
            if (items.length == 0) {
                this.items.add("EMPTY");
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh first strips all MORE markers and then re-adds one at index 10 if still
        // needed, so repeated calls never stack markers.
        Iterator<Object> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof String && "MORE".equals(item)) {
                iterator.remove();
            }
        }

        boolean showMoreButton = !showAll && items.size() > 10;
        if (showMoreButton) {
            items.add(10, "MORE");
        }

        super.notifyDataSetChanged();
    }

    void showAllItems() {
        // Only sets the flag; the MORE row goes away at the next notifyDataSetChanged.
        showAll = true;
    }

    /*******************
     * COMPARATORS/LISTENERS
     *******************/
    public interface ItemActionListener {
        void onSubscriptionDeleted(FollowSubscriptionAdapter adapter, FollowChannel2 subscription);
    }

    private class AlphabeticComparator implements Comparator<FollowChannel2> {
        @Override
        public int compare(FollowChannel2 lhs, FollowChannel2 rhs) {
            // Uses String.compareTo, which is case-sensitive: Zeeland sorts before amsterdam
            // because uppercase letters have lower code values.
            return lhs.getName().compareTo(rhs.getName());
        }
    }

    private class DateComparator implements Comparator<FollowChannel2> {
        @Override
        public int compare(FollowChannel2 lhs, FollowChannel2 rhs) {
            // Newest first. A null item or a null date sorts last.
            long l = (lhs == null || lhs.getLastUpdate() == null) ? Long.MIN_VALUE : lhs.getLastUpdate().getTime();
            long r = (rhs == null || rhs.getLastUpdate() == null) ? Long.MIN_VALUE : rhs.getLastUpdate().getTime();
            // The arguments are swapped to give a descending order: lhs 100 and rhs 200 return a
            // positive result, so rhs comes first.
            return Long.compare(r, l);
        }
    }

    public void setActionListener(ItemActionListener listener) {
        actionListener = listener;
    }

    /*******************
     * HOLDERS
     *******************/
    private static class ItemViewHolder {
        TextView name;
        TextView lastUpdate;
        ImageButton deleteButton;
        Button cancelButton;
        Button confirmButton;
        View cancelConfirmContainer;
    }
}
