/*
 * Gson-mapped current weather: temperature, wind in Beaufort and degrees, wind direction text and
 * an icon code. Number fields read 0 when their key is missing, the same as a real zero.
 */
package nl.elletec.rng.data.entity.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherActualResponse {

  @SerializedName("temperature")
  protected float _temperature;

  /**
   * An int field, so Gson rejects a fractional JSON number here, unlike the float temperature
   * above.
   */
  @SerializedName("mintemperature")
  protected int _minTemperature;

  @SerializedName("windspeedBft")
  protected int _windspeedBft;

  @SerializedName("iconcode")
  protected String _iconCode;

  @SerializedName("winddirection")
  protected String _windDirection;

  @SerializedName("winddirectiondegrees")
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
