/*
 * Exposes weather lookups (station search, forecast, current observations and a report) on top of
 * a WeatherClient that the constructor also passes to the parent repository. Three of the four
 * calls pipe the client's Single through ResponseHandler's shared transformer; station search
 * returns the client's Single unchanged.
 */
package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import java.util.List;

import nl.elletec.rng.data.api.client.WeatherClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;

/** The old graph's name for the weather repository, which the program's view holders take. */
public class WeatherService extends WeatherRepository {

    private final Context _context;
    private final WeatherClient _weatherClient;

    public WeatherService(Context context, WeatherClient weatherClient) {
        super(context, weatherClient);
        this._context = context;
        this._weatherClient = weatherClient;
    }

    /**
     * Unlike the other methods here, no ResponseHandler transformer is applied, so subscribers see
     * the client's stream as it comes.
     */
    public Single<List<WeatherStation>> search(String query) {
        return _weatherClient.search(query);
    }

    /**
     * The forecast URL is built here rather than by the client: a fixed base goes through
     * AppConfig.environmentUrl and the station id is appended as the last path segment.
     */
    public Single<WeatherForecastResponse> getForecast(int stationId) {
        return _weatherClient
                .getForecast(AppConfig.environmentUrl("https://forecast.buienradar.nl/2.0/forecast/") + stationId)
                .compose(ResponseHandler.singleTransformer());
    }

    public Single<WeatherActualResponse> getActual(int stationId) {
        return _weatherClient
                .getActual(stationId)
                .compose(ResponseHandler.singleTransformer());
    }

    public Single<WeatherData> getReport() {
        return _weatherClient
                .getReport()
                .compose(ResponseHandler.singleTransformer());
    }

}
