/*
 * Attaches a presenter holder's image, title and description views. The image is required, so
 * binding fails on a layout without it. Title and description are optional and may remain null,
 * which the delegate guards against. unbind clears all three fields and throws if called a second
 * time.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PresenterAdapterDelegate$PresenterViewHolder_ViewBinding implements Unbinder {
  private PresenterAdapterDelegate.PresenterViewHolder target;

  public PresenterAdapterDelegate$PresenterViewHolder_ViewBinding(
      final PresenterAdapterDelegate.PresenterViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PresenterAdapterDelegate.PresenterViewHolder target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.imageView = null;
    target.titleView = null;
    target.description = null;
  }
}
