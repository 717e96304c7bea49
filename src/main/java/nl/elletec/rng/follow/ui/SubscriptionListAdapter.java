/*
 * Lists followed channels grouped by channel type, one row per group. setChannels sorts the
 * channels into blocks keyed by the type's position in channelTypeKeys. getView renders a block as
 * a title with a count, a fold arrow, two sort options and a nested LinearListView fed by a
 * FollowSubscriptionAdapter. Removing a channel from the nested list drops it from its block and
 * from the nested adapter, and unsubscribes it through SubscriptionManager. The context must be an
 * Activity, and the adapter shows no rows until setChannels runs.
 */
package nl.elletec.rng.follow.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rtlnieuws.R;

import app.subscriptions.SubscriptionManager;

import nl.elletec.rng.follow.data.entity.FollowChannel2;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter showing channel subscriptions in expandable blocks, one block per channel type.
 *
 * Each block uses a {@link FollowSubscriptionAdapter} as a nested adapter to render the
 * actual subscription items.
 */
public class SubscriptionListAdapter extends BaseAdapter {
    private static final String TAG = "nl.elletec.rng.follow.ui.SubscriptionListAdapter";
    /**
     * Both colors are filled in by ButterKnife.bind in the constructor.
     */
    @BindColor(R.color.followSettingsSortingDefault) protected int _followSettingsSortingDefault;
    @BindColor(R.color.followSettingsSortingSelected) protected int _followSettingsSortingSelected;

    /**
     * Order matters here. A type's position in this array is its key in blocks, and SparseArray
     * keeps keys ascending, so blocks appear in this order whatever the order of the input
     * channels.
     */
    private String[] channelTypeKeys = new String[] {
        "story",
        "wat_taxonomy_term",
        "personen_taxonomy_term",
        "organisaties_taxonomy_term",
        "waar_taxonomy_term",
        "columnist",
        "program_content",
        "bundel",
    };
    // Block titles, in the same order as channelTypeKeys
    private String[] channelTypeTitles = new String[] {
        "Stories",
        "Onderwerpen",
        "Personen",
        "Organisaties",
        "Locaties",
        "Columnisten",
        "Programma's",
        "Bundels",
    };
    // Blocks keyed by the index of their channel type in channelTypeKeys
    private SparseArray<ListBlock> blocks;

    private final Context context;
    /**
     * EventBus handed to each nested FollowSubscriptionAdapter.
     */
    EventBus followRepository;
    /**
     * Used to unsubscribe channels that are removed from a block.
     */
    SubscriptionManager followManager;

    public SubscriptionListAdapter(Context context, EventBus followRepository, SubscriptionManager followManager) {
        this.context = context;
        this.followRepository = followRepository;
        this.followManager = followManager;
        // Fills the two @BindColor fields; if context is not an Activity, this cast throws
        // ClassCastException.
        ButterKnife.bind(this, (Activity) context);
    }

    /**
     * Removes from the block first, so the count in the title drops on the redraw triggered at the
     * end. The unsubscribe passes no callback, so its outcome is not reported. A block emptied
     * this way stays in blocks and shows a count of 0.
     */
    private void removeChannel(ListBlock block, FollowSubscriptionAdapter adapter, FollowChannel2 channel) {
        block.channels.remove(channel);
        adapter.removeItem(channel);
        followManager.unsubscribe(channel.getCode(), null);
        notifyDataSetChanged();
    }

