/*
 * Renders list entries of type AD or AD_6TH as ad slots in a RecyclerView built from adapter
 * delegates. The constructor injects services from the application component. Holders are inflated
 * with the ad-free prompt flag read at creation time. Each bind uses ad-free status and ad consent
 * to choose between showing the ad with an optional remove-ads button and hiding and emptying the
 * container. Attach and detach callbacks are passed on to AdViewHolder so it can follow its own
 * visibility.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.events.GetPremiumClickedEvent;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate;
import nl.elletec.rng.nodes.viewholders.AdViewHolder;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AdAdapterDelegate extends ConsentAdapterDelegate {

    private Activity _activity;
    private LayoutInflater _inflater;

    @Inject protected ConsentService _consentService;
    @Inject protected EventBus _bus;
    @Inject protected AnalyticsTracker _trackerService;
    @Inject protected AdFreeManager _adFreeManager;


    public AdAdapterDelegate(Activity activity) {
        _activity = activity;
        _inflater = activity.getLayoutInflater();
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> contentList, int position) {
        Content2.ContentType type = contentList.get(position).getType();
        return (type == Content2.ContentType.AD || type == Content2.ContentType.AD_6TH);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).onAttached();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).onDetached();
        }
    }

    /**
     * The value of shouldShowAdFreePrompts is captured once per holder; a recycled holder keeps
     * the value it was created with even if the setting changes later.
     */
    @NonNull @Override
    public RecyclerView.ViewHolder createDelegateViewHolder(@NonNull ViewGroup parent) {
        ViewGroup view = (ViewGroup) _inflater.inflate(R.layout.viewholder_ad_with_holder, parent, false);
        return new AdViewHolder(view, _adFreeManager.shouldShowAdFreePrompts());
    }

    @Override
    public void bindOtherViewHolder(@NonNull List<Content2> contentList, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        AdViewHolder adHolder = (AdViewHolder) holder;
        // Both conditions must hold: for example, an ad-free user with consent and a non-ad-free
        // user without consent both take the hiding branch below.
        boolean showAd = !_adFreeManager.isAdFree() && _consentService.getAdConsent();
        if (showAd) {
            adHolder.container.setVisibility(View.VISIBLE);

            final Content2 content = contentList.get(position);
            if (content.getData() instanceof AdData) {

                AdData adData = (AdData) content.getData();
                adHolder.setAdData(adData);
                adHolder.applyStyle(content.getStyleSheet());
            }

            // Inside this branch isAdFree is already false, so the button shows exactly when
            // ad-free mode is enabled.
            adHolder.removeAdsButton.setVisibility(_adFreeManager.isAdFreeModeEnabled() && !_adFreeManager.isAdFree() ? View.VISIBLE : View.GONE);

            if (adHolder.removeAdsButton.getVisibility() == View.VISIBLE) {
                _trackerService.trackShow("link", adHolder.removeAdsButton.getText().toString(), content.getScreenName());
            }
            // The listener is replaced on every bind, so a recycled holder reports the screen name
            // of the entry it currently shows.
            adHolder.removeAdsButton.setOnClickListener(v -> {
                _trackerService.trackClick("link", adHolder.removeAdsButton.getText().toString(), content.getScreenName());
                _bus.post(new GetPremiumClickedEvent());
            });
        } else {
            Timber.w("AdView! - Hiding ad!");
            adHolder.container.setVisibility(View.GONE);
            // Removing the child views drops any ad already placed in the container instead of
            // only hiding it.
            adHolder.container.removeAllViews();
            if (!_consentService.getAdConsent()) {
                // Should this even be able to happen?
                Timber.w("Ad is visible after user revoked consent. Shouldn't happen, this page didn't reload. Investigate...");
            }
        }
    }
}
