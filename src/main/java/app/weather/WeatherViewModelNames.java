/*
 * Holds the weather view model's fully qualified class name as a constant string.
 */
package app.weather;

public final class WeatherViewModelNames {
  public static String getViewModelClassName() {
    return "nl.elletec.rng.weather.WeatherViewModel";
  }
}