    private static void onItemClick(
            FollowSubscriptionAdapter adapter,
            LinearListView parent,
            View v,
            int position,
            long id
    ) {
        // Only a String item equal to "MORE" reacts here: the nested adapter shows all its items
        // and redraws. Channel items and other strings do nothing.
        Object o = parent.getAdapter().getItem(position);
        if (o instanceof FollowChannel2) {
            // Clicks on channel items are not handled here
        } else if (o instanceof String) {
            if ("MORE".equals(o)) {
                adapter.showAllItems();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Log.d(TAG, "Loading block on position " + index);
        // index is a position among existing blocks, not a type index. With only columnist and
        // story channels, position 0 is Stories (key 0) and position 1 is Columnisten (key 5).
        final ListBlock block = blocks.valueAt(index);
        Log.d(TAG, "Block name " + block.name);

        final ViewHolder holder;
        FollowSubscriptionAdapter followSubscriptionAdapter;
        // A fresh row gets its own nested adapter and item-click listener, both tied to
        // newAdapter; recycled rows reuse the adapter stored in their list view.
        if (view == null) {
            Log.d(TAG, "Creating new view");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.follow_settings_subscription_list, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.expandableListTitle);
            holder.foldButton = (ImageButton) view.findViewById(R.id.foldImage);
            holder.sortByAlphabetView = (TextView) view.findViewById(R.id.sortByAlphabet);
            holder.sortByLastUpdateView = (TextView) view.findViewById(R.id.sortByLastUpdate);
            holder.sortingHolderView = view.findViewById(R.id.sortingHolder);
            holder.channelList = (LinearListView) view.findViewById(R.id.followChannelList);
            final FollowSubscriptionAdapter newAdapter = new FollowSubscriptionAdapter(context, followRepository);
            followSubscriptionAdapter = newAdapter;
            holder.channelList.setOnItemClickListener(
                (_parent, _view, position, id) -> onItemClick(newAdapter, _parent, _view, position, id)
            );
            holder.channelList.setAdapter(newAdapter);
            view.setTag(holder);
        } else {
            holder  = (ViewHolder) view.getTag();
            followSubscriptionAdapter = (FollowSubscriptionAdapter) holder.channelList.getAdapter();
        }
        // Set on every bind, because a recycled row may now show a different block and the lambdas
        // capture the current one.
        holder.sortByAlphabetView.setOnClickListener(_view -> onAlphabetSortClicked(followSubscriptionAdapter, block, holder, _view));
        holder.sortByLastUpdateView.setOnClickListener(_view -> onLastUpdateSortClicked(followSubscriptionAdapter, block, holder, _view));
        // Removal requests from the nested list go to removeChannel with this row's block.
        followSubscriptionAdapter.setActionListener((_parent, channel) -> removeChannel(block, _parent, channel));

        // Sort by last update by default
        updateSort(followSubscriptionAdapter, block, holder, FollowSubscriptionAdapter.SortOrder.LAST_UPDATE);
        // Formats the block name and channel count, for example Personen with 3 channels.
        holder.titleView.setText(view.getContext().getString(R.string.follow_settings_channels_expandable_list, block.name, block.channels.size()));
        // Only expanded blocks show the channel list and the sort options; new blocks start
        // collapsed.
        if (block.expanded) {
            holder.foldButton.setImageResource(R.drawable.subscriptions_arrow_up);
            holder.channelList.setVisibility(View.VISIBLE);
            holder.sortingHolderView.setVisibility(View.VISIBLE);
        } else {
            holder.foldButton.setImageResource(R.drawable.subscriptions_arrow_down);
            holder.channelList.setVisibility(View.GONE);
            holder.sortingHolderView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Hands the nested adapter a fresh array copy of the block's channels with the order, then
     * highlights the chosen option's label and dims the other.
     */
    protected void updateSort(FollowSubscriptionAdapter followSubscriptionAdapter, ListBlock block, ViewHolder holder, FollowSubscriptionAdapter.SortOrder order) {
        // A zero-length array makes toArray return a new FollowChannel2 array sized to the list.
        FollowChannel2[] empty = new FollowChannel2[0];
        followSubscriptionAdapter.setItems(block.channels.toArray(empty), order);
        boolean isAlphabet = order == FollowSubscriptionAdapter.SortOrder.ALPHABET;
        holder.sortByAlphabetView.setTextColor(isAlphabet ? _followSettingsSortingSelected : _followSettingsSortingDefault);
        holder.sortByLastUpdateView.setTextColor(isAlphabet ? _followSettingsSortingDefault : _followSettingsSortingSelected);
    }

    public void setChannels(FollowChannel2[] channels) {
        // Replaces all blocks, so every block collapses again and any earlier grouping is dropped.
        // Null input leaves zero blocks.
        blocks = new SparseArray<ListBlock>();
        if (channels != null) {
            for (FollowChannel2 channel : channels) {
                String key = channel.getType();
                // All unknown types get index 8, the key count, so they share one block titled
                // with the first unknown type seen. For example, types foo then bar both land in
                // one block named foo.
                int index = typeIndex(key);
                ListBlock block = blocks.get(index);
                if (block == null) {
                    Log.d(TAG, "Listblock " + key + " does not exist, creating new one");
                    block = new ListBlock(titleFor(key));
                    // append is SparseArray's fast path when the key is larger than all present
                    // keys, and it still inserts in key order otherwise.
                    blocks.append(index, block);
                } else {
                    Log.d(TAG, "Reusing existing block " + block.name);
                }
                Log.d(TAG, "Add item " + channel.getTitle() + " type " + key + " index " + index);
                block.channels.add(channel);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleBlock(int index) {
        // index is a row position, as in getView, not a type index.
        blocks.valueAt(index).expanded = !blocks.valueAt(index).expanded;
        notifyDataSetChanged();
    }

    private String titleFor(String channelType) {
        int index = typeIndex(channelType);
        // Index 8 for an unknown type is past the end of the titles, so the raw type string
        // becomes the title.
        return index < channelTypeTitles.length ? channelTypeTitles[index] : channelType;
    }

    // Returns the index of the channel type, or the number of known types if it is unknown
    private int typeIndex(String channelType) {
        // A null channelType matches nothing, since equals with null returns false, so it counts
        // as unknown.
        int index = 0;
        for (index = 0; index < channelTypeKeys.length; index++) {
            if (channelTypeKeys[index].equals(channelType)) {
                break;
            }
        }
        return index;
    }

    private void onAlphabetSortClicked(FollowSubscriptionAdapter followSubscriptionAdapter, ListBlock block, ViewHolder holder, View view) {
        updateSort(followSubscriptionAdapter, block, holder, FollowSubscriptionAdapter.SortOrder.ALPHABET);
    }

    private void onLastUpdateSortClicked(FollowSubscriptionAdapter followSubscriptionAdapter, ListBlock block, ViewHolder holder, View view) {
        updateSort(followSubscriptionAdapter, block, holder, FollowSubscriptionAdapter.SortOrder.LAST_UPDATE);
    }

    /**
     * One group of channels. name is the display title, channels keep their input order, and
     * expanded starts false.
     */
    private static class ListBlock {
        public String name;
        public boolean expanded;
        public List<FollowChannel2> channels;
        public ListBlock(String title) {
            this.name = title;
            this.channels = new ArrayList<>();
            this.expanded = false;
        }
    }

    /**
     * Stored as the row view's tag so recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        TextView titleView;
        ImageButton foldButton;
        TextView sortByAlphabetView;
        TextView sortByLastUpdateView;
        LinearListView channelList;
        View sortingHolderView;
    }

    @Override
    public int getCount() {
        // Zero rows before setChannels, while blocks is still null.
        return blocks == null ? 0 : blocks.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ListBlock at this row position; setChannels must have run first.
        return blocks.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Row positions double as ids, so an id refers to a different block after the blocks
        // change.
        return position;
    }
}
