/*
 * Renders list items of type BLOCK_TABLET_WITH_SIDE_POPULAR as a RecyclerView grid nested inside
 * the outer list. The delegate inflates the row and hands its event bus, Picasso and analytics
 * tracker to each new holder. On bind it passes the item's Block to the holder, which builds a
 * BlockAdapter for the inner grid and sets the row background from the current colour mode. An
 * optional more button opens the block's link.
 */
package nl.elletec.rng.nodes.delegates;

import adapters.BlockAdapter;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class BlockWithSidePopularAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;

    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    protected AnalyticsTracker _trackerService;

    public BlockWithSidePopularAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso, AnalyticsTracker _trackerService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._trackerService = _trackerService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BlockWithSidePopularAdapterDelegate_MembersInjector).
     */
    public BlockWithSidePopularAdapterDelegate(Activity activity) {
        // Delegating first sets the three services to null; the inject call must come after it, or
        // the injected values would be overwritten with null.
        this(activity, null, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_block_with_side_popular, parent, false);
        return new BlockNieuwsWithSidePopularViewHolder(view, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> log) {
        BlockNieuwsWithSidePopularViewHolder viewHolder = (BlockNieuwsWithSidePopularViewHolder) holder;
        Content2 item = items.get(position);
        // Items whose data is not a Block leave the holder with whatever grid adapter an earlier
        // bind gave it; the background colour below is still applied.
        if(item.getData() instanceof Block) {
            viewHolder.bind((Block) item.getData());
        }

        ColorModeStyle colorStyle = ColorModeManager.Companion.getColorModeStyle();
        // The colour is read from the current colour mode on every bind, so recycled rows pick up
        // a mode change when they are rebound.
        holder.itemView.setBackgroundColor(activity.getResources().getColor(colorStyle.getContentBackgroundColor()));
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_TABLET_WITH_SIDE_POPULAR;
    }

    /**
     * Holds the inner grid and the Block last bound; the services come from the delegate and are
     * passed on to each BlockAdapter it creates.
     */
    static class BlockNieuwsWithSidePopularViewHolder extends RecyclerView.ViewHolder {
        private EventBus eventBus;
        private AnalyticsTracker contentService;

        private Block block;
        @BindView(R.id.grid) public RecyclerView grid;
        private Picasso imageLoader;

        public BlockNieuwsWithSidePopularViewHolder(View itemView, EventBus eventBus, Picasso imageLoader, AnalyticsTracker contentService) {
            super(itemView);
            this.eventBus = eventBus;
            this.imageLoader = imageLoader;
            this.contentService = contentService;
            ButterKnife.bind(this, itemView);
        }

        public void bind(Block block) {
            this.block = block;

            // The view's context must be an Activity, otherwise this cast throws
            // ClassCastException.
            Activity context = (Activity) itemView.getContext();
            BlockAdapter adapter = new BlockAdapter(context, this.imageLoader, this.eventBus, contentService);
            adapter.setBlock(block);
            grid.setAdapter(adapter);

            // A fresh adapter and a three-column layout manager are set on every bind, replacing
            // those from any earlier bind of this recycled holder.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            grid.setLayoutManager(manager);
        }

        @OnClick(R.id.moreButton)
        @Optional
        public void onMoreButtonClicked(View view) {
            // Does nothing until bind has stored a block, or when that block has no link.
            if (block != null && block.getLink() != null) {
                UrlUtils.openLink(view.getContext(), block.getLink().getUrl());
            }
        }
    }
}
