package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class ImageAdapterDelegate$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageAdapterDelegate.ImageViewHolder target;

  @UiThread
  public ImageAdapterDelegate$ImageViewHolder_ViewBinding(ImageAdapterDelegate.ImageViewHolder target, View source) {
    this.target = target;

    // image and caption are required, so a layout missing either id makes this constructor throw.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.copyright = Utils.findOptionalViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapterDelegate.ImageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.image = null;
    target.caption = null;
    target.copyright = null;
  }
}
