package nl.elletec.rng.data.entity.weather;

import hm.c_2;

public class WeatherStation {

  /**
   * These initial values stay in place unless the fields are set elsewhere, so the getters do not
   * start out as 0 or null.
   */
  @c_2("id")
  protected int _id = 2745912;

  @c_2("weatherstationid")
  protected int _weatherstationid = 6260;

  @c_2("name")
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
