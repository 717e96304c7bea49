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
public class BlockSpecialAdapterDelegate$BlockSpecialViewHolder_ViewBinding implements Unbinder {
  private BlockSpecialAdapterDelegate.BlockSpecialViewHolder target;

  public BlockSpecialAdapterDelegate$BlockSpecialViewHolder_ViewBinding(BlockSpecialAdapterDelegate.BlockSpecialViewHolder target, View source) {
    this.target = target;
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subText = Utils.findOptionalViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.textBlock = Utils.findOptionalViewAsType(source, R.id.textBlock, "field 'textBlock'", View.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    BlockSpecialAdapterDelegate.BlockSpecialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.subText = null;
    target.textBlock = null;
    target.image = null;
  }
}
