/*
 * Binds an ArticleViewHolder's title and number text views by id and routes clicks on parentView
 * to onParentClicked through a debouncing listener. The clickable view is kept in a field so
 * unbind can detach that listener later. unbind clears the target's fields and may run only once
 * per binding.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public class TrendingArticlesAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private TrendingArticlesAdapter.ArticleViewHolder target;

  private View view7f0a0348;

  public TrendingArticlesAdapter$ArticleViewHolder_ViewBinding(
      final TrendingArticlesAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not a TextView,
    // naming the field in the message.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._number = Utils.findRequiredViewAsType(source, R.id.number, "field '_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentView, "method 'onParentClicked'");
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrendingArticlesAdapter.ArticleViewHolder target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._number = null;

    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
  }
}
