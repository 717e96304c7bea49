/*
 * Binds an ArticleHeaderViewHolder to its layout's views and undoes that binding on unbind. Title
 * and lead are required, so the constructor throws IllegalStateException when either is missing;
 * date, chapeau and the authors image are optional. The authors image gets a debounced click
 * listener that calls onAuthorsImageClicked. That view is kept so unbind can remove the listener.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import nl.elletec.rtlnieuws.R;

public class ColumnArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding implements Unbinder {
  private ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target;

  private View authorsImageView;

  public ColumnArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding(final ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.date = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = source.findViewById(R.id.authorsImage);
    // castView leaves the field null when findViewById found nothing, so the image is optional
    // like date and chapeau; the same view reference then receives the listener.
    target.authorsImage = butterknife.internal.Utils.castView(view, R.id.authorsImage, "field 'authorsImage'", ImageView.class);
    if (view != null) {
      authorsImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onAuthorsImageClicked(clickedView);
        }
      });
    }
    target.lead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
    target.chapeau = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.authorsImage = null;
    target.lead = null;
    target.chapeau = null;

    if (authorsImageView != null) {
      authorsImageView.setOnClickListener(null);
      authorsImageView = null;
    }
  }
}
