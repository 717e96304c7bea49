/*
 * Declares Retrofit calls for weather. They cover station search by text, current readings for a
 * station id placed in the path, a forecast fetched from an address the caller gives, and a
 * national weather report.
 */
package nl.elletec.rng.data.api.client;

import java.util.List;

import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WeatherClient {

  @GET("/data/location/1.1/search")
  Single<List<WeatherStation>> search(@Query("query") String query);

  @GET("/data/actual/1.0/weatherstation/{id}")
  Single<WeatherActualResponse> getActual(@Path("id") int id);

  /**
   * The location argument is used as the whole request address, not as a search term.
   */
  @GET
  Single<WeatherForecastResponse> getForecast(@Url String location);

  @GET("/data/content/1.1/weatherreport/nl")
  Single<WeatherData> getReport();
}
