package nl.elletec.rng.weather.delegates;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

/**
 * Connects the station search field to the AutoCompleteTextView with id searchInput, throwing if
 * that view is missing or has another type. unbind clears the field and throws
 * IllegalStateException if called a second time.
 */
public class WeatherSearchBarAdapterDelegate$SearchBarViewHolder_ViewBinding implements Unbinder {
  private WeatherSearchBarAdapterDelegate.SearchBarViewHolder target;

  public WeatherSearchBarAdapterDelegate$SearchBarViewHolder_ViewBinding(
      WeatherSearchBarAdapterDelegate.SearchBarViewHolder target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.searchInput, "field 'searchInput'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    WeatherSearchBarAdapterDelegate.SearchBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
  }
}
