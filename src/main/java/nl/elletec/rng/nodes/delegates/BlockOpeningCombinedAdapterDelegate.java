/*
 * Renders a Content2 entry of type BLOCK_BASE_OPENING_TABLET as one combined row: a lead article,
 * a list built from the block and, where the layout has one, a tabs section. The delegate inflates
 * the row and creates the holder. On bind it passes the Block to the holder and paints the
 * background from the current color mode. The holder splits the work over three child holders, one
 * per sub-view, and sends taps on the lead article to the event bus as ArticleNavigationAction
 * events.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import app.readstate.ReadStateRepository;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemWithRelatedViewHolder;
import nl.elletec.rng.nodes.viewholders.BlockOpeningListViewHolder;
import nl.elletec.rng.nodes.viewholders.TabsWithArticleViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;
import events.ArticleNavigationAction;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class BlockOpeningCombinedAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;
    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    protected AnalyticsTracker _trackerService;
    /**
     * Despite the field name, this holds the read-state repository. It is handed to each holder
     * this delegate creates.
     */
    protected ReadStateRepository analytics;

    public BlockOpeningCombinedAdapterDelegate(
            Activity activity,
            EventBus _bus,
            Picasso _picasso,
            AnalyticsTracker _trackerService,
            ReadStateRepository analytics) {

        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._trackerService = _trackerService;
        this.analytics = analytics;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public BlockOpeningCombinedAdapterDelegate(Activity activity) {
        // Each of the four services is taken from RngApplication's component and passed on to the
        // main constructor.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().analyticsTracker(),
                RngApplication.get(activity).component().readStateRepository());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.viewholder_block_nieuws_opening_combined, parent, false);
        return new BlockOpeningCombinedViewHolder(view, _bus, _picasso, _trackerService, analytics);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // A position is claimed by its content type alone. The data object is checked again in
        // onBindViewHolder.
        return items.get(position).getType() == Content2.ContentType.BLOCK_BASE_OPENING_TABLET;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        BlockOpeningCombinedViewHolder holder = (BlockOpeningCombinedViewHolder) viewHolder;

        Content2 wrapper = items.get(position);
        Object obj = wrapper.getData();

        // Data of any other type skips the holder's bind, but the background below is set either
        // way.
        if (obj instanceof Block) {
            holder.bind((Block) obj, _picasso);
        }

        // The color mode is read on every bind, so a row that is bound again picks up a mode
        // change.
        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
        // getColor resolves the style's color resource id against the activity's resources.
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(style.getContentBackgroundColor()));
    }

    /**
     * The related-articles holder and the list holder are built in the constructor. The tabs
     * holder is built on the first bind, and only when tabsView exists.
     */
    static class BlockOpeningCombinedViewHolder extends RecyclerView.ViewHolder {
        private EventBus actionHandler;
        private Picasso imageLoader;
        /**
         * Despite the field name, this is an AnalyticsTracker. It is passed on to every child
         * holder.
         */
        private AnalyticsTracker appConfig;

        @BindView(R.id.openingView)
        public ViewGroup openingView;
        @BindView(R.id.itemListView)
        public ViewGroup itemListView;
        @BindView(R.id.tabsWithArticlesView)
        public ViewGroup tabsView;

        private BaseSectionItemWithRelatedViewHolder relatedViewHolder;
        private BlockOpeningListViewHolder listViewHolder;
        private TabsWithArticleViewHolder tabsViewHolder;

        public BlockOpeningCombinedViewHolder(View itemView,
                                              EventBus actionHandler,
                                              Picasso imageLoader,
                                              AnalyticsTracker appConfig,
                                              ReadStateRepository analytics) {
            super(itemView);
            this.actionHandler = actionHandler;
            this.imageLoader = imageLoader;
            this.appConfig = appConfig;
            // The views must be bound before the child holders are built, because those holders
            // take openingView and itemListView.
            ButterKnife.bind(this, itemView);

            relatedViewHolder = new BaseSectionItemWithRelatedViewHolder(this.openingView, actionHandler, imageLoader, this.appConfig);
            listViewHolder = new BlockOpeningListViewHolder(itemListView);
        }

        private void onOpeningClicked(Block block, View view) {
            // The first article is treated as the lead, so the block needs at least one article. A
            // null entry is logged instead of navigating.
            BaseSectionItem item = block.getArticles().get(0);
            if (item != null) {
                String urlAlias = item.getUrlAlias();
                // The URL alias is preferred, with the full URL as the fallback. For example, an
                // item with a null alias and URL u posts u.
                actionHandler.post(new ArticleNavigationAction(urlAlias != null ? urlAlias : item.getUrl(), ContentKind.UNKNOWN));
            } else {
                Timber.e("Item is null");
            }
        }

        public void bind(Block block, Picasso imageLoader) {
            // Recreates the child holder if it is null, using the loader stored at construction
            // rather than the argument.
            if (this.relatedViewHolder == null) {
                this.relatedViewHolder = new BaseSectionItemWithRelatedViewHolder(this.openingView, actionHandler, this.imageLoader, this.appConfig);
            }

            // first bind opening
            BaseSectionItem object = block.getArticles().get(0);
            // The lead article is bound with null as the second argument.
            this.relatedViewHolder.bind(object, null);

            // the opening image gets a fixed aspect ratio
            if (this.relatedViewHolder.image != null) {
                // Only an AspectRatioImageView gets the fixed ratio of 1.77. Other image types
                // keep their own sizing.
                if (this.relatedViewHolder.image instanceof AspectRatioImageView) {
                    ((AspectRatioImageView)this.relatedViewHolder.image).setAspectRatio(1.77f);
                }
            }

            // next the related articles, for openings with four articles
            if (block.getRtlBaseOpeningArticlesNumber() == 4) {
                // The lead article's related articles are bound only when the block reports
                // exactly four opening articles. Any other count skips this step.
                BaseSectionItem baseItem = block.getArticles().get(0);
                this.relatedViewHolder.bindRelatedArticles(baseItem);
            }

            // now bind click listener
            this.openingView.setOnClickListener(view -> onOpeningClicked(block, view));

            // next the article list
            if (this.listViewHolder == null) {
                // Same fallback as for the related holder: the holder is rebuilt on the list view
                // if the field is null.
                this.listViewHolder = new BlockOpeningListViewHolder(itemListView);
            }

            // The list holder receives the whole block, together with the bus, the stored loader
            // and the tracker.
            this.listViewHolder.bind(block, actionHandler, this.imageLoader, this.appConfig);

            // lastly: the tabs, if we have these
            if (tabsView != null) {
                if (tabsViewHolder == null) {
                    // The tabs holder is built once per holder and reused on later binds.
                    tabsViewHolder = new TabsWithArticleViewHolder(tabsView);
                }

                // The tabs are taken from the block itself and rendered with the same bus, loader
                // and tracker as the other parts.
                this.tabsViewHolder.bind(block.getTabs(), this.actionHandler, this.imageLoader, this.appConfig);
            }
        }
    }
}
