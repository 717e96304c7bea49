package adapters;

import com.squareup.picasso.Picasso;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

/**
 * Adapter for the articles of a block that follow its first article.
 */
public class BlockItemsAdapter extends RecyclerView.Adapter<BaseSectionItemViewHolder> {

    /**
     * Null until setBlock runs. After that it is a view over a private copy, never over the
     * block's own list.
     */
    private List<BaseSectionItem> items;
    private Block block;

    /**
     * This sets both how many articles are kept and which layout is inflated.
     */
    private int displayCount;

    /**
     * Bus handed to each view holder.
     */
    protected org.greenrobot.eventbus.EventBus contextHolder;

    /**
     * Image loader handed to each view holder.
     */
    protected Picasso imageLoader;

    /**
     * Tracker handed to each view holder.
     */
    protected AnalyticsTracker sessionService;

    public BlockItemsAdapter(int displayCount, org.greenrobot.eventbus.EventBus eventBus, Picasso imageLoader, AnalyticsTracker sessionService) {
        this.displayCount = displayCount;
        this.contextHolder = eventBus;
        this.imageLoader = imageLoader;
        this.sessionService = sessionService;
    }

    /**
     * Binds the item at the given position to the view holder.
     *
     * @param viewHolder {@link BaseSectionItemViewHolder}
     * @param i          position
     */
    @Override
    public void onBindViewHolder(BaseSectionItemViewHolder viewHolder, int i) {
        // Title color and aspect ratio are set after bind, so they override whatever bind applies
        // to these views.
        viewHolder.bind(items.get(i), null);
        if (viewHolder.title != null) {
            viewHolder.title.setTextColor(Color.WHITE);

        }
        // The ratio is only set when the image view is an AspectRatioImageView. Other image views
        // keep their own sizing.
        if (viewHolder.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView) viewHolder.image).setAspectRatio(1.7f);
        }
    }

    /**
     * Create viewholder for an adapter.
     *
     * @param viewGroup parent {@link ViewGroup}
     * @param i         view type
     * @return viewholder
     */
    @Override
    public BaseSectionItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout depends on displayCount alone. The view type i is not used, so all holders in
        // one adapter share one layout.
        int layoutId;

        // Fewer than 3 articles use the horizontal list item layout. 3 or more use the regular
        // one.
        if (displayCount < 3) {
            layoutId = R.layout.viewholder_blockitem_opening_listitem_horizontal;
        } else {
            layoutId = R.layout.viewholder_blockitem_opening_listitem;
        }

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new BaseSectionItemViewHolder(v, contextHolder, imageLoader, sessionService);
    }

    /**
     * Returns number of {@link #items} this adapter currently shows.
     *
     * @return number of {@link #items}
     */
    @Override
    public int getItemCount() {
        // Returns 0 until setBlock has run.
        return items == null ? 0 : items.size();
    }

    /**
     * Skips the block's first article and keeps the next {@link #displayCount} ones.
     */
    public void setBlock(Block block) {
        // The block must hold at least displayCount + 1 articles. With an empty list, remove(0)
        // throws. With too few, subList throws IndexOutOfBoundsException.
        this.block = block;

        // Copying first means removing the first article leaves the block's own list unchanged.
        List<BaseSectionItem> listItems = new ArrayList<>(block.getArticles());
        listItems.remove(0);

        // Example: 5 articles and a displayCount of 3 keep the articles at original indices 1, 2
        // and 3.
        items = listItems.subList(0, displayCount);
    }
}
