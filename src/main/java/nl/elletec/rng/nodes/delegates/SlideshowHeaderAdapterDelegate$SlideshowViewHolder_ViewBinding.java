/*
 * Wires the slideshow header row's own views and share buttons into its view holder, on top of
 * what the parent slideshow binding already wires. The constructor lets the parent bind first,
 * then fills the holder's text and icon fields and attaches debounced click listeners that forward
 * to the holder's share handlers. unbind undoes this and hands off to the parent last.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.nodes.viewholders.SlideshowWithPreviewViewHolder_ViewBinding;
import nl.elletec.rtlnieuws.R;

public class SlideshowHeaderAdapterDelegate$SlideshowViewHolder_ViewBinding extends SlideshowWithPreviewViewHolder_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with
   * IllegalStateException.
   */
  private SlideshowHeaderAdapterDelegate.SlideshowViewHolder target;

  /**
   * view1 to view4 are kept only so unbind can detach their listeners; each stays null when the
   * layout lacks its button.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  public SlideshowHeaderAdapterDelegate$SlideshowViewHolder_ViewBinding(final SlideshowHeaderAdapterDelegate.SlideshowViewHolder target,
      View source) {
    // The parent binding must run first so the fields it owns are in place before this subclass
    // adds its own.
    super(target, source);
    this.target = target;

    // Title, chapeau and lead are required, and binding fails if the layout lacks them.
    // Author-and-date and date may be absent and are then left null, as may the maximize icon.
    target.title = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.chapeau = Utils.findRequiredViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
    target.authorAndDate = Utils.findOptionalViewAsType(source, R.id.authorAndDate, "field 'authorAndDate'", TextView.class);
    target.maximizeIcon = source.findViewById(R.id.maximizeIcon);
    target.lead = Utils.findRequiredViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    View view;
    // Each share button is optional: a listener is attached and the view remembered only when the
    // layout contains it, and the debouncing listener drops rapid repeat taps.
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      view1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onFacebookClicked();
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onTwitterClicked();
        }
      });
    }
    view = source.findViewById(R.id.whatsapp);
    if (view != null) {
      view3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onWhatsappClicked();
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      view4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View clicked) {
          target.onShareClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    final SlideshowHeaderAdapterDelegate.SlideshowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chapeau = null;
    target.authorAndDate = null;
    target.maximizeIcon = null;
    target.lead = null;
    target.date = null;

    if (view1 != null) {
      view1.setOnClickListener(null);
      view1 = null;
    }
    if (view2 != null) {
      view2.setOnClickListener(null);
      view2 = null;
    }
    if (view3 != null) {
      view3.setOnClickListener(null);
      view3 = null;
    }
    if (view4 != null) {
      view4.setOnClickListener(null);
      view4 = null;
    }

    // The parent is unbound last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
