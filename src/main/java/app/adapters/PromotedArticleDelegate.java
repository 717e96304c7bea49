/*
 * Shows PROMOTED_ARTICLE rows on top of the consent-aware base delegate. The base receives the
 * event bus, consent service, billing manager and analytics tracker. The holder registers on
 * attach and unregisters on detach. bindOtherViewHolder builds AdData from the current consent
 * state and config and passes it to the holder.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;

import java.util.List;

import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rtlnieuws.R;

import promoted.PromotedArticleViewHolder;

import org.greenrobot.eventbus.EventBus;

public class PromotedArticleDelegate extends ConsentAdapterDelegate {

    protected EventBus listener;
    protected AnalyticsTracker preferences;
    protected AppConfig sizeProvider;
    protected ConsentService adProvider;
    private Activity activity;
    private LayoutInflater inflater;

    public PromotedArticleDelegate(Activity context,
                                   EventBus listener,
                                   AnalyticsTracker preferences,
                                   AppConfig sizeProvider,
                                   ConsentService adProvider,
                                   BillingManager billingManager
    ) {
        // sizeProvider is the only dependency not passed to the base; it is used here to read the
        // advertising id.
        super(listener, adProvider, billingManager, preferences);
        this.activity = context;
        this.inflater = context.getLayoutInflater();
        this.listener = listener;
        this.preferences = preferences;
        this.sizeProvider = sizeProvider;
        this.adProvider = adProvider;
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // register follows the base call, and the unregister in onViewDetachedFromWindow undoes it
        // for the same holder type.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof PromotedArticleViewHolder) {
            ((PromotedArticleViewHolder) holder).register();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PromotedArticleViewHolder) {
            ((PromotedArticleViewHolder) holder).unregister();
        }
    }

    @Override
    public void bindOtherViewHolder(List<Content2> items, int pos,
                                    RecyclerView.ViewHolder holder, List<Object> payloads) {
        PromotedArticleViewHolder boundHolder = (PromotedArticleViewHolder) holder;
        // With ad consent the config's advertising id is used; without consent it is null. Consent
        // is re-read on every bind.
        String sectionId = adProvider.getAdConsent() ? sizeProvider.getAdvertisingId() : null;
        // A new AdData is built on each bind with a null first argument, the ARTICLE location, a
        // fixed string and the block ad sizes.
        AdData data = new AdData(null, AdData.Location.ARTICLE, sectionId, "single_aanjager", AdData.SIZES_AD_BLOCK);
        boundHolder.bind(data);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        return items.get(pos).getType() == Content2.ContentType.PROMOTED_ARTICLE;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Both creation paths go through createDelegateViewHolder, so they produce the same holder
        // type.
        return createDelegateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder createDelegateViewHolder(ViewGroup parent) {
        // The cast requires the layout's root to be a ViewGroup; any other root throws
        // ClassCastException.
        return new PromotedArticleViewHolder((ViewGroup) inflater.inflate(R.layout.viewholder_promoted_article, parent, false));
    }
}
