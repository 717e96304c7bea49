/*
 * Extends the content fragment binding with the required pull-to-refresh list view and the control
 * bar height read from resources. On unbind, the list field is cleared before the superclass
 * unbinds its own fields, and a second unbind throws IllegalStateException.
 */
package nl.elletec.rng.weather;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rtlnieuws.R;

public final class WeatherFragment_ViewBinding extends ContentFragment_ViewBinding {
  private WeatherFragment target;

  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);

    // The height is read once in pixels, with getDimensionPixelSize rounding the dimension to an
    // int. unbind leaves this plain int in place.
    target.controlBarHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.control_bar_height);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.pullToRefreshRecyclerView = null;

    super.unbind();
  }
}
