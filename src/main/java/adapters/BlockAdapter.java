/*
 * Turns a Block's articles into a list of Content2 rows and shows them in a RecyclerView by
 * passing every adapter callback to an AdapterDelegatesManager. The constructor registers two
 * delegates, one for grid items and one for image promos. setBlock fills the items list that
 * getItemViewType and onBindViewHolder then hand to the manager. The manager picks a delegate for
 * each position, so the content type chosen in setBlock decides which delegate creates and binds
 * that row.
 */
package adapters;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GridItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.PromoImageAdapterDelegate;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import org.greenrobot.eventbus.EventBus;

public class BlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the grid and promo delegates; every view type, creation and bind call is routed
     * through it.
     */
    private AdapterDelegatesManager<List<Content2>> delegateManager;
    /**
     * Null until setBlock runs, which getItemCount treats as an empty list.
     */
    private List<Content2> items;

    public BlockAdapter(Activity activity, Picasso imageLoader, EventBus eventBus,
                        AnalyticsTracker articleService) {
        this.delegateManager = new AdapterDelegatesManager<List<Content2>>();
        delegateManager.addDelegate(new GridItemAdapterDelegate(activity, eventBus, imageLoader, articleService))
                .addDelegate(new PromoImageAdapterDelegate(activity, eventBus, imageLoader, articleService));
    }

    public void setBlock(Block block) {
        // A fresh list is built on every call, so a second block replaces the first block's rows
        // instead of adding to them.
        items = new ArrayList<>();
        for (BaseSectionItem article : block.getArticles()) {
            // Image promos get their own view type, everything else is shown as a grid item
            Content2.ContentType type = BaseSectionItem.PromoTemplate.IMAGE == article.getPromoTemplate()
                    ? Content2.ContentType.ITEM_PROMO_IMAGE
                    : Content2.ContentType.BLOCK_GRID_ITEM;
            // Each row also carries the block's URL and the block itself, with a new style sheet
            // created for every row.
            items.add(new Content2(type, article, block.getUrl(), new NieuwsStyleSheet(), block));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwarded so the delegate that owns this holder can react to it being attached.
        delegateManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegateManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks each registered delegate whether it handles the item at this position
        // and returns that delegate's view type.
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

}
