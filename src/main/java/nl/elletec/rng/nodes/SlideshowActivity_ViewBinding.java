/*
 * Butter Knife binding for SlideshowActivity: the constructor looks up each view under the given
 * source and assigns it to the activity's fields, and unbind undoes this. Only _pager and _summary
 * must exist; every other view may be missing and then stays null, so the activity null-checks
 * them. Click listeners go only on buttons that were found, and those views are kept so unbind can
 * remove the listeners.
 */
package nl.elletec.rng.nodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.OffsetCirclePageIndicator;
import nl.elletec.rtlnieuws.R;

public class SlideshowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone, and a second unbind throws.
   */
  private SlideshowActivity target;

  private View nextButtonView;

  private View previousButtonView;

  private View closeButtonView;

  public SlideshowActivity_ViewBinding(SlideshowActivity target, View source) {
    this.target = target;

    // _pager and _summary go through findRequiredViewAsType, and the activity uses them without
    // null checks.
    target._pager = Utils.findRequiredViewAsType(source, R.id.pager, "field '_pager'", ViewPager.class);
    target._pageIndicator = Utils.findOptionalViewAsType(source, R.id.pageIndicator, "field '_pageIndicator'", OffsetCirclePageIndicator.class);
    View view;
    view = source.findViewById(R.id.nextPageButton);
    // Class.cast(null) returns null, so a layout without this button leaves nextButton null and
    // attaches no listener.
    target.nextButton = Utils.castView(view, R.id.nextPageButton, "field 'nextButton'", ImageView.class);
    if (view != null) {
      nextButtonView = view;
      // DebouncingOnClickListener ignores further clicks posted in the same frame, so a fast
      // double tap on next moves the pager one page.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onNextClicked();
        }
      });
    }
    view = source.findViewById(R.id.previuosPageButton);
    target.previousButton = Utils.castView(view, R.id.previuosPageButton, "field 'previousButton'", ImageView.class);
    if (view != null) {
      previousButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onPreviousClicked();
        }
      });
    }
    target._title = Utils.findOptionalViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._summary = Utils.findRequiredViewAsType(source, R.id.summary, "field '_summary'", TextView.class);
    target._rotate = Utils.findOptionalViewAsType(source, R.id.rotate, "field '_rotate'", TextView.class);
    // Plain findViewById with no type check, so a missing infoBox or progressBarWrapper stays
    // null.
    target._infoBox = source.findViewById(R.id.infoBox);
    view = source.findViewById(R.id.closeButton);
    target._closeButton = view;
    if (view != null) {
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onCloseButtonClicked();
        }
      });
    }
    target._progressBarWrapper = source.findViewById(R.id.progressBarWrapper);
  }

  @Override
  public void unbind() {
    SlideshowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target._pager = null;
    target._pageIndicator = null;
    target.nextButton = null;
    target.previousButton = null;
    target._title = null;
    target._summary = null;
    target._rotate = null;
    target._infoBox = null;
    target._closeButton = null;
    target._progressBarWrapper = null;

    // Each listener is removed only if the constructor attached it. The view reference is then
    // dropped so it is not held after unbind.
    if (nextButtonView != null) {
      nextButtonView.setOnClickListener(null);
      nextButtonView = null;
    }
    if (previousButtonView != null) {
      previousButtonView.setOnClickListener(null);
      previousButtonView = null;
    }
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
