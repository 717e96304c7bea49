/*
 * Lists followed channels sorted by name or by latest notification. Real items share the list with
 * the string markers "EMPTY" and "MORE", which stand for the placeholder row and the show-more
 * row. setItems fills and sorts the list. Until expand is called, getCount and getItem cut it to
 * ten rows plus "MORE", and getView picks one of three layouts by view type. A delete tap swaps in
 * a cancel/confirm pair for that one item, held in _selected, and confirming hands the item to the
 * delete listener.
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
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The followed channels of one block of the older settings pages (ReminderListAdapter), with an
 * inline delete confirmation. Collapsed, it shows the first ten items and a "MORE" row; an empty
 * list shows one "EMPTY" row.
 */
public class SubscriptionAdapter extends BaseAdapter {
    /**
     * Day, full month name and year in Dutch; the formatted text is lower-cased before it is
     * shown.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl", "NL"));
    private static final int COLLAPSED_COUNT = 10;

    public enum Sorting { ALPHABET, LAST_UPDATE }

    public interface OnDeleteListener {
        void onDeleteClick(SubscriptionAdapter view, FollowSub item);
    }

    @Inject
    EventBus _bus;

    private final Context _context;
    /**
     * Holds FollowSub items or the "EMPTY" marker, which is why the element type is Object.
     */
    private final List<Object> _items = new ArrayList<>();
    private OnDeleteListener _onDeleteListener;
    /**
     * The one item whose row shows the cancel/confirm pair; null while no row is confirming.
     */
    private FollowSub _selected;
    private boolean _expanded;

    public SubscriptionAdapter(Context context) {
        RngApplication.get(context).component().inject(this);
        _context = context;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        _onDeleteListener = listener;
    }

    /** Shows every item, without the "MORE" row. */
    public void expand() {
        _expanded = true;
    }

    public void setItems(FollowSub[] items, Sorting sorting) {
        _items.clear();
        if (items != null && items.length > 0) {
            List<FollowSub> list = new ArrayList<>(Arrays.asList(items));
            // Sorting works on a copy, so the caller's array keeps its order.
            Collections.sort(list, sorting == Sorting.ALPHABET ? BY_NAME : NEWEST_FIRST);
            _items.addAll(list);
        } else {
            // A null or empty array becomes a single "EMPTY" row instead of zero rows.
            _items.add("EMPTY");
        }
        notifyDataSetChanged();
    }

    public void removeItem(FollowSub item) {
        _items.remove(item);
        // Removing the last channel brings back the "EMPTY" row, so the list shows the placeholder
        // instead of nothing.
        if (_items.isEmpty()) {
            _items.add("EMPTY");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 15 items give 11 rows while collapsed (ten items plus "MORE") and 15 once
        // expanded. With exactly 10 items no "MORE" row is added.
        return !_expanded && _items.size() > COLLAPSED_COUNT ? COLLAPSED_COUNT + 1 : _items.size();
    }

    @Override
    public Object getItem(int position) {
        // Position 10 is the "MORE" row only while the list is collapsed and holds more than ten
        // items; every other position maps straight into the list.
        if (!_expanded && _items.size() > COLLAPSED_COUNT && position == COLLAPSED_COUNT) {
            return "MORE";
        }
        return _items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are three types: 0 for a channel, 1 for "MORE" and 2 for "EMPTY". The list only
        // hands back a recycled row of the same type, which keeps the early returns and the holder
        // cast below consistent.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if ("MORE".equals(item)) return 1;
        if ("EMPTY".equals(item)) return 2;
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // Marker rows carry no data, so a recycled one is returned unchanged.
            return convertView != null ? convertView
                    : LayoutInflater.from(_context).inflate(R.layout.follow_subscription_item_more, parent, false);
        }
        if (viewType == 2) {
            return convertView != null ? convertView
                    : LayoutInflater.from(_context).inflate(R.layout.follow_settings_subscription_item_empty, parent, false);
        }

        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.follow_settings_subscription_item, parent, false);
            holder = new ItemViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.lastUpdate = convertView.findViewById(R.id.lastUpdate);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.cancelButton = convertView.findViewById(R.id.cancel);
            holder.confirmButton = convertView.findViewById(R.id.confirm);
            holder.cancelConfirmContainer = convertView.findViewById(R.id.cancelConfirmContainer);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        final FollowSub item = (FollowSub) getItem(position);
        holder.name.setText(item.getName() != null ? item.getName() : item.getCode());
        if (item.getLastNotificationAt() != null) {
            String date = DATE_FORMAT.format(item.getLastNotificationAt()).toLowerCase();
            holder.lastUpdate.setText(_context.getString(R.string.last_update_s, date));
        } else {
            holder.lastUpdate.setText(null);
        }
        // Listeners are set again on every bind because the row may be recycled for another item;
        // each closure holds the item bound now.
        holder.deleteButton.setOnClickListener(v -> {
            // Tapping delete on another row moves the confirmation there, since only one item is
            // held.
            _selected = item;
            notifyDataSetChanged();
        });
        holder.cancelButton.setOnClickListener(v -> {
            _selected = null;
            notifyDataSetChanged();
        });
        // The selection is cleared before the listener runs, so the redraw afterwards shows no row
        // confirming.
        holder.confirmButton.setOnClickListener(v -> {
            _selected = null;
            if (_onDeleteListener != null) {
                _onDeleteListener.onDeleteClick(this, item);
            }
            notifyDataSetChanged();
        });
        // This is a reference comparison, so only the exact object stored in _selected shows the
        // confirm pair.
        boolean confirming = item == _selected;
        holder.deleteButton.setVisibility(confirming ? View.GONE : View.VISIBLE);
        holder.cancelConfirmContainer.setVisibility(confirming ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static final Comparator<FollowSub> BY_NAME = (lhs, rhs) -> {
        // Falls back to the code when the name is null, the same label getView shows, and compares
        // ignoring case.
        String left = lhs.getName() != null ? lhs.getName() : lhs.getCode();
        String right = rhs.getName() != null ? rhs.getName() : rhs.getCode();
        return left.compareToIgnoreCase(right);
    };

    private static final Comparator<FollowSub> NEWEST_FIRST = (lhs, rhs) -> {
        // Items without a date sort after dated ones, and two undated items tie. Dated items go
        // latest first, because rhs is compared to lhs.
        if (lhs.getLastNotificationAt() == null || rhs.getLastNotificationAt() == null) {
            if (lhs.getLastNotificationAt() == rhs.getLastNotificationAt()) return 0;
            return lhs.getLastNotificationAt() == null ? 1 : -1;
        }
        return rhs.getLastNotificationAt().compareTo(lhs.getLastNotificationAt());
    };

    private static class ItemViewHolder {
        TextView name;
        TextView lastUpdate;
        ImageButton deleteButton;
        Button cancelButton;
        Button confirmButton;
        View cancelConfirmContainer;
    }
}
