/*
 * Extends the FollowableViewHolder binding with the four views of a column header. The parent
 * binding runs first, inside super. Then the author name, Twitter handle, round author image and
 * description are looked up. Each is required, so a layout missing one makes construction throw
 * IllegalStateException. unbind clears these fields before handing over to the parent's unbind.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.elletec.rng.nodes.viewholders.FollowableViewHolder_ViewBinding;
import nl.elletec.rtlnieuws.R;

public class ColumnHeaderAdapterDelegate$ColumnHeaderViewHolder_ViewBinding extends FollowableViewHolder_ViewBinding {
  /**
   * Kept separately from the parent binding's own reference, so this level can detect a repeated
   * unbind by itself.
   */
  private ColumnHeaderAdapterDelegate.ColumnHeaderViewHolder columnHeaderTarget;

  public ColumnHeaderAdapterDelegate$ColumnHeaderViewHolder_ViewBinding(ColumnHeaderAdapterDelegate.ColumnHeaderViewHolder target, View source) {
    super(target, source);

    this.columnHeaderTarget = target;

    target.authorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.authorsTwitter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.authorsTwitter, "field 'authorsTwitter'", TextView.class);
    target.authorsImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.authorsImage, "field 'authorsImage'", CircleImageView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnHeaderAdapterDelegate.ColumnHeaderViewHolder target = this.columnHeaderTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.columnHeaderTarget = null;

    target.authorName = null;
    target.authorsTwitter = null;
    target.authorsImage = null;
    target.description = null;

    super.unbind();
  }
}
