package nl.elletec.rng.service;

import android.content.Context;

import java.util.List;

import nl.elletec.rng.data.api.client.WeatherClient;
import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;

import pt.b_2;

public class WeatherRepository {
    private final Context context;
    private final WeatherClient weatherClient;

    public WeatherRepository(Context context, WeatherClient weatherClient) {
        this.context = context;
        this.weatherClient = weatherClient;
    }

    public oq.p_2<WeatherActualResponse> getActualWeather(int stationId) {
        return weatherClient.getActual(stationId).c(b_2.c());
    }

    public oq.p_2<WeatherForecastResponse> getWeatherForecast(int stationId) {
        // The station id is appended to the forecast path, e.g. 6260 gives a path ending in
        // /forecast/6260.
        String url = "https://forecast.buienradar.nl/2.0/forecast/" + stationId;

        return weatherClient.getForecast(url).c(b_2.c());
    }

    public oq.p_2<WeatherData> getWeatherReport() {
        return weatherClient.getReport().c(b_2.c());
    }

    public oq.p_2<List<WeatherStation>> searchWeatherStations(String query) {
        // Unlike the other methods, this returns the client stream without c(b_2.c()).
        return weatherClient.search(query);
    }
}
