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

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rng.follow.data.models.FollowService;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * One collapsible block per subscription type, shown in typeOrderArray order, with each block's
 * subscriptions in a nested LinearListView.
 */
public class ReminderListAdapter extends BaseAdapter {

    private static final String TAG = ReminderListAdapter.class.getName();

    /**
     * Array to keep track which block goes at which position in the listview. Index 0 holds the type of the block
     * that should be shown first.
     */
    private String[] typeOrderArray = {"program_alerts"};
    /**
     * Array with display names for the listblocks. It should correspond with the typeOrderArray, so this array at index
     * 0 actually matches the item on index 0 of the typeOrderArray.
     */
    private String[] nameOrderArray = {"herinneringen"};

    /**
     * The event bus.
     */
    @Inject
    EventBus _bus;
    @Inject
    FollowService _followService;
    private final Context _context;
    // This array will contain the list objects. they should be in the order specified by the typeOrderArray
    // or if there is an order change you can use the SparseArray to assign an id to it. Do not add empty  lists etc to
    // this array since it will influence the numbering.
    private SparseArray<SubscriptionListBlock> _sortedSubscriptionListBlockArray;


    /**
     * Constructor.
     */
    public ReminderListAdapter(final Context context) {
        // Injection comes first so that _followService is set before any delete callback can call
        // unfollow.
        RngApplication.get(context).component().inject(this);

        _context = context;
    }

    /**
     * position counts blocks in key order, not keys. Rebinding after the flip redraws the arrow
     * and the list visibility.
     */
    public void toggle(int position) {
        SubscriptionListBlock block = _sortedSubscriptionListBlockArray.valueAt(position);
        block.open = !block.open;
        notifyDataSetChanged();
    }

    /**
     * All blocks are rebuilt, so earlier open states are lost and every block starts collapsed. A
     * null array leaves zero blocks.
     */
    public void setItems(final FollowSub[] items) {
        _sortedSubscriptionListBlockArray = new SparseArray<SubscriptionListBlock>();
        if (items != null) {
            for (FollowSub subscription : items) {
                String type = subscription.getType();
                int index = _getOrderOfType(type);

                // Look up the block for this type, create it if it doesn't exist yet
                SubscriptionListBlock block = _sortedSubscriptionListBlockArray.get(index);
                if (block == null) {
                    Log.d(TAG, "Listblock " + type + " does not exist, creating new one");
                    block = new SubscriptionListBlock(_getNameOfType(type));
                    // Keys come from _getOrderOfType, so they lie in 0..typeOrderArray.length.
                    // append is cheapest when keys arrive in increasing order and otherwise
                    // behaves like put.
                    _sortedSubscriptionListBlockArray.append(index, block);
                } else {
                    Log.d(TAG, "Reusing existing block " + block.name);
                }
                Log.d(TAG, "Add item " + subscription.getName() + " type " + type + " index " + index);
                block.list.add(subscription);
            }
        }

        // Do this so the list will be updated
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // getCount can run before setItems has built the array.
        if (_sortedSubscriptionListBlockArray != null) {
            return _sortedSubscriptionListBlockArray.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        return _sortedSubscriptionListBlockArray.get(position);
    }


    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        Log.d(TAG, "Loading block on position " + position);

        // valueAt takes the n-th block in key order, so types without subscriptions leave no gap
        // in positions.
        final SubscriptionListBlock subscriptionListBlock = _sortedSubscriptionListBlockArray.valueAt(position);
        Log.d(TAG, "Block name " + subscriptionListBlock.name);
        ViewHolder vh;
        final SubscriptionAdapter subscriptionAdapter;

        // no view means listView is called for the first time. inflate it and populate holder object.
        if (view == null) {
            Log.d(TAG, "Creating new view");
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.follow_settings_subscription_list, parent, false);

            vh = new ViewHolder();
            vh.name = (TextView) view.findViewById(R.id.expandableListTitle);
            vh.foldImage = (ImageButton) view.findViewById(R.id.foldImage);
            vh.list = (LinearListView) view.findViewById(R.id.followChannelList);

            subscriptionAdapter = new SubscriptionAdapter(_context);
            subscriptionAdapter.setOnDeleteListener(new SubscriptionAdapter.OnDeleteListener() {
                @Override
                public void onDeleteClick(final SubscriptionAdapter view, final FollowSub item) {
                    // The item is removed from both the block and the nested adapter. The outer
                    // refresh then updates the count shown in the title.
                    for (int i = 0; i < _sortedSubscriptionListBlockArray.size(); i++) {
                        _sortedSubscriptionListBlockArray.valueAt(i).list.remove(item);
                    }
                    view.removeItem(item);
                    _followService.unfollow(item.getCode(), null);
                    notifyDataSetChanged();
                }
            });
            vh.list.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
                    Object item = parent.getAdapter().getItem(position);
                    // The "MORE" entry expands the list
                    if (!(item instanceof FollowSub) && item instanceof String && "MORE".equals(item)) {

                        subscriptionAdapter.expand();
                        subscriptionAdapter.notifyDataSetChanged();

                    }
                }
            });
            vh.list.setAdapter(subscriptionAdapter);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
            subscriptionAdapter = (SubscriptionAdapter) vh.list.getAdapter();
        }


        // The list is set on every bind because a recycled row may still hold another block's
        // items.
        subscriptionAdapter.setItems(subscriptionListBlock.list.toArray(new FollowSub[]{}), SubscriptionAdapter.Sorting.LAST_UPDATE);


        Context context = view.getContext();
        vh.name.setText(context.getString(R.string.follow_settings_channels_expandable_list,
                subscriptionListBlock.name,
                subscriptionListBlock.list.size()));
        // GONE rather than INVISIBLE, so a collapsed block takes no height.
        if (subscriptionListBlock.open) {
            vh.foldImage.setImageResource(R.drawable.subscriptions_arrow_up);
            vh.list.setVisibility(View.VISIBLE);
        } else {
            vh.foldImage.setImageResource(R.drawable.subscriptions_arrow_down);
            vh.list.setVisibility(View.GONE);
        }


        return view;

    }

    /**
     * Stored in the row's tag so recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        LinearListView list;
        ImageButton foldImage;
        TextView name;
    }

    private static class SubscriptionListBlock {
        public List<FollowSub> list = new ArrayList<FollowSub>();
        public String name;
        public boolean open = false;

        public SubscriptionListBlock(final String name) {
            this.name = name;
        }
    }

    /**
     * Returns the index of the matching entry, or typeOrderArray.length when none matches. With
     * the single "program_alerts" entry, any other type gives 1. A null type matches nothing.
     */
    private int _getOrderOfType(final String type) {
        int i = 0;
        for ( ; i < typeOrderArray.length; i++) {
            if (typeOrderArray[i].equals(type)) {
                break;
            }

        }
        return i;

    }

    /**
     * The order index is used directly on nameOrderArray, so both arrays must keep the same length
     * and order.
     */
    private String _getNameOfType(final String type) {
        int i = _getOrderOfType(type);

        String name = i < nameOrderArray.length ? nameOrderArray[i] : type;
        return name;
    }

}
