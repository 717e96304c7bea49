package nl.elletec.rng.data.entity.weather;

import hm.c_2;

public class WeatherActualResponse {

  /**
   * Temperature keeps its fraction as a float. The other numeric fields are int and read as 0 when
   * unset.
   */
  @c_2("temperature")
  protected float _temperature;

  @c_2("mintemperature")
  protected int _minTemperature;

  @c_2("windspeedBft")
  protected int _windspeedBft;

  @c_2("iconcode")
  protected String _iconCode;

  @c_2("winddirection")
  protected String _windDirection;

  @c_2("winddirectiondegrees")
  protected int _windDirectionDegrees;

  public String getIconCode() {
    return _iconCode;
  }

  public float getTemperature() {
    return _temperature;
  }

  public String getWindDirection() {
    return _windDirection;
  }

  public int getWindDirectionDegrees() {
    return _windDirectionDegrees;
  }

  public int getWindspeedBft() {
    return _windspeedBft;
  }
}
