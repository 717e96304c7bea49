package app.weather;

import inject.Checks;
import inject.Factory;

public final class WeatherViewModelKey implements Factory<String> {
    public static String getViewModelKey() {
        // The key is exactly the view model class name from WeatherViewModelNames.
        return Checks.checkNotNull(
                WeatherViewModelNames.getViewModelClassName()
                );
    }
}
