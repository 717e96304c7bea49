package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import g6.b_2;
import g6.d_2;

import nl.elletec.rtlnieuws.R;

/**
 * Both page buttons get their click listeners without a null check here, and unbind detaches them
 * without one.
 */
public class SlideshowWithPreviewViewHolder_ViewBinding implements Unbinder {
  private SlideshowWithPreviewViewHolder target;

  private View nextButtonView;

  private View previousButtonView;

  public SlideshowWithPreviewViewHolder_ViewBinding(final SlideshowWithPreviewViewHolder target, View source) {
    this.target = target;

    View view;
    view = d_2.d(source, R.id.nextPageButton, "field 'nextButton'");
    target.nextButton = d_2.b(view, R.id.nextPageButton, "field 'nextButton'", ImageView.class);
    // The button view is kept so unbind can remove its listener.
    nextButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(
        View v
      ) {
        target.onNextClicked();
      }
    });
    view = d_2.d(source, R.id.previuosPageButton, "field 'previousButton'");
    target.previousButton = d_2.b(view, R.id.previuosPageButton, "field 'previousButton'", ImageView.class);
    previousButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(
        View v
      ) {
        target.onPreviousClicked();
      }
    });
    target.pager = d_2.e(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.copyright = d_2.c(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.linkView = d_2.c(source, R.id.link, "field 'linkView'", TextView.class);
    target.text = d_2.c(source, R.id.text, "field 'text'", TextView.class);
    target.pagerPreview = d_2.c(source, R.id.pager_preview, "field 'pagerPreview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SlideshowWithPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.previousButton = null;
    target.pager = null;
    target.copyright = null;
    target.linkView = null;
    target.text = null;
    target.pagerPreview = null;

    // The listeners are detached after the holder fields are cleared; these fields keep the views
    // reachable until then.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
  }
}
