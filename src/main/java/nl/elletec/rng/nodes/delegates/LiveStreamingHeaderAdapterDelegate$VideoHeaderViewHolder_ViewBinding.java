/*
 * Connects a live-stream header holder to its inflated layout and releases it again. The
 * constructor fills the holder's view fields and attaches click listeners to any social buttons
 * the layout contains, keeping references to those buttons. unbind() reverses both steps and may
 * run only once per binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fivehundredpx.android.blur.BlurringView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.video.BasePostPlayOverlay;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class LiveStreamingHeaderAdapterDelegate$VideoHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), so a null value marks the binding as already released.
     */
    private LiveStreamingHeaderAdapterDelegate.VideoHeaderViewHolder target;

    /**
     * Each button field stays null when the layout has no such view, and unbind() checks for null
     * before removing the listener.
     */
    private View facebookView;

    private View shareView;

    private View twitterView;

    private View whatsappView;

    public LiveStreamingHeaderAdapterDelegate$VideoHeaderViewHolder_ViewBinding(final LiveStreamingHeaderAdapterDelegate.VideoHeaderViewHolder target, View source) {
        this.target = target;

        // The optional lookups return null for views missing from the layout, so the holder must
        // null-check title, label and similar fields before using them. Required lookups such as
        // image throw instead.
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
        target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.chapeauAndTitle = Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
        target.source = Utils.findOptionalViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.authorAndDate = Utils.findOptionalViewAsType(source, R.id.authorAndDate, "field 'authorAndDate'", TextView.class);
        target.dateTime = Utils.findOptionalViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
        // Plain findViewById also gives null for an absent view, which matches the optional
        // lookups; playButton, titleHolder, flowLayout and socialNetworkHolder may therefore be
        // null.
        target.playButton = source.findViewById(R.id.playButton);
        target.moreDataHolder = Utils.findOptionalViewAsType(source, R.id.moreDataHolder, "field 'moreDataHolder'", LinearLayout.class);
        target.titleHolder = source.findViewById(R.id.titleHolder);
        target.video_header_container = Utils.findRequiredView(source, R.id.video_header_container, "field 'video_header_container'");
        target.lead = Utils.findOptionalViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
        target.postPlayOverlay = Utils.findOptionalViewAsType(source, R.id.postPlayOverlay, "field 'postPlayOverlay'", BasePostPlayOverlay.class);
        target.blurringView = Utils.findOptionalViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);

        target.flowLayout = source.findViewById(R.id.flowLayout);
        target.socialNetworkHolder = source.findViewById(R.id.socialNetworkHolder);
        View view;
        view = source.findViewById(R.id.facebook);
        if (view != null) {
            this.facebookView = view;
            // The debouncing listener drops repeated taps that come in before it re-enables
            // clicks, so one quick double tap does not start two shares.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onFacebookClicked();
                }
            });
        }
        view = source.findViewById(R.id.twitter);
        if (view != null) {
            this.twitterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onTwitterClicked();
                }
            });
        }
        view = source.findViewById(R.id.whatsapp);
        if (view != null) {
            this.whatsappView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onWhatsappClicked();
                }
            });
        }

        view = source.findViewById(R.id.share);
        if (view != null) {
            this.shareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onShareClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        LiveStreamingHeaderAdapterDelegate.VideoHeaderViewHolder target = this.target;
        // A second unbind() fails here instead of silently clearing fields that a newer binding
        // may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.image = null;
        target.label = null;
        target.chapeauAndTitle = null;
        target.source = null;
        target.authorAndDate = null;
        target.dateTime = null;
        target.playButton = null;
        target.moreDataHolder = null;
        target.titleHolder = null;
        target.video_header_container = null;
        target.lead = null;
        target.postPlayOverlay = null;
        target.blurringView = null;
        target.flowLayout = null;
        target.socialNetworkHolder = null;

        // Removing the listener breaks the button's reference to the anonymous listener and,
        // through it, to the holder.
        if (this.facebookView != null) {
            this.facebookView.setOnClickListener(null);
            this.facebookView = null;
        }
        if (this.twitterView != null) {
            this.twitterView.setOnClickListener(null);
            this.twitterView = null;
        }
        if (this.whatsappView != null) {
            this.whatsappView.setOnClickListener(null);
            this.whatsappView = null;
        }
        if (this.shareView != null) {
            this.shareView.setOnClickListener(null);
            this.shareView = null;
        }
    }
}
