/*
 * Looks up each view the taxonomy header holder needs inside the inflated item view and stores it
 * in that holder's public fields, after the parent binding has bound the follow views. Required
 * lookups fail if the view is absent. Optional ones, and the plain findViewById for
 * followButtonBlock, leave the field null instead. unbind nulls every field, then lets the parent
 * clear its own. A second unbind call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.elletec.rng.nodes.viewholders.FollowableViewHolder_ViewBinding;
import nl.elletec.rtlnieuws.R;

import org.apmem.tools.layouts.FlowLayout;

public class TaxonomyHeaderAdapterDelegate$TaxonomyHeaderViewHolder_ViewBinding extends FollowableViewHolder_ViewBinding {

  private TaxonomyHeaderAdapterDelegate.TaxonomyHeaderViewHolder target;

  public TaxonomyHeaderAdapterDelegate$TaxonomyHeaderViewHolder_ViewBinding(TaxonomyHeaderAdapterDelegate.TaxonomyHeaderViewHolder target,
      View source) {
    // The parent constructor runs first, so the follow-related fields are bound before the header
    // fields below.
    super(target, source);
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // twitterName and flowLayout may be missing from the layout, and the field is then null; this
    // is why the delegate checks flowLayout for null before rendering tags.
    target.twitterName = Utils.findOptionalViewAsType(source, R.id.twitterName, "field 'twitterName'", TextView.class);
    target.flowLayout = Utils.findOptionalViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.followButtonBlock = source.findViewById(R.id.followButtonBlock);
    target.crumbsView = Utils.findRequiredViewAsType(source, R.id.crumbsView, "field 'crumbsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaxonomyHeaderAdapterDelegate.TaxonomyHeaderViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.headerTitle = null;
    target.text = null;
    target.twitterName = null;
    target.flowLayout = null;
    target.followButtonBlock = null;
    target.crumbsView = null;

    // The parent is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
