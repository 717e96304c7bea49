/*
 * Connects the three view fields of a forecast item holder to the views with matching ids in the
 * item layout, and clears them again on unbind. findRequiredViewAsType throws if an id is missing
 * or its view has another type. unbind is allowed only once.
 */
package nl.elletec.rng.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class WeatherForecastListAdapter$WeatherForecastItemViewHolder_ViewBinding implements Unbinder {
  private WeatherForecastListAdapter.WeatherForecastItemViewHolder target;

  public WeatherForecastListAdapter$WeatherForecastItemViewHolder_ViewBinding(
      WeatherForecastListAdapter.WeatherForecastItemViewHolder target, View source) {
    this.target = target;

    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayView'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherForecastListAdapter.WeatherForecastItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind finds null and throws IllegalStateException
    // instead of silently clearing again.
    this.target = null;

    target.weatherIcon = null;
    target.dayView = null;
    target.temperature = null;
  }
}
