/*
 * Handles autoscale opening rows in a light and a dark variant, which share one layout and holder.
 * The holder gets the event bus, Picasso, analytics and read-state objects when it is created. On
 * bind the base class binds first. Then, if the data is a BaseSectionItem, the row type picks a
 * theme, the parent Block from the optional params is attached when present, and the title is
 * forced to white.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.readstate.ReadStateRepository;

import java.util.List;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate;
import nl.elletec.rng.nodes.viewholders.BlockItemAutoscaleOpeningViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class AutoscaleOpeningDelegate extends BaseSectionItemAdapterDelegate {

    protected LayoutInflater inflater2;
    protected Activity activity2;
    protected EventBus listener;
    protected Picasso imageLoader;
    protected AppConfig sizeProvider;
    protected AnalyticsTracker preferences;
    protected ReadStateRepository tracker;

    public AutoscaleOpeningDelegate(
            Activity context,
            EventBus listener,
            Picasso imageLoader,
            AppConfig sizeProvider,
            AnalyticsTracker preferences,
            ReadStateRepository tracker
    ) {
        // The base delegate receives the activity; this class also keeps its own inflater2 and
        // activity2 from the same context.
        super(context);

        this.inflater2 = context.getLayoutInflater();
        this.activity2 = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
        this.sizeProvider = sizeProvider;
        this.tracker = tracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater2.inflate(R.layout.viewholder_blockitem_autoscale_opening, parent, false);
        // Dependencies go to the holder once at creation, so a recycled holder keeps the same
        // instances for its whole life.
        return new BlockItemAutoscaleOpeningViewHolder(itemView, listener, imageLoader, preferences, tracker);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        Content2.ContentType type = items.get(pos).getType();
        return type == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING ||
                type == Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs before the type check below, so it runs even for data that is not a
        // BaseSectionItem.
        super.onBindViewHolder(items, pos, holder, payloads);

        Content2 item = items.get(pos);

        // For example, BLOCK_ITEM_AUTOSCALE_OPENING_DARK gives Theme.DARK, and
        // BLOCK_ITEM_AUTOSCALE_OPENING gives Theme.WHITE.
        boolean isDarkMode = Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK
                == item.getType();

        // Returning here skips the theme, the block and the title colour.
        if (!(item.getData() instanceof BaseSectionItem)) {
            return;
        }

        BlockItemAutoscaleOpeningViewHolder holderOpeningSmall = (BlockItemAutoscaleOpeningViewHolder) holder;

        Block.Theme theme = isDarkMode ? Block.Theme.DARK : Block.Theme.WHITE;
        BaseSectionItem baseSectionItem = (BaseSectionItem) item.getData();
        holderOpeningSmall.applyTheme(baseSectionItem, theme);

        // Only index 0 of the optional params is read. Null, empty or non-Block params just skip
        // setBlock.
        if (item.getOptionalParams() != null && item.getOptionalParams().length > 0 && item.getOptionalParams()[0] instanceof Block) {
            holderOpeningSmall.setBlock((Block) item.getOptionalParams()[0]);
        }

        // Because this runs after applyTheme, the white title colour replaces any title colour
        // that call set, in both themes.
        if (holderOpeningSmall.title != null) {
            holderOpeningSmall.title.setTextColor(Color.WHITE);
        }


        BaseSectionItem data = (BaseSectionItem) item.getData();
    }
}
