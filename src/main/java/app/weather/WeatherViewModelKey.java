/*
 * A Dagger factory that supplies the weather view model's fully qualified class name, checked to
 * be non-null, as a String key.
 */
package app.weather;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherViewModelKey implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNull(
                WeatherViewModelNames.getViewModelClassName()
                );
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
