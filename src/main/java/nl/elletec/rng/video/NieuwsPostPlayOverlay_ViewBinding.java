/*
 * Extends the base binding with the overlay's duration, title and image views; the super
 * constructor first binds the base fields and click listeners. Unbinding clears this class's
 * fields before handing off to the base unbind.
 */
package nl.elletec.rng.video;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class NieuwsPostPlayOverlay_ViewBinding extends BasePostPlayOverlay_ViewBinding {
  private NieuwsPostPlayOverlay target6;

  public NieuwsPostPlayOverlay_ViewBinding(NieuwsPostPlayOverlay target6, View source) {
    super(target6, source);

    this.target6 = target6;

    target6.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    // Optional lookups leave the field null when the layout lacks the view, whereas duration is
    // required and throws if missing.
    target6.title = Utils.findOptionalViewAsType(source, R.id.nextVideoTitle, "field 'title'", TextView.class);
    target6.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    NieuwsPostPlayOverlay target6 = this.target6;
    // A second unbind throws rather than clearing the fields twice.
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target6.duration = null;
    target6.title = null;
    target6.image = null;

    super.unbind();
  }
}
