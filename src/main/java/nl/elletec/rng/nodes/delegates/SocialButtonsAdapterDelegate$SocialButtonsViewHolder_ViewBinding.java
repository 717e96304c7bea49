/*
 * Connects the social-sharing row's buttons to its view holder. The constructor stores the
 * facebook, whatsapp and holder views in the target's fields and gives each share button a
 * debounced click listener that calls the matching handler. unbind clears those fields and
 * detaches the listeners. Facebook and Twitter are required, and the other buttons are optional.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class SocialButtonsAdapterDelegate$SocialButtonsViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call throws IllegalStateException.
   */
  private SocialButtonsAdapterDelegate.SocialButtonsViewHolder target;

  /**
   * There is one field per wired button, kept only to detach its listener. view2 and view3 are
   * always set, and the rest stay null when their button is missing.
   */
  private View view2;

  private View view6;

  private View view3;

  private View view4;

  private View view5;

  private View view1;

  public SocialButtonsAdapterDelegate$SocialButtonsViewHolder_ViewBinding(final SocialButtonsAdapterDelegate.SocialButtonsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Facebook is required: binding fails here if the layout has no facebook view.
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookClicked'");
    target.facebook = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onFacebookClicked();
      }
    });
    view = source.findViewById(R.id.whatsapp);
    // whatsapp is assigned even when null, so the holder must check it before use.
    target.whatsapp = view;
    if (view != null) {
      view6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onWhatsappClicked();
        }
      });
    }
    target.socialNetworkHolder = Utils.findOptionalViewAsType(source, R.id.socialNetworkHolder, "field 'socialNetworkHolder'", LinearLayout.class);
    // Twitter gets a listener but no holder field; like Facebook, it is required.
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onTwitterClicked();
      }
    });
    view = source.findViewById(R.id.linkedin);
    if (view != null) {
      view4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onLinkedInClicked();
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      view5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onShareClicked();
        }
      });
    }
    view = source.findViewById(R.id.email);
    if (view != null) {
      view1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onEmailClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    final SocialButtonsAdapterDelegate.SocialButtonsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebook = null;
    target.whatsapp = null;
    target.socialNetworkHolder = null;

    // view2 and view3 need no null check, because the constructor only gets past their lookups
    // when both views exist.
    view2.setOnClickListener(null);
    view2 = null;
    if (view6 != null) {
      view6.setOnClickListener(null);
      view6 = null;
    }
    view3.setOnClickListener(null);
    view3 = null;
    if (view4 != null) {
      view4.setOnClickListener(null);
      view4 = null;
    }
    if (view5 != null) {
      view5.setOnClickListener(null);
      view5 = null;
    }
    if (view1 != null) {
      view1.setOnClickListener(null);
      view1 = null;
    }
  }
}
