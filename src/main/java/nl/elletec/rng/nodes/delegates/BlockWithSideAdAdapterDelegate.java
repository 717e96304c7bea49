/*
 * Renders a BLOCK_TABLET_WITH_SIDE_AD entry as a row with a two-column grid of the block's content
 * beside an ad container. The delegate inflates the row and builds a holder from its services,
 * including an ad flag read once at creation. A bind needs both a Block and a Section as the first
 * optional parameter. The holder then fills the grid through a new BlockAdapter and, with ad
 * consent, gives half-page ad data for the section to an AdViewHolder. The row background follows
 * the current color mode.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import adapters.BlockAdapter;
import app.billing.BillingManager;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.viewholders.AdViewHolder;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class BlockWithSideAdAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;

    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;
    /**
     * Despite its name, this is an AnalyticsTracker. It is passed to the holder and from there to
     * each BlockAdapter.
     */
    protected AnalyticsTracker appConfig;
    protected AppConfig _configService;
    protected ConsentService _consentService;
    protected BillingManager _adFreeManager;


    public BlockWithSideAdAdapterDelegate(
            Activity activity,
            EventBus _bus,
            Picasso _picasso,
            AppConfig _configService,
            ConsentService _consentService,
            BillingManager _adFreeManager,
            AnalyticsTracker appConfig) {

        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._configService = _configService;
        this._consentService = _consentService;
        this._adFreeManager = _adFreeManager;
        this.appConfig = appConfig;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public BlockWithSideAdAdapterDelegate(Activity activity) {
        // Same as the main constructor, with every service taken from RngApplication's component.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().appConfig(),
                RngApplication.get(activity).component().consentService(),
                RngApplication.get(activity).component().billingManager(),
                RngApplication.get(activity).component().analyticsTracker());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_block_with_side_ad, parent, false);
        // isNotAdFree() is read once for each created holder and stored in it, so a recycled
        // holder keeps the value it was created with.
        return new BlockNieuwsWithSideAdViewHolder(view, appConfig, _consentService, _configService, _bus, _adFreeManager.isNotAdFree(), _picasso);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_TABLET_WITH_SIDE_AD;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        BlockNieuwsWithSideAdViewHolder holder = (BlockNieuwsWithSideAdViewHolder) viewHolder;

        Content2 wrapper = items.get(position);
        Object obj = wrapper.getData();

        if (obj instanceof Block) {
            // The Section must be the first optional parameter. A null or empty array, or another
            // type in that slot, skips the holder's bind, but the background is still set.
            if (wrapper.getOptionalParams() != null && wrapper.getOptionalParams().length > 0) {
                if (wrapper.getOptionalParams()[0] instanceof Section) {
                    Section section = (Section) wrapper.getOptionalParams()[0];
                    holder.bind((Block)obj, section, wrapper.styleSheet);
                }
            }
        }

        // The color mode is read on each bind, so rebinding reflects a mode change.
        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(style.getContentBackgroundColor()));
    }

    static class BlockNieuwsWithSideAdViewHolder extends RecyclerView.ViewHolder {
        private EventBus actionHandler;
        /**
         * This boxed Boolean holds the value of isNotAdFree() at holder creation. It is passed to
         * each new AdViewHolder.
         */
        private Boolean adsAllowed;
        private AnalyticsTracker appConfig;
        private AppConfig adSettings;
        private ConsentService consentManager;
        private Picasso imageLoader;

        @BindView(R.id.grid)
        public RecyclerView grid;
        @BindView(R.id.ad_container)
        public ViewGroup adContainer;

        private AdViewHolder adLoader;


        public BlockNieuwsWithSideAdViewHolder(View itemView,
                                               AnalyticsTracker appConfig,
                                               ConsentService consentManager,
                                               AppConfig adSettings,
                                               EventBus actionHandler,
                                               Boolean adsAllowed,
                                               Picasso imageLoader) {
            super(itemView);
            this.appConfig = appConfig;
            this.consentManager = consentManager;
            this.adSettings = adSettings;
            this.actionHandler = actionHandler;
            this.adsAllowed = adsAllowed;
            this.imageLoader = imageLoader;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Each call builds a new BlockAdapter, grid layout manager and AdViewHolder. The context
         * is cast to Activity, so the row must be inflated from an Activity, as the delegate's
         * inflater is.
         */
        public void bind(Block object, Section section, StyleSheet styleSheet) {
            Activity activity = (Activity)itemView.getContext();
            BlockAdapter adapter = new BlockAdapter(activity, this.imageLoader, actionHandler, this.appConfig);
            // The block is set on the adapter before the adapter is attached to the grid.
            adapter.setBlock(object);
            grid.setAdapter(adapter);
            // The grid uses two columns, and this layout manager comes from the same activity
            // context as the adapter.
            grid.setLayoutManager(new GridLayoutManager(activity, 2));

            // the ad
            adLoader = new AdViewHolder(this.adContainer, adsAllowed);
            // Builds the ad request for the section in the half-page sections slot, using the
            // advertising id from AppConfig and the size list AdData.SIZES_HALFPAGE.
            AdData data = new AdData(
                    section,
                    AdData.Location.SECTIONS_HALF_PAGE,
                    adSettings.getAdvertisingId(),
                    "sky1",
                    AdData.SIZES_HALFPAGE
            );

            // the ad is only loaded with ad consent
            if (this.consentManager.getAdConsent()) {
                // Data and style are applied only with consent. Without consent, the new
                // AdViewHolder receives neither.
                this.adLoader.setAdData(data);
                this.adLoader.applyStyle(styleSheet);
            } else {
                Timber.w("Ad is visible after user revoked consent. Shouldn't happen, this page didn't reload. Investigate...");
            }
        }
    }
}
