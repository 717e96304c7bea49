/*
 * Groups channel items into collapsible blocks by their type and shows one row per block, each
 * with a title, a fold button and a nested list backed by a FollowSubscriptionAdapter. setItems
 * rebuilds the SparseArray of blocks from scratch, keyed by the type's position in alertTypes, and
 * getView reads the blocks by position in key order. Expanded state and item lists live on the
 * ChannelBlock objects, so recycled rows still show the right block. Deleting an item from a
 * nested list removes it from both the block and the nested adapter, then sends an unsubscribe
 * through the SubscriptionManager.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rng.follow.data.entity.FollowChannel2;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;
import app.subscriptions.SubscriptionManager;

public class ChannelBlockAdapter extends BaseAdapter {

    private static final String TAG = "nl.elletec.rng.follow.ui.u0";
    private final Context context;
    EventBus subscriptionRepository;
    SubscriptionManager channelService;


    /**
     * Known types; a type's index here is its block key, and any type not listed gets a key equal
     * to this array's length.
     */
    private String[] alertTypes = new String[]{
            "program_alerts"
    };
    /**
     * Titles matched by index to alertTypes; see blockTitleFor.
     */
    private String[] reminderTypes = new String[]{
            "herinneringen"
    };
    /**
     * Null until the first setItems, which getCount treats as zero blocks.
     */
    private SparseArray<ChannelBlock> blocks;

    public ChannelBlockAdapter(
            Context context,
            EventBus subscriptionRepository,
            SubscriptionManager channelService) {
        this.context = context;
        this.subscriptionRepository = subscriptionRepository;
        this.channelService = channelService;
    }

    /**
     * Stored as the row view's tag. block is reassigned on every getView, so the listeners created
     * with the row act on whichever block the row currently shows.
     */
    private static class BlockViewHolder {
        TextView titleView;
        ImageButton foldButton;
        LinearListView channelList;
        ChannelBlock block;
    }

    /**
     * expanded starts false and setItems always creates fresh blocks, so every block is drawn
     * folded again after each reload.
     */
    private static class ChannelBlock {
        public String title;
        public List<FollowChannel2> items = new ArrayList<>();
        public boolean expanded = false;

        public ChannelBlock(String title) {
            this.title = title;
        }
    }

    /**
     * Replaces all blocks; a null array leaves zero blocks, and items keep their input order
     * within a block. Example: types program_alerts, other, program_alerts give key 0 with two
     * items titled herinneringen and key 1 with one item titled other.
     */
    public void setItems(FollowChannel2[] items) {
        blocks = new SparseArray<>();
        if (items != null) {
            for (FollowChannel2 item : items) {
                String type = item.getType();
                int index = blockIndexOf(type);
                ChannelBlock blockItem = blocks.get(index);
                if (blockItem == null) {
                    CrashLogger.logDebug(TAG, "Listblock " + type + " does not exist, creating new one");
                    blockItem = new ChannelBlock(blockTitleFor(type));
                    // SparseArray keeps its keys sorted, so block order follows the key and not
                    // the order in which types first appear.
                    blocks.append(index, blockItem);
                } else {
                    CrashLogger.logDebug(TAG, "Reusing existing block " + blockItem.title);
                }
                CrashLogger.logDebug(TAG, "Add item "+item.getName() + " type "+type + " index " + index);
                blockItem.items.add(item);
            }
        }
        // Notifies even when items is null, so the list redraws empty.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CrashLogger.logDebug(TAG, "Loading block on position " + position);
        // position indexes the sorted keys, so position 0 is the lowest key present, which need
        // not be key 0.
        final ChannelBlock block = blocks.valueAt(position);
        CrashLogger.logDebug(TAG, "Block name " + block.title);
        BlockViewHolder holder;
        FollowSubscriptionAdapter listAdapter;
        // A new row gets its own nested adapter and listeners once; recycled rows reach them again
        // through the tag.
        if (convertView == null) {
            CrashLogger.logDebug(TAG, "Creating new view");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.follow_settings_subscription_list, parent, false);
            holder = new BlockViewHolder();

            holder.titleView = (TextView) convertView.findViewById(R.id.expandableListTitle);
            holder.foldButton = (ImageButton) convertView.findViewById(R.id.foldImage);
            holder.channelList = (LinearListView) convertView.findViewById(R.id.followChannelList);

            listAdapter = new FollowSubscriptionAdapter(context, subscriptionRepository);
            final BlockViewHolder boundHolder = holder;
            listAdapter.setActionListener(new FollowSubscriptionAdapter.ItemActionListener() {
                @Override
                public void onSubscriptionDeleted(final FollowSubscriptionAdapter subscriptionAdapter, final FollowChannel2 item) {
                    // Removing the item from the block keeps the title count and the next refill
                    // of the nested adapter in step, and the redraw below shows both; no callback
                    // is passed, so the unsubscribe result is not observed.
                    boundHolder.block.items.remove(item);
                    subscriptionAdapter.removeItem(item);
                    channelService.unsubscribe(
                            item.getCode(),
                            null);
                    ChannelBlockAdapter.this.notifyDataSetChanged();
                }
            });

            final FollowSubscriptionAdapter sAdapter = listAdapter;
            holder.channelList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView adapter, View view, int position, long id) {
                    Object obj = adapter.getAdapter().getItem(position);
                    // Only a String item equal to MORE acts: the nested adapter then shows all its
                    // items and redraws.
                    if (!(obj instanceof FollowChannel2) && (obj instanceof String && "MORE".equals(obj))) {
                        sAdapter.showAllItems();
                        sAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.channelList.setAdapter(listAdapter);
            holder.foldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state flips on the block rather than the view, and the redraw lets
                    // getView apply the arrow and visibility.
                    boundHolder.block.expanded = !boundHolder.block.expanded;
                    ChannelBlockAdapter.this.notifyDataSetChanged();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (BlockViewHolder) convertView.getTag();
            listAdapter = (FollowSubscriptionAdapter) holder.channelList.getAdapter();
        }

        // Rebinds the holder on every call, recycled or not, so the listeners read this block at
        // click time.
        holder.block = block;
        // The nested list is refilled from the block's items on every draw, sorted by last update.
        listAdapter.setItems(block.items.toArray(new FollowChannel2[0]), FollowSubscriptionAdapter.SortOrder.LAST_UPDATE);
        Context context = convertView.getContext();
        // Formatted with the block title and its item count, such as herinneringen and 3.
        holder.titleView.setText(context.getString(R.string.follow_settings_channels_expandable_list, block.title, block.items.size()));
        if (block.expanded) {
            holder.foldButton.setImageResource(R.drawable.subscriptions_arrow_up);
            holder.channelList.setVisibility(View.VISIBLE);
        } else {
            holder.foldButton.setImageResource(R.drawable.subscriptions_arrow_down);
            holder.channelList.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Takes the title at the same index in reminderTypes; an unknown type gets index 1, past its
     * end, so the type itself becomes the title.
     */
    private String blockTitleFor(String type) {
        int index = blockIndexOf(type);
        return index < reminderTypes.length ? reminderTypes[index] : type;
    }

    /**
     * Returns the first matching index, or alertTypes.length when nothing matches, null included,
     * so all unknown types share one key and one block titled after the first of them seen.
     */
    private int blockIndexOf(String type) {
        int idx = 0;
        for (String t : alertTypes) {
            if (t.equals(type)) break;
            idx++;
        }
        return idx;
    }

    @Override
    public int getCount() {
        return blocks != null ? blocks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return blocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
