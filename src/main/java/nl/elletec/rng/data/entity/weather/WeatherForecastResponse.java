/*
 * Gson-mapped forecast answer whose "days" array becomes a list of WeatherForecastDay, null when
 * absent.
 */
package nl.elletec.rng.data.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherForecastResponse {

  @SerializedName("days")
  protected List<WeatherForecastDay> _days;

  public List<WeatherForecastDay> getDays() {
    return _days;
  }
}
