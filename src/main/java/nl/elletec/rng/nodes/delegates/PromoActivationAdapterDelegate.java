/*
 * Creates promotion rows for ITEM_PROMO_ACTIVATION entries by inflating the activation promo
 * layout into a BasePromoSectionItemViewHolder. The constructor forwards the activity, event bus
 * and image loader to SectionItemBasePromoAdapterDelegate. It also keeps its own copies of these
 * along with the analytics tracker and the AppConfig. Of those fields, this class reads only
 * inflater and analyticsService; binding is inherited.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;

public class PromoActivationAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    protected LayoutInflater inflater;
    protected Activity activity;
    protected Picasso imageLoader;
    protected AnalyticsTracker analyticsService;
    protected AppConfig  promoService;

    /**
     * The parent takes the bus before the image loader, the same order as this constructor's
     * parameters.
     */
    public PromoActivationAdapterDelegate(Activity context, org.greenrobot.eventbus.EventBus actionHandler, Picasso imageLoaderService, AnalyticsTracker analyticsService, AppConfig promoService) {
        super(context, actionHandler, imageLoaderService);
        this.inflater = context.getLayoutInflater();
        this.activity = context;
        this.imageLoader = imageLoaderService;
        this.analyticsService = analyticsService;
        this.promoService = promoService;

    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Only ITEM_PROMO_ACTIVATION entries match; other promo types such as ITEM_PROMO_IMAGE
        // match their own delegates.
        return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_ACTIVATION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder receives the inherited eventBus and the analytics tracker passed in.
        return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_activation, parent, false), _bus, analyticsService);
    }
}
