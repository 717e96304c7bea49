package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class PollHeaderAdapterDelegate$PollHeaderViewHolder_ViewBinding implements Unbinder {
  private PollHeaderAdapterDelegate.PollHeaderViewHolder target;

  public PollHeaderAdapterDelegate$PollHeaderViewHolder_ViewBinding(
      final PollHeaderAdapterDelegate.PollHeaderViewHolder target,
      View source) {
    this.target = target;

    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
    target._label = Utils.findOptionalViewAsType(source, R.id.label, "field '_label'", TextView.class);
    target._title = Utils.findOptionalViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._date = Utils.findOptionalViewAsType(source, R.id.date, "field '_date'", TextView.class);
    target._copyright = Utils.findOptionalViewAsType(source, R.id.copyright, "field '_copyright'", TextView.class);
    // The two holder views use plain findViewById, so their type is not checked and a missing id
    // just leaves null.
    target._labelHolder = source.findViewById(R.id.labelHolder);
    target._titleHolder = source.findViewById(R.id.titleHolder);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    PollHeaderAdapterDelegate.PollHeaderViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target._parentView = null;
    target._label = null;
    target._title = null;
    target._date = null;
    target._copyright = null;
    target._labelHolder = null;
    target._titleHolder = null;
    target.image = null;
  }
}
