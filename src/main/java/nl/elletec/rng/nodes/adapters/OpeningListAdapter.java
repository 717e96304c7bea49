/*
 * Shows, in a RecyclerView, the articles of an opening block that follow its first article, up to
 * a fixed count. The count given at construction decides two things: how many items setBlock keeps
 * and which row layout onCreateViewHolder inflates. Each row is a BaseSectionItemViewHolder that
 * receives the injected bus, image loader and analytics tracker. The constructor requests
 * injection, so these fields are set before any holder is created.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public class OpeningListAdapter extends RecyclerView.Adapter<BaseSectionItemViewHolder> {
    @Nullable
    private Block _block;
    private List<BaseSectionItem> _items;
    private Activity _activity;
    private int _numberOfItems;

    @Inject
    protected Picasso _picasso;
    @Inject
    protected EventBus _bus;

    @Inject
    protected AnalyticsTracker _trackerService;

    public OpeningListAdapter(final @NonNull Activity activity, int numberOfItems){
        _activity = activity;
        _numberOfItems = numberOfItems;
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public BaseSectionItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layout = R.layout.viewholder_blockitem_opening_listitem;
        // Fewer than three items use the horizontal row layout. For example, a count of 2 gives
        // horizontal rows, while 3 or more gives the default rows. viewType is not read, so all
        // rows share one layout.
        if (_numberOfItems < 3) {
            layout = R.layout.viewholder_blockitem_opening_listitem_horizontal;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new BaseSectionItemViewHolder(view, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(BaseSectionItemViewHolder holder, int position) {
        BaseSectionItem item = _items.get(position);

        holder.bind(item, null);


        if(holder.title != null) {
            // Set after bind, so white replaces any colour that call gave the title.
            holder.title.setTextColor(Color.WHITE);

        }
        // The 1.7 ratio is applied only when the holder's image view is an AspectRatioImageView;
        // other image views keep their own sizing.
        if(holder.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView) holder.image).setAspectRatio(1.7f);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero until setBlock has filled the list.
        return _items == null ? 0 : _items.size();
    }

    public void setBlock(Block block){
        _block = block;
        // The first article is shown elsewhere; list the ones after it
        List<BaseSectionItem> tempItems = new ArrayList<>(_block.getArticles());
        tempItems.remove(0);
        // With 5 articles and a count of 3, the copy drops article 0 and keeps articles 1 to 3.
        // The block needs at least count + 1 articles: remove throws on an empty list, and subList
        // throws IndexOutOfBoundsException when too few remain. The kept items are a view of a
        // private copy, so later changes to the block's own list don't reach this adapter.
        _items = tempItems.subList(0, _numberOfItems);
    }
}
