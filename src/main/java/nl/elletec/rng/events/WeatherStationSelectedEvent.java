/*
 * Carries a WeatherStation reference, stored as given and returned unchanged by getWeatherStation.
 */
package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.weather.WeatherStation;

public class WeatherStationSelectedEvent {

    private WeatherStation _weatherStation;

    public WeatherStationSelectedEvent(WeatherStation w){
        _weatherStation = w;
    }

    public WeatherStation getWeatherStation(){
        return _weatherStation;
    }

}
