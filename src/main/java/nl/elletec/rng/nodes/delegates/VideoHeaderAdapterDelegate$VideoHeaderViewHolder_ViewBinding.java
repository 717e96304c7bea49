/*
 * Connects the video header view holder's fields to the views of its inflated layout and attaches
 * debounced click listeners that forward the lead-arrow and share-button taps to the holder. The
 * constructor does all lookups once per holder, and unbind undoes them. Optional lookups leave a
 * field null when the layout lacks that id. The image and video_header_container lookups are
 * required and fail the construction if missing. A binding can be unbound once; a second unbind
 * throws IllegalStateException.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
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

public class VideoHeaderAdapterDelegate$VideoHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private VideoHeaderAdapterDelegate.VideoHeaderViewHolder target;

  /**
   * Views that carry a click listener are kept so unbind can detach the listener; each stays null
   * when the layout has no such view.
   */
  private View whatsappView;

  private View facebookView;

  private View twitterView;

  private View shareView;

  private View openLeadArrowView;

  public VideoHeaderAdapterDelegate$VideoHeaderViewHolder_ViewBinding(
      final VideoHeaderAdapterDelegate.VideoHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookup: yields null instead of throwing when the id is absent, which is why the
    // holder null-checks these fields before use.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class
    );
    // Required lookup: a layout without this id aborts construction with an exception.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class
    );
    target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class
    );
    target.chapeauAndTitle = Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class
    );
    target.source = Utils.findOptionalViewAsType(source, R.id.source, "field 'source'", TextView.class
    );
    target.authorAndDate = Utils.findOptionalViewAsType(source, R.id.authorAndDate, "field 'authorAndDate'", TextView.class
    );
    target.dateTime = Utils.findOptionalViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class
    );
    // Plain lookup with no type check; null when the layout has no such view.
    target.playButton = source.findViewById(R.id.playButton);
    view = source.findViewById(R.id.openLeadArrow);
    // The view may be null here; the field then stays null and no listener is attached below.
    target.openLeadArrow = Utils.castView(view, R.id.openLeadArrow, "field 'openLeadArrow'", ImageView.class
    );
    if (view != null) {
      openLeadArrowView = view;
      // The debouncing listener ignores rapid repeat taps, so a double tap does not toggle the
      // lead twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onOpenLeadArrowClicked();
        }
      });
    }
    target.moreDataHolder = Utils.findOptionalViewAsType(source, R.id.moreDataHolder, "field 'moreDataHolder'", LinearLayout.class
    );
    target.titleHolder = source.findViewById(R.id.titleHolder);
    // Required lookup, like image; the holder uses it without null checks.
    target.video_header_container = Utils.findRequiredView(source, R.id.video_header_container, "field 'video_header_container'"
    );
    target.lead = Utils.findOptionalViewAsType(source, R.id.lead, "field 'lead'", TextView.class
    );
    target.postPlayOverlay = Utils.findOptionalViewAsType(source, R.id.postPlayOverlay, "field 'postPlayOverlay'", BasePostPlayOverlay.class
    );
    target.blurringView = Utils.findOptionalViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class
    );
    target.flowLayout = source.findViewById(R.id.flowLayout);
    target.socialNetworkHolder = source.findViewById(R.id.socialNetworkHolder);
    // The share buttons get no holder field; only their click listeners are bound.
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      facebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onFacebookClicked();
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      twitterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onTwitterClicked();
        }
      });
    }
    view = source.findViewById(R.id.whatsapp);
    if (view != null) {
      whatsappView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onWhatsappClicked();
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onShareClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Works on a local copy because the field is cleared before the holder's fields are nulled.
    VideoHeaderAdapterDelegate.VideoHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing first makes any later unbind hit the check above and throw.
    this.target = null;

    target.title = null;
    target.image = null;
    target.label = null;
    target.chapeauAndTitle = null;
    target.source = null;
    target.authorAndDate = null;
    target.dateTime = null;
    target.playButton = null;
    target.openLeadArrow = null;
    target.moreDataHolder = null;
    target.titleHolder = null;
    target.video_header_container = null;
    target.lead = null;
    target.postPlayOverlay = null;
    target.blurringView = null;
    target.flowLayout = null;
    target.socialNetworkHolder = null;

    // Detaching the listeners stops the views from keeping the holder reachable through the
    // anonymous listener classes.
    if (openLeadArrowView != null) {
      openLeadArrowView.setOnClickListener(null);
      openLeadArrowView = null;
    }
    if (facebookView != null) {
      facebookView.setOnClickListener(null);
      facebookView = null;
    }
    if (twitterView != null) {
      twitterView.setOnClickListener(null);
      twitterView = null;
    }
    if (whatsappView != null) {
      whatsappView.setOnClickListener(null);
      whatsappView = null;
    }
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
  }
}
