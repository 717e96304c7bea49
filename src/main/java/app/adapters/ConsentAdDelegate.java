/*
 * Shows ad rows of type AD, but only when the user is not ad-free and has given ad consent. The
 * parent ConsentAdapterDelegate receives the same EventBus, consent service, billing manager and
 * tracker, and this class keeps its own references to them. It implements the parent's
 * createDelegateViewHolder and bindOtherViewHolder hooks. When ads are allowed, it binds AdData
 * and style, tracks the link as shown, and wires a click to tracking plus an AdClickEvent.
 * Otherwise it hides and empties the container. Window attach and detach are forwarded to the
 * ViewHolderAd.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;

import java.util.List;

import ads.ViewHolderAd;
import org.greenrobot.eventbus.EventBus;
import nl.elletec.rng.events.AdClickEvent;
import logging.Logger2;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rtlnieuws.R;

public class ConsentAdDelegate extends ConsentAdapterDelegate {

    protected EventBus listener;
    protected ConsentService consent;
    /**
     * Despite the field name, this is a BillingManager; it is used here for isAdFree and
     * isNotAdFree.
     */
    protected BillingManager adConsent;
    protected AnalyticsTracker tracker;

    private LayoutInflater inflater;

    public ConsentAdDelegate(Activity activity, EventBus listener, AnalyticsTracker tracker, ConsentService consent, BillingManager adConsent) {
        super(listener, consent, adConsent, tracker);
        inflater = activity.getLayoutInflater();

        this.listener = listener;
        this.tracker = tracker;
        this.consent = consent;
        this.adConsent = adConsent;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();

        return type == Content2.ContentType.AD;
    }

    @Override
    public RecyclerView.ViewHolder createDelegateViewHolder(@NonNull ViewGroup parent) {
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.viewholder_ad_with_holder, parent, false);
        // Ad-free state is read once here, when the holder is created, while bindOtherViewHolder
        // reads it again on every bind.
        return new ViewHolderAd(container, adConsent.isNotAdFree());
    }

    private void onLinkClicked(ViewHolderAd ad, Content2 content, View view) {
        // The click is tracked with the link's current text and the row's content id. An
        // AdClickEvent is then posted to EventBus subscribers.
        tracker.trackClick("link", ad.linkView.getText().toString(), content.getId());
        listener.post(new AdClickEvent());
    }

    @Override
    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only ViewHolderAd holders are notified, and super runs first; onViewDetachedFromWindow
        // mirrors this with onDetach.
        if (holder instanceof ViewHolderAd) {
            ((ViewHolderAd) holder).onAttach();
        }
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolderAd) {
            ((ViewHolderAd) holder).onDetach();
        }
    }


    @Override
    public void bindOtherViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolderAd viewHolder = (ViewHolderAd) holder;
        boolean isAdFree = adConsent.isAdFree();

        // Both conditions must hold. Ad-free users, and users without ad consent, both take the
        // else branch.
        if (!isAdFree && consent.getAdConsent()) {
            // AdView should be visible
            viewHolder.container.setVisibility(View.VISIBLE);

            Content2 content = items.get(position);

            // Data of another type skips bindAd and applyStyle, so the holder keeps whatever ad
            // and style it last had.
            if (content.getData() instanceof AdData) {
                viewHolder.bindAd((AdData) content.getData());
                viewHolder.applyStyle(content.getStyleSheet());
            }
            // Visibility is decided here, and show tracking below fires only when the link ended
            // up visible.
            viewHolder.linkView.setVisibility(adConsent.isAdFree() ? View.GONE : View.VISIBLE);
            if (viewHolder.linkView.getVisibility() == View.VISIBLE) {
                // Track that the link is shown
                tracker.trackShow("link", viewHolder.linkView.getText().toString(), content.getId());
            }
            // Each bind sets a fresh listener that captures this position's content, replacing the
            // one from any earlier bind of the recycled holder.
            viewHolder.linkView.setOnClickListener(view -> {
                onLinkClicked(viewHolder, content, view);
            });
        } else {
            Logger2.log("AdView! - Hiding ad!");
            // Hide the AdView when ad-free or without consent
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.container.removeAllViews();

            // This second log is written whenever consent is off, whether or not the user is also
            // ad-free.
            if (!consent.getAdConsent()) {
                Logger2.log("Ad is visible after user revoked consent. Shouldn't happen, this page didn't reload. Investigate...");
            }
        }
    }
}
