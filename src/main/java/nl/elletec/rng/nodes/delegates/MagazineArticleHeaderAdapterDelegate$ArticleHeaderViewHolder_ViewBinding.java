/*
 * Wires a magazine article header's holder to its item view: the constructor finds the title,
 * image, lead and chapeau views by id, and unbind clears those four fields so the holder no longer
 * keeps the views; unbind is allowed only once.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class MagazineArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding implements Unbinder {
  private MagazineArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target;

  public MagazineArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding(MagazineArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target, View source) {
    this.target = target;
    // Every lookup here is required: a missing id or a view of the wrong class throws at binding
    // time, naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
    target.chapeau = Utils.findRequiredViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check on this target is what makes a second unbind throw instead of clearing the
    // holder again.
    MagazineArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.image = null;
    target.lead = null;
    target.chapeau = null;
  }
}
