package nl.elletec.rng.nodes.delegates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class ReusableBlockParagraphAdapterDelegate$ReusableBLockViewHolder_ViewBinding implements Unbinder {
  private ReusableBlockParagraphAdapterDelegate.ReusableBLockViewHolder target;

  public ReusableBlockParagraphAdapterDelegate$ReusableBLockViewHolder_ViewBinding(ReusableBlockParagraphAdapterDelegate.ReusableBLockViewHolder target, View source) {
    this.target = target;
    Context context = source.getContext();
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyView'", TextView.class);
    target.reusableBlockPortraitWidth = context.getResources().getDimensionPixelSize(R.dimen.reusable_block_portrait_width);
  }

  @Override
  public void unbind() {
    ReusableBlockParagraphAdapterDelegate.ReusableBLockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageView = null;
    target.bodyView = null;
  }
}
