/*
 * Callback through which a WeatherFragment is handed to its implementor.
 */
package app.weather;

import nl.elletec.rng.weather.WeatherFragment;

public interface WeatherFragmentCallback {
  void bindFragment (WeatherFragment fragment);
}
