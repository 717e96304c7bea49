/*
 * Connects the four container views of the combined weather card, namely the map, current weather,
 * forecast and forecast data, to their ids in the card layout. Each must exist and be a ViewGroup,
 * or the constructor throws. unbind clears the stored target before the fields, so a second call
 * throws IllegalStateException.
 */
package nl.elletec.rng.weather.delegates;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class WeatherCombinedAdapterDelegate$WeatherCombinedViewHolder_ViewBinding implements Unbinder {
  private WeatherCombinedAdapterDelegate.WeatherCombinedViewHolder target;

  public WeatherCombinedAdapterDelegate$WeatherCombinedViewHolder_ViewBinding(
      WeatherCombinedAdapterDelegate.WeatherCombinedViewHolder target, View source) {
    this.target = target;

    // Each lookup is checked against ViewGroup because the holder builds child holders on these
    // containers right after binding.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", ViewGroup.class);
    target.weatherActualView = Utils.findRequiredViewAsType(source, R.id.weatherActualView, "field 'weatherActualView'", ViewGroup.class);
    target.weatherForecastView = Utils.findRequiredViewAsType(source, R.id.weatherForecastView, "field 'weatherForecastView'", ViewGroup.class);
    target.weatherDataView = Utils.findRequiredViewAsType(source, R.id.weatherDataView, "field 'weatherDataView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WeatherCombinedAdapterDelegate.WeatherCombinedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.weatherActualView = null;
    target.weatherForecastView = null;
    target.weatherDataView = null;
  }
}
