/*
 * Wires each social button of a DashboardSocialButtonsViewHolder to its click handler and detaches
 * them all again on unbind. Every button is optional: the constructor looks up eight ids in turn,
 * and for each one found it keeps the view in a field and sets a debouncing listener that calls
 * the matching handler. unbind may run once; it clears the target and removes and forgets each
 * stored listener.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import nl.elletec.rtlnieuws.R;

public class DashboardSocialButtonsViewHolder_ViewBinding implements Unbinder {
  private DashboardSocialButtonsViewHolder target;

  /**
   * These eight fields exist only so unbind can detach listeners; each stays null when its button
   * is missing.
   */
  private View facebookView;
  private View youtubeView;
  private View instagramView;
  private View twitterView;
  private View googlePlusView;
  private View linkedInView;
  private View whatsappView;
  private View rssView;

  public DashboardSocialButtonsViewHolder_ViewBinding(DashboardSocialButtonsViewHolder target,
      View source) {
    // The listeners below capture the constructor's target parameter, not this field, so they keep
    // calling the holder until unbind removes them.
    this.target = target;

    // One local is reused for every lookup; each button is stored in its own field before the
    // local is overwritten.
    View view;
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      facebookView = view;
      // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not
      // open the link twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onFacebookClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      twitterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onTwitterClicked(clickedView);
        }
      });
    }
    // The google_plus button is wired to onGooglePlusClicked.
    view = source.findViewById(R.id.google_plus);
    if (view != null) {
      googlePlusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onGooglePlusClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.whatsapp);
    if (view != null) {
      whatsappView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onWhatsappClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.instagram);
    if (view != null) {
      instagramView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onInstagramClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.linkedin);
    if (view != null) {
      linkedInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onLinkedInClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.youtube);
    if (view != null) {
      youtubeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onYoutubeClicked(clickedView);
        }
      });
    }
    // The RSS button copies a link rather than opening it, as defined in the holder.
    view = source.findViewById(R.id.rss);
    if (view != null) {
      rssView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onRssClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Detaching each listener releases its reference to the holder; null fields belong to buttons
    // the layout did not contain.
    if (facebookView != null) {
      facebookView.setOnClickListener(null);
      facebookView = null;
    }
    if (twitterView != null) {
      twitterView.setOnClickListener(null);
      twitterView = null;
    }
    if (googlePlusView != null) {
      googlePlusView.setOnClickListener(null);
      googlePlusView = null;
    }
    if (whatsappView != null) {
      whatsappView.setOnClickListener(null);
      whatsappView = null;
    }
    if (instagramView != null) {
      instagramView.setOnClickListener(null);
      instagramView = null;
    }
    if (linkedInView != null) {
      linkedInView.setOnClickListener(null);
      linkedInView = null;
    }
    if (youtubeView != null) {
      youtubeView.setOnClickListener(null);
      youtubeView = null;
    }
    if (rssView != null) {
      rssView.setOnClickListener(null);
      rssView = null;
    }
  }
}
