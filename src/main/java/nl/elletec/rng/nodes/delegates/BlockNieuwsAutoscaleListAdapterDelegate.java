/*
 * Shows a block of type BLOCK_ITEM_AUTOSCALE_LIST in the list. Unlike the section-item delegates,
 * it extends AdapterDelegate directly and keeps its own inflater, activity and injected event bus.
 * onCreateViewHolder inflates a dedicated layout into a BlockAutoscaleListViewHolder built from
 * the view alone. onBindViewHolder hands the row's Block to that holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockAutoscaleListViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds an autoscale list block to the RNG view.
 */
public class BlockNieuwsAutoscaleListAdapterDelegate extends AdapterDelegate<List<Content2>> {
    /**
     * Taken from the activity once and reused for every onCreateViewHolder call.
     */
    protected LayoutInflater _inflater;
    protected Activity _activity;
    /**
     * Assigned during the constructor's inject call through the injector's static inject_bus. It
     * is not private so that setter can write it directly.
     */
    @Inject protected EventBus _bus;

    public BlockNieuwsAutoscaleListAdapterDelegate(Activity activity) {
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        // Runs after the inflater and activity are set, so the object is complete once the
        // constructor returns.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        // Only this single content type is claimed.
        return type == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_LIST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = _inflater.inflate(R.layout.viewholder_block_nieuws_autoscale_list, parent, false);
        // No services are passed to this holder, unlike the section-item delegates.
        return new BlockAutoscaleListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, List<Object> payloads) {
        BlockAutoscaleListViewHolder viewHolder = (BlockAutoscaleListViewHolder) holder;
        final Content2 content = items.get(position);

        // Setup block item.
        if (content.getData() instanceof Block) {
            viewHolder.setBlock((Block)content.getData());
        }
    }
}
