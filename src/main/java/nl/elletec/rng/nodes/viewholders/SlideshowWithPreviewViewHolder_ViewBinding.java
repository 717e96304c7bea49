package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class SlideshowWithPreviewViewHolder_ViewBinding implements Unbinder {
  private SlideshowWithPreviewViewHolder target;

  private View nextButtonView;

  private View previousButtonView;

  public SlideshowWithPreviewViewHolder_ViewBinding(final SlideshowWithPreviewViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextPageButton, "field 'nextButton'");
    target.nextButton = Utils.castView(view, R.id.nextPageButton, "field 'nextButton'", ImageView.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
    // thread, so two taps handled before that reset advance only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.previuosPageButton, "field 'previousButton'");
    target.previousButton = Utils.castView(view, R.id.previuosPageButton, "field 'previousButton'", ImageView.class);
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onPreviousClicked();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.copyright = Utils.findOptionalViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.linkView = Utils.findOptionalViewAsType(source, R.id.link, "field 'linkView'", TextView.class);
    target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.pagerPreview = Utils.findOptionalViewAsType(source, R.id.pager_preview, "field 'pagerPreview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SlideshowWithPreviewViewHolder target = this.target;
    // The first unbind clears target, so a repeat call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.previousButton = null;
    target.pager = null;
    target.copyright = null;
    target.linkView = null;
    target.text = null;
    target.pagerPreview = null;

    // No null check is needed here: both buttons are required, so a binding that was constructed
    // has set both views.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
  }
}
