/*
 * Gson-mapped text pair, "body" and "description", each returned as is and null when its key is
 * absent.
 */
package nl.elletec.rng.data.entity.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherData {

  @SerializedName("body")
  protected String _body;

  @SerializedName("description")
  protected String _description;

  public String getBody() {
    return _body;
  }

  public String getDescription() {
    return _description;
  }

}
