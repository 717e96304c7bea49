/*
 * Connects a video holder to its layout. The image is required, must be an AspectRatioImageView,
 * and forwards clicks to onImageClicked; the title, subtitle, play controls, duration, premium
 * wall and live label are optional and stay null when missing. The premium login and register
 * buttons get debounced listeners only when present, and these buttons are kept in this binding's
 * own fields rather than on the holder. unbind clears every view field and detaches all attached
 * listeners.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
    private VideoViewHolder target;

    /**
     * Always non-null after the constructor, because the image view is required.
     */
    private View imageView;

    /**
     * Null when the layout has no login button; unbind checks it.
     */
    private View premiumLoginButton;

    /**
     * Null when the layout has no register button; unbind checks it.
     */
    private View premiumRegisterButton;

    public VideoViewHolder_ViewBinding(final VideoViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws when R.id.image is absent; the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClicked'");
        // Throws when the view at R.id.image is not an AspectRatioImageView.
        target.image = Utils.castView(view, R.id.image, "field 'image'", AspectRatioImageView.class);
        imageView = view;
        // The listener goes on the same view that backs the image field, so tapping the image
        // calls onImageClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onImageClicked();
            }
        });
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findOptionalViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.playButton = source.findViewById(R.id.playButton);
        target.playIcon = Utils.findOptionalViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
        target.duration = Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.premiumWall = source.findViewById(R.id.premiumWall);
        target.liveLabel = source.findViewById(R.id.liveLabel);
        // The login button has no holder field; only its click is wired.
        view = source.findViewById(R.id.premium_video_login_button);
        if (view != null) {
            premiumLoginButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onPremiumVideoLoginButtonClicked(clickedView);
                }
            });
        }
        // Wired like the login button and to the same kind of handler.
        view = source.findViewById(R.id.premium_video_register_button);
        if (view != null) {
            premiumRegisterButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onPremiumVideoRegisterButtonClicked(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind fails at the check above.
        this.target = null;

        target.image = null;
        target.title = null;
        target.subTitle = null;
        target.playButton = null;
        target.playIcon = null;
        target.duration = null;
        target.premiumWall = null;
        target.liveLabel = null;

        // No null check is needed: the constructor either set imageView or threw.
        imageView.setOnClickListener(null);
        imageView = null;
        // Each premium button is checked on its own because either may be missing from the layout.
        if (premiumLoginButton != null) {
            premiumLoginButton.setOnClickListener(null);
            premiumLoginButton = null;
        }
        if (premiumRegisterButton != null) {
            premiumRegisterButton.setOnClickListener(null);
            premiumRegisterButton = null;
        }
    }
}
