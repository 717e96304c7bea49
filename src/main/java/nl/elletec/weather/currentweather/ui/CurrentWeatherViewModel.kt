/*
 * Exposes the current location and its weather as state flows for a screen. A stored location
 * entity is turned into a point, or the default location when none is stored, and each point is
 * passed to the repository to fetch weather.
 */
package nl.elletec.weather.currentweather.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import geo.GeoPoint2
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import locationprefs.LocationPreferences
import locationprefs.toEntity
import locationprefs.toGeoPoint
import nl.elletec.rtnl.core.model.LocationDataEntity
import weatherdata.WeatherRepository
import weatherdata.defaultLocation
import weathermodel.Weather

/**
 * Both flows use SharingStarted.Eagerly in viewModelScope, so collection starts at construction
 * and lasts until the ViewModel is cleared.
 */
class CurrentWeatherViewModel @Inject constructor(
    private val locationPreferences: LocationPreferences,
    private val weatherRepository: WeatherRepository
) : ViewModel() {

    // Falls back to the default location when no location has been stored
    val locations: StateFlow<GeoPoint2?> = locationPreferences.location()
        .map { entity: LocationDataEntity? ->
            entity?.let { toGeoPoint(it) } ?: defaultLocation()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The null initial value of locations yields null here, which mapNotNull drops, so weather
     * stays null until the first real location has been fetched.
     */
    val weather: StateFlow<Weather?> = locations
        .mapNotNull { location: GeoPoint2? ->
            location?.let { weatherRepository.fetch(it) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only writes to preferences; locations and weather change only if the preferences flow emits
     * the new entity.
     */
    fun saveLocation(location: GeoPoint2) {
        locationPreferences.save(toEntity(location))
    }
}
