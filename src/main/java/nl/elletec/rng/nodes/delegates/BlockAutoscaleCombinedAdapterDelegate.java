/*
 * Renders each BLOCK_AUTOSCALE_COMBINED entry as one row that stacks a title, an opening item, a
 * list of further items, an optional more button and an optional background image. The
 * BlockAutoscaleCombinedViewHolder splits its layout into containers and gives each one to a
 * smaller holder. bind then fills all of those holders from the same Block. The delegate passes
 * its services to each holder when the holder is created, and the holder passes them on to its
 * sub-holders.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;
import app.readstate.ReadStateRepository;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BlockAutoscaleListViewHolder;
import nl.elletec.rng.nodes.viewholders.BlockItemAutoscaleOpeningViewHolder;
import nl.elletec.rng.nodes.viewholders.MoreButtonWithDividerViewHolder;
import nl.elletec.rng.nodes.viewholders.TitleWithDividerViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class BlockAutoscaleCombinedAdapterDelegate extends AdapterDelegate<List<Content2>> {

    protected Picasso _picasso;
    protected LayoutInflater inflater;
    protected Activity activity;
    protected EventBus _bus;
    protected AnalyticsTracker _trackerService;
    protected ReadStateRepository mediaHelper;
    protected AppConfig articleService;

    /**
     * Each service is stored as given and passed to every new holder in onCreateViewHolder.
     */
    public BlockAutoscaleCombinedAdapterDelegate(Activity activity, EventBus _bus,
                                                 Picasso _picasso, AnalyticsTracker _trackerService,
                                                 ReadStateRepository mediaHelper, AppConfig articleService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._trackerService = _trackerService;
        this.mediaHelper = mediaHelper;
        this.articleService = articleService;

    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public BlockAutoscaleCombinedAdapterDelegate(Activity activity) {
        // Each service is fetched from the application component, so this path needs no separate
        // injection step after chaining.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().analyticsTracker(),
                RngApplication.get(activity).component().readStateRepository(),
                RngApplication.get(activity).component().appConfig());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_block_nieuws_autoscale_combined, parent, false);
        return new BlockAutoscaleCombinedViewHolder(view, _bus, _picasso, _trackerService, mediaHelper, articleService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_AUTOSCALE_COMBINED;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        BlockAutoscaleCombinedViewHolder combinedListViewHolder = (BlockAutoscaleCombinedViewHolder) holder;
        Content2 item = items.get(position);

        // Non-Block data is skipped without an error, and the recycled holder keeps showing
        // whatever it was last bound to.
        if (item.getData() instanceof Block) {
            combinedListViewHolder.bind((Block) item.getData(), item.styleSheet, _picasso);
        }
    }

    static class BlockAutoscaleCombinedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleView)
        public ViewGroup titleView;
        @BindView(R.id.openingView)
        public ViewGroup openingView;
        @BindView(R.id.secondOpeningView)
        public ViewGroup secondOpeningView;

        @BindView(R.id.itemListView)
        public ViewGroup itemListView;

        @BindView(R.id.moreButtonView)
        public ViewGroup moreButtonView;

        @BindView(R.id.backgroundImage)
        public ImageView backgroundImage;

        private EventBus listener;
        private TitleWithDividerViewHolder titleHolder;
        private BlockItemAutoscaleOpeningViewHolder openingHolder;

        private BlockAutoscaleListViewHolder listHolder;

        private MoreButtonWithDividerViewHolder moreButtonHolder;
        private Picasso imageLoader;

        private AnalyticsTracker contentService;

        private ReadStateRepository mediaHelper;

        private AppConfig articleService;

        /**
         * The layout's original container backgrounds, kept so that bind can restore them after a
         * background image made the containers transparent.
         */
        private Drawable openingBackground;

        private Drawable secondOpeningBackground;

        public BlockAutoscaleCombinedViewHolder(View itemView, EventBus listener, Picasso imageLoader,
                                                AnalyticsTracker contentService, ReadStateRepository mediaHelper,
                                                AppConfig articleService) {
            super(itemView);
            this.listener = listener;
            this.imageLoader = imageLoader;
            this.contentService = contentService;
            this.mediaHelper = mediaHelper;
            this.articleService = articleService;

            ButterKnife.bind(this, itemView);
            // Captured right after view binding and before any bind changes them, so these hold
            // the backgrounds defined in the layout.
            openingBackground = openingView.getBackground();
            secondOpeningBackground = secondOpeningView.getBackground();

            // The sub-holders are created here, so the null checks in bind only matter if one of
            // these fields was never set.
            titleHolder = new TitleWithDividerViewHolder(titleView);
            openingHolder = new BlockItemAutoscaleOpeningViewHolder(openingView, listener, imageLoader,
                    contentService, mediaHelper);
            listHolder = new BlockAutoscaleListViewHolder(itemListView);
            moreButtonHolder = new MoreButtonWithDividerViewHolder(moreButtonView);
        }

        /**
         * The imageLoader parameter is used only for the background image; the sub-holders use the
         * loader they received at construction.
         */
        public void bind(Block source, StyleSheet styleSheet, Picasso imageLoader) {
            if (titleHolder == null) {
                titleHolder = new TitleWithDividerViewHolder(titleView);
            }
            titleHolder.bind(source, styleSheet);

            if (openingHolder == null) {
                openingHolder = new BlockItemAutoscaleOpeningViewHolder(
                        openingView, listener, this.imageLoader, contentService, mediaHelper);
            }
            // This only hands the Block to the opening holder; both opening containers are then
            // hidden whatever the block contains.
            openingHolder.setBlock(source);

            openingView.setVisibility(View.GONE);
            secondOpeningView.setVisibility(View.GONE);

            if (listHolder == null) {
                listHolder = new BlockAutoscaleListViewHolder(itemListView);
            }
            // The list holder receives the services on every bind rather than at construction.
            listHolder.bindBlock(source, listener, this.imageLoader, articleService,
                    contentService, mediaHelper);

            if (moreButtonHolder == null) {
                moreButtonHolder = new MoreButtonWithDividerViewHolder(moreButtonView);
            }
            moreButtonHolder.bind(source);
            // The more button holder is bound in every case, but its view is shown only when the
            // block has a link.
            moreButtonView.setVisibility(source.hasLink() ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(source.getBackgroundImageUrl())) {
                // Production builds use the regular placeholder while the image loads; other
                // builds use picasso_error_image.
                int backgroundImagePlaceholderId = R.drawable.picasso_error_image;
                if (UrlUtils.isProduction()) {
                    backgroundImagePlaceholderId = R.drawable.placeholder;
                }
                // LOW priority lets other image requests go first, and RGB_565 keeps the decoded
                // bitmap at two bytes per pixel.
                imageLoader.load(source.getBackgroundImageUrl())
                        .placeholder(backgroundImagePlaceholderId)
                        .priority(Picasso.Priority.LOW)
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(backgroundImage);

                // The containers become transparent so that the background image shows through
                // them.
                openingView.setBackgroundColor(Color.TRANSPARENT);
                secondOpeningView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Cancelling, clearing and restoring undo an earlier bind that had a background
                // image, since this holder may be recycled from such a block.
                imageLoader.cancelRequest(backgroundImage);
                backgroundImage.setImageDrawable(null);
                openingView.setBackground(openingBackground);
                secondOpeningView.setBackground(secondOpeningBackground);
            }

        }

    }
}
