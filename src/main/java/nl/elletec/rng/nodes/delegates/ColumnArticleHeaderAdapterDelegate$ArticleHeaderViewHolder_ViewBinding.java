package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import g6.b_2;

import nl.elletec.rtlnieuws.R;

/**
 * Binds the article header fields and the optional author image click.
 */
public class ColumnArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding implements Unbinder {
  private ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target;

  private View authorsImageView;

  public ColumnArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding(final ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = g6.d_2.e(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.date = g6.d_2.c(source, R.id.date, "field 'date'", TextView.class);
    // Looked up once and reused for both the field and the listener. The listener is attached only
    // when the view exists, and the view is kept so unbind can detach it.
    view = source.findViewById(R.id.authorsImage);
    target.authorsImage = g6.d_2.b(view, R.id.authorsImage, "field 'authorsImage'", ImageView.class);
    if (view != null) {
      authorsImageView = view;
      view.setOnClickListener(new b_2() {
        @Override
        public void b(View clickedView) {
          target.onAuthorsImageClicked(clickedView);
        }
      });
    }
    target.lead = g6.d_2.e(source, R.id.lead, "field 'lead'", TextView.class);
    target.chapeau = g6.d_2.c(source, R.id.chapeau, "field 'chapeau'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target = this.target;
    // A second unbind throws. target is cleared before its fields are.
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
