package nl.elletec.rng.data.entity.weather;

import hm.c_2;

/**
 * Both strings are returned as stored and stay null unless set.
 */
public class WeatherData {

  @c_2("body")
  protected String _body;

  @c_2("description")
  protected String _description;

  public String getBody() {
    return _body;
  }

  public String getDescription() {
    return _description;
  }

}
