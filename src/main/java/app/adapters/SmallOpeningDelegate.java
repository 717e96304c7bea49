/*
 * Binds small opening rows in a white and a dark variant, which share one layout and one
 * BlockItemOpeningSmallViewHolder. The holder is created with the event bus, Picasso and analytics
 * objects. Binding is left to the base class, and this delegate then sets a fixed image aspect
 * ratio.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate;
import nl.elletec.rng.nodes.viewholders.BlockItemOpeningSmallViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class SmallOpeningDelegate extends BaseSectionItemAdapterDelegate {

    protected EventBus listener;
    protected Picasso imageLoader;
    protected AnalyticsTracker preferences;

    public SmallOpeningDelegate(
            Activity context,
            EventBus listener,
            Picasso imageLoader,
            AnalyticsTracker preferences
    ) {
        // The inflater used in onCreateViewHolder comes from the base class, which is built from
        // this activity.
        super(context);

        this.imageLoader = imageLoader;
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.viewholder_blockitem_opening_small, parent, false);
        return new BlockItemOpeningSmallViewHolder(itemView, this.listener, this.imageLoader, this.preferences);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        Content2.ContentType type = items.get(pos).getType();
        // Both variants get the same holder, and this class's bind does not tell them apart.
        return type == Content2.ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_WHITE ||
                type == Content2.ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_DARK;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs first; the aspect ratio is set after it.
        super.onBindViewHolder(items, pos, holder, payloads);

        BlockItemOpeningSmallViewHolder blockItemViewHolder = (BlockItemOpeningSmallViewHolder) holder;
        // The ratio is a fixed literal, set on every bind. It is skipped when the image is null or
        // is not an AspectRatioImageView.
        if (blockItemViewHolder.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView) blockItemViewHolder.image).setAspectRatio(1.65f);
        }
    }
}
