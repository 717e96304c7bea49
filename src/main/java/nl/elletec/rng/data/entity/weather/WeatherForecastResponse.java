package nl.elletec.rng.data.entity.weather;

import hm.c_2;

import java.util.List;

public class WeatherForecastResponse {

  @c_2("days")
  protected List<WeatherForecastDay> _days;

  /**
   * Returns the list itself; it is null unless days were set.
   */
  public List<WeatherForecastDay> getDays() {
    return _days;
  }
}
