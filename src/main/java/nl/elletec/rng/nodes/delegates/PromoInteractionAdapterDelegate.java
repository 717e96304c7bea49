/*
 * Creates promotion rows for ITEM_PROMO_INTERACTION entries by inflating the interaction promo
 * layout into a BasePromoSectionItemViewHolder. The constructor forwards activity, bus and image
 * loader to SectionItemBasePromoAdapterDelegate and keeps its own copies. Each new holder gets the
 * stored actionHandler and the AnalyticsTracker in promoService. Binding comes from the parent.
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
import nl.elletec.rtlnieuws.R;

public class PromoInteractionAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    protected LayoutInflater inflater;
    protected Activity activity;
    /**
     * Same bus instance given to the parent; this copy is what onCreateViewHolder hands to the
     * holder.
     */
    protected org.greenrobot.eventbus.EventBus actionHandler;
    protected Picasso imageLoader;
    protected AnalyticsTracker promoService;

    public PromoInteractionAdapterDelegate(Activity context, org.greenrobot.eventbus.EventBus actionHandler, Picasso imageLoaderService, AnalyticsTracker promoService) {
        super(context, actionHandler, imageLoaderService);
        this.inflater = context.getLayoutInflater();
        this.activity = context;
        this.actionHandler = actionHandler;
        this.imageLoader = imageLoaderService;
        this.promoService = promoService;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Only ITEM_PROMO_INTERACTION entries match this delegate.
        return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_INTERACTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder receives the action handler and tracker given to the constructor.
        return new BasePromoSectionItemViewHolder(inflater.inflate(R.layout.viewholder_section_item_promo_interaction, parent, false), actionHandler, promoService);
    }
}
