/*
 * Wraps WeatherClient calls for current weather, forecasts, the weather report and station search
 * as Singles; three of the four are subscribed on the io scheduler.
 */
package nl.elletec.rng.service;

import android.content.Context;

import java.util.List;

import nl.elletec.rng.data.api.client.WeatherClient;
import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;

import io.reactivex.schedulers.Schedulers;

public class WeatherRepository {
    private final Context context;
    private final WeatherClient weatherClient;

    public WeatherRepository(Context context, WeatherClient weatherClient) {
        this.context = context;
        this.weatherClient = weatherClient;
    }

    public io.reactivex.Single<WeatherActualResponse> getActualWeather(int stationId) {
        return weatherClient.getActual(stationId).subscribeOn(Schedulers.io());
    }

    public io.reactivex.Single<WeatherForecastResponse> getWeatherForecast(int stationId) {
        String url = AppConfig.environmentUrl("https://forecast.buienradar.nl/2.0/forecast/") + stationId;

        return weatherClient.getForecast(url).subscribeOn(Schedulers.io());
    }

    public io.reactivex.Single<WeatherData> getWeatherReport() {
        // The report takes no station; like the two calls above, its results are not moved to the
        // main thread.
        return weatherClient.getReport().subscribeOn(Schedulers.io());
    }

    public io.reactivex.Single<List<WeatherStation>> searchWeatherStations(String query) {
        // Unlike the other methods, this returns the client stream without subscribeOn(Schedulers.io()).
        return weatherClient.search(query);
    }
}
