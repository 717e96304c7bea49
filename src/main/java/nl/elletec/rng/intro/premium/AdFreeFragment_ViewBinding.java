/*
 * Butter Knife binding for the ad-free fragment. The constructor looks up each required view in
 * the inflated layout and assigns it to the fragment's fields. It wires the skip and premium
 * buttons to debounced click handlers and reads six colours into int fields. unbind reverses this
 * once: it clears the view fields and both click listeners, and a second call throws. The two
 * button views are also kept in fields of this class, so unbind can still detach their listeners
 * after the fragment's references are nulled.
 */
package nl.elletec.rng.intro.premium;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public final class AdFreeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null as its already-cleared
     * marker.
     */
    private AdFreeFragment target;

    /**
     * Kept here so unbind can remove the listener after the fragment's skipButton field has been
     * cleared.
     */
    private View skipButtonView;

    private View getPremiumButtonView;

    public AdFreeFragment_ViewBinding(AdFreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field in its
        // message, so a layout missing any of these views fails at bind time rather than on first
        // use.
        target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.adfree_title, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.premium_subtitle, "field 'subtitleText'", TextView.class);
        target.benefitOne = Utils.findRequiredViewAsType(source, R.id.premium_benefit_one, "field 'benefitOne'", TextView.class);
        target.benefitTwo = Utils.findRequiredViewAsType(source, R.id.premium_benefit_two, "field 'benefitTwo'", TextView.class);
        target.benefitThree = Utils.findRequiredViewAsType(source, R.id.premium_benefit_three, "field 'benefitThree'", TextView.class);
        // One lookup serves both the skipButton field and the click method, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.adfree_nothanks, "field 'skipButton' and method 'onSkipButtonClicked'");
        target.skipButton = Utils.castView(view, R.id.adfree_nothanks, "field 'skipButton'", Button.class);
        skipButtonView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Reached through DebouncingOnClickListener, so rapid repeat taps do not each call
                // the handler.
                target.onSkipButtonClicked();
            }
        });
        // Same pattern as the skip button: one view feeds the getPremiumButton field, the
        // onPremiumButton click and a kept reference.
        view = Utils.findRequiredView(source, R.id.get_adfree_button, "field 'getPremiumButton' and method 'onPremiumButton'");
        target.getPremiumButton = Utils.castView(view, R.id.get_adfree_button, "field 'getPremiumButton'", Button.class);
        getPremiumButtonView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPremiumButton();
            }
        });
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
        // Colours resolve through the source view's context, so they follow that context's
        // resources and theme.
        Context ctx = source.getContext();
        // These colour ints are set once here and are not reset by unbind.
        target.sectionBackgroundColorDark = ContextCompat.getColor(ctx, R.color.section_background_color_dark);
        target.sectionBackgroundColorLight = ContextCompat.getColor(ctx, R.color.section_background_color_light);
        target.introTextDark = ContextCompat.getColor(ctx, R.color.intro_text_dark);
        target.introTextLight = ContextCompat.getColor(ctx, R.color.intro_text_light);
        target.introTitleDark = ContextCompat.getColor(ctx, R.color.intro_title_dark);
        target.introTitleLight = ContextCompat.getColor(ctx, R.color.intro_title_light);
    }

    @Override
    public void unbind() {
        AdFreeFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any later call trips the guard above.
        this.target = null;

        target.parentView = null;
        target.titleText = null;
        target.subtitleText = null;
        target.benefitOne = null;
        target.benefitTwo = null;
        target.benefitThree = null;
        target.skipButton = null;
        target.getPremiumButton = null;
        target.headerImage = null;

        ((View)this.skipButtonView).setOnClickListener(null);
        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the fragment.
        this.skipButtonView = null;
        ((View)this.getPremiumButtonView).setOnClickListener(null);
        this.getPremiumButtonView = null;
    }
}
