/*
 * Connects a bundle header view holder's fields to the views found under a root view, and routes
 * those views' click and checked-change events to the holder's handler methods. The constructor
 * looks up each view by id and stores it on the holder. Only backgroundImage goes through
 * findRequiredViewAsType, which fails when the view is missing; every other field is left null
 * when its id is absent from the layout. Views that receive listeners are also kept in private
 * fields, so that unbind can detach exactly those listeners and clear every holder field it set.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class BundleHeaderAdapterDelegate$BundleHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and a null here is how a repeated unbind
   * is detected.
   */
  private BundleHeaderAdapterDelegate.BundleHeaderViewHolder target;

  /**
   * Each of these fields keeps the view that a listener was attached to, so unbind can remove that
   * listener. It stays null when the id was not found.
   */
  private View viewInfoCircle;

  private View viewFollowButton;

  private View viewFacebook;

  private View viewTwitter;

  private View viewWhatsapp;

  private View viewShare;

  public BundleHeaderAdapterDelegate$BundleHeaderViewHolder_ViewBinding(final BundleHeaderAdapterDelegate.BundleHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in lookup error messages. Optional lookups return null when the
    // id is absent instead of failing.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.brandedLabel = Utils.findOptionalViewAsType(source, R.id.brandedLabel, "field 'brandedLabel'", TextView.class);
    // The only required lookup, so every layout bound by this class must contain a backgroundImage
    // of this type.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", AspectRatioImageView.class);
    // Plain findViewById is enough here because the field is typed as View, and it stores null
    // when the view is missing.
    target.followButtonBlock = source.findViewById(R.id.followButtonBlock);
    target.logoImage = Utils.findOptionalViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    target.brandedBox = source.findViewById(R.id.brandedBox);
    target.lead = Utils.findOptionalViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
    target.articleLeadBottom = Utils.findOptionalViewAsType(source, R.id.articleLeadBottom, "field 'articleLeadBottom'", TextView.class);
    // The field is a plain View, but the listener needs a cast to CompoundButton, so any layout
    // that contains this id must use a checkable widget for it.
    view = source.findViewById(R.id.infoCircle);
    target.infoCircle = view;
    if (view != null) {
      viewInfoCircle = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.infoCircleClicked(isChecked);
        }
      });
    }
    target.caption = Utils.findOptionalViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.copyright = Utils.findOptionalViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.gradient = source.findViewById(R.id.gradient);
    target.chapeau = Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
    target.chapeauAndTitle = Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
    view = source.findViewById(R.id.followButton);
    // castView types the found view as a Button; the null check below still guards the listener
    // when the id is absent.
    target.followButton = Utils.castView(view, R.id.followButton, "field 'followButton'", Button.class);
    if (view != null) {
      viewFollowButton = view;
      // A debouncing listener ignores a click that follows another too closely, which keeps a
      // double tap from sending two follow requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFollowButtonClicked();
        }
      });
    }
    target.bottomGradient = source.findViewById(R.id.bottomGradient);
    target.brightStuffBadge = source.findViewById(R.id.brightStuffBadge);
    // The share buttons are only wired to handlers; no holder field refers to them.
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      viewFacebook = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFacebookClicked();
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      viewTwitter = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTwitterClicked();
        }
      });
    }
    view = source.findViewById(R.id.whatsapp);
    if (view != null) {
      viewWhatsapp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onWhatsappClicked();
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      viewShare = view;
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
    BundleHeaderAdapterDelegate.BundleHeaderViewHolder target = this.target;
    // The first unbind clears target, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.brandedLabel = null;
    target.backgroundImage = null;
    target.followButtonBlock = null;
    target.logoImage = null;
    target.brandedBox = null;
    target.lead = null;
    target.articleLeadBottom = null;
    target.infoCircle = null;
    target.caption = null;
    target.copyright = null;
    target.gradient = null;
    target.chapeau = null;
    target.chapeauAndTitle = null;
    target.followButton = null;
    target.bottomGradient = null;
    target.brightStuffBadge = null;

    // Removing the listeners drops the views' references to the holder, which the anonymous
    // listeners capture through target.
    if (viewInfoCircle != null) {
      ((CompoundButton) viewInfoCircle).setOnCheckedChangeListener(null);
      viewInfoCircle = null;
    }
    if (viewFollowButton != null) {
      viewFollowButton.setOnClickListener(null);
      viewFollowButton = null;
    }
    if (viewFacebook != null) {
      viewFacebook.setOnClickListener(null);
      viewFacebook = null;
    }
    if (viewTwitter != null) {
      viewTwitter.setOnClickListener(null);
      viewTwitter = null;
    }
    if (viewWhatsapp != null) {
      viewWhatsapp.setOnClickListener(null);
      viewWhatsapp = null;
    }
    if (viewShare != null) {
      viewShare.setOnClickListener(null);
      viewShare = null;
    }
  }
}
