/*
 * Displays section items of the two autoscale-opening content types, plain and dark, in a content
 * RecyclerView. It builds on SectionItemBaseAdapterDelegate: the base bind runs first. This class
 * then applies a theme chosen from the content type, attaches the parent Block when one is passed
 * as the first optional parameter, and forces the title to white. Each holder wraps the
 * autoscale-opening layout and receives the bus, image loader and tracker injected here.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockItemAutoscaleOpeningViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class BlockItemAutoscaleOpeningAdapterDelegate extends SectionItemBaseAdapterDelegate {

    @Inject
    protected EventBus _bus;

    @Inject
    protected Picasso _picasso;

    @Inject
    protected AnalyticsTracker _trackerService;

    protected LayoutInflater _inflater;
    protected Activity _activity;

    public BlockItemAutoscaleOpeningAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        // Runs after super(activity), so the injected values are in place before any holder is
        // created.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        Content2 item = items.get(position);
        return (item.getType() == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING ||
                item.getType() == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View v = _inflater.inflate(R.layout.viewholder_blockitem_autoscale_opening, parent, false);
        // The holder takes a read-state repository but keeps none of it.
        return new BlockItemAutoscaleOpeningViewHolder(v, _bus, _picasso, _trackerService, null);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position,
                                                     @NonNull RecyclerView.ViewHolder holder,
                                                     @NonNull List<Object> payloads) {
        // Base-class binding runs first, so the theme, block and title colour set below are
        // applied after it on the same holder.
        super.onBindViewHolder(items, position, holder, payloads);
        final Content2 item = items.get(position);
        // The dark type maps to Block.Theme.DARK and the plain type to Block.Theme.WHITE;
        // isForViewType admits only these two types.
        final boolean isDark = Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK == item.getType();

        if (item.getData() instanceof BaseSectionItem) {

            BlockItemAutoscaleOpeningViewHolder osiHolder = (BlockItemAutoscaleOpeningViewHolder) holder;
            osiHolder.applyTheme((BaseSectionItem) item.getData(), isDark ? Block.Theme.DARK : Block.Theme.WHITE);

            // setBlock is called only when the optional-parameter array is non-empty and its first
            // entry is a Block. Otherwise the holder's block is left untouched.
            if (item.getOptionalParams() != null
                    && item.getOptionalParams().length > 0
                    && item.getOptionalParams()[0] instanceof Block) {
                osiHolder.setBlock((Block) item.getOptionalParams()[0]);
            }

            if (osiHolder.title != null) {
                osiHolder.title.setTextColor(Color.WHITE);
            }

            BaseSectionItem bsi = (BaseSectionItem) item.getData();

        }
    }

}
