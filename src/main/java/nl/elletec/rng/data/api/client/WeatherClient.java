package nl.elletec.rng.data.api.client;

import java.util.List;

import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;

import oq.p_2;

import qw.f_2;
import qw.s_2;
import qw.t_2;
import qw.y_2;

public interface WeatherClient {

  @f_2("/data/location/1.1/search")
  p_2<List<WeatherStation>> search(@t_2("query") String query);

  /**
   * id is an int that fills {id} in the path.
   */
  @f_2("/data/actual/1.0/weatherstation/{id}")
  p_2<WeatherActualResponse> getActual(@s_2("id") int id);

  /**
   * Unlike getActual, there is no fixed path here; location must be a whole address.
   */
  @f_2
  p_2<WeatherForecastResponse> getForecast(@y_2 String location);

  @f_2("/data/content/1.1/weatherreport/nl")
  p_2<WeatherData> getReport();
}
