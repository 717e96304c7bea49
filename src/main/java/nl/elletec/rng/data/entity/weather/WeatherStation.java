/*
 * Gson-mapped station with an id, a station id and a name; the field initializers set defaults,
 * which remain when an instance is made without JSON or a key is missing.
 */
package nl.elletec.rng.data.entity.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherStation {

  @SerializedName("id")
  protected int _id = 2745912;

  @SerializedName("weatherstationid")
  protected int _weatherstationid = 6260;

  @SerializedName("name")
  protected String _name = "Utrecht";

  public int getId() {
    return _id;
  }

  public String getName() {
    return _name;
  }

  public int getWeatherStationId() {
    return _weatherstationid;
  }
}
