/*
 * Lays out a block's articles as a grid of cells in a RecyclerView. setBlock wraps each article in
 * a Content2 that carries a view type, the block's URL, a NieuwsStyleSheet and the block itself.
 * An AdapterDelegatesManager holds two delegates and routes view type lookup, creation, binding
 * and attach or detach events to whichever delegate handles the item. Articles with the image
 * promo template go to the promo image delegate and all others become plain grid items.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet;

public class BlockGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Content2> _contents;
    /**
     * Each delegate added gets its own view type, and the manager asks the delegates in turn which
     * one handles an item.
     */
    private AdapterDelegatesManager<List<Content2>> _delegatesManager;

    public BlockGridAdapter(Activity activity) {

        RngApplication.get(activity).component().inject(this);

        _delegatesManager = new AdapterDelegatesManager<>();
        _delegatesManager
            .addDelegate(new BlockGridItemAdapterDelegate(activity))
            .addDelegate(new SectionItemPromoImageAdapterDelegate(activity));

    }

    @Override
    public int getItemViewType(int position) {
        // The whole list and the position are passed so that a delegate can inspect the item's
        // content type.
        return _delegatesManager.getItemViewType(_contents, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return _delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        _delegatesManager.onBindViewHolder(_contents, position, holder);
    }

    @Override
    public int getItemCount() {
        // No rows until setBlock has been called.
        return _contents == null ? 0 : _contents.size();
    }

    public void setBlock(Block block) {

        // Builds a fresh list on every call, dropping the previous block's cells. No change
        // notification is sent here, so the RecyclerView sees the new list only when it next
        // queries the adapter.
        _contents = new ArrayList<>();

        for (BaseSectionItem item : block.getArticles()) {

            // Grid item is the default; for example, an article whose promo template is IMAGE
            // becomes ITEM_PROMO_IMAGE and is drawn by the promo image delegate.
            Content2.ContentType type = Content2.ContentType.BLOCK_GRID_ITEM;

            if (BaseSectionItem.PromoTemplate.IMAGE == item.getPromoTemplate()) {
                type = Content2.ContentType.ITEM_PROMO_IMAGE;
            }

            // Each cell gets its own new NieuwsStyleSheet and shares the block's URL and block
            // object.
            _contents.add(new Content2(type, item, block.getUrl(), new NieuwsStyleSheet(), block));
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwarded after the framework call so the delegate that owns the holder can react to its
        // view appearing or leaving the screen.
        _delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        _delegatesManager.onViewDetachedFromWindow(holder);
    }

}
