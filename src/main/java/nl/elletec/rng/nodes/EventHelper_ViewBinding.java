/*
 * Binds EventHelper's fields. The constructor looks up the RecyclerView with id recyclerView in
 * source, failing when it is absent or of another type, and reads the sticky button margin in
 * pixels.
 */
package nl.elletec.rng.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public class EventHelper_ViewBinding implements Unbinder {
  private EventHelper target;

  public EventHelper_ViewBinding(EventHelper target, View source) {
    this.target = target;

    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target._eventStickyButtonMargin = res.getDimensionPixelSize(R.dimen.event_sticky_button_margin);
  }

  @Override
  public void unbind() {
    EventHelper target = this.target;
    // A second unbind throws; the margin field is left as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
  }
}
