/*
 * Binds ArticleTagsViewHolder by looking up the required FlowLayout by id. It also reads the
 * article_tags_text_size dimension, in pixels, into _articleTagsTextSize, which createTagView uses
 * as the text size.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

import org.apmem.tools.layouts.FlowLayout;

public class ArticleTagsViewHolder_ViewBinding implements Unbinder {
  private ArticleTagsViewHolder target;

  public ArticleTagsViewHolder_ViewBinding(ArticleTagsViewHolder target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    Context context = source.getContext();
    Resources resources = context.getResources();
    target._articleTagsTextSize = resources.getDimension(R.dimen.article_tags_text_size);
  }

  @Override
  public void unbind() {
    ArticleTagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the text size is a plain float and keeps its value.
    target.flowLayout = null;
  }
}
