/*
 * Holds the weather screen's state. The forecast follows the stored location, or the default point
 * when none is stored. Search text set through setSearchInput is debounced and turned into results
 * by SearchFlow calling back into updateSearch. Consent, ad-free and ad state come straight from
 * their services, and the track methods log analytics events tagged with the web platform.
 */
package nl.elletec.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c10.CityForecast
import c10.WeatherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.GeoPoint
import javax.inject.Inject
import k10.LocationPreferences
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kz.AdManager
import l10.SearchResult
import lz.AnalyticsService
import mz.ActionType
import mz.AnalyticsEvent
import mz.AnalyticsSource
import mz.ElementName
import mz.ElementType
import mz.EventScreen
import mz.EventType
import pz.ConsentService
import rz.AdFreeManager
import ab.AdState

@HiltViewModel
class WeatherViewModel @Inject constructor(
  locationPreferences: LocationPreferences,
  private val weatherRepository: WeatherRepository,
  consentService: ConsentService,
  private val dpgAdManager: AdManager,
  adFreeManager: AdFreeManager,
  private val analyticsService: AnalyticsService,
) : ViewModel() {

  /**
   * Null until the first location is mapped; Eagerly starts collecting as soon as the model is
   * created.
   */
  private val geoPoint: StateFlow<GeoPoint?> =
      LocationMapFlow(locationPreferences.currentLocation())
          .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * filterNotNull skips the initial null, and flatMapLatest cancels the previous location's
   * forecast flow when a new point arrives.
   */
  val forecast: StateFlow<CityForecast?> =
      geoPoint
          .filterNotNull()
          .flatMapLatest(weatherRepository::forecast)
          .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  val consentStates: StateFlow<Map<ConsentService.Category, Boolean>> = consentService.consentStates()
  val consentLabels: StateFlow<String> = consentService.consentLabels()

  /**
   * Read from the ad manager on each access, not stored.
   */
  val adState: AdState
    get() = dpgAdManager.adState()

  val adFree: StateFlow<Boolean> = adFreeManager.adFreeState()

  private val searchInput = MutableStateFlow("")
  val searchQuery: StateFlow<String> = searchInput.asStateFlow()

  /**
   * Lazily starts only when searchResult is first collected. With the 300 ms debounce, typing
   * "Am", "Ams" and "Amst" within 300 ms yields one search, for "Amst". Because searchInput is a
   * StateFlow, an unchanged value is not emitted again.
   */
  @OptIn(FlowPreview::class)
  val searchResult: StateFlow<SearchResult> =
      SearchFlow(searchInput.debounce(300), this)
          .stateIn(viewModelScope, SharingStarted.Lazily, SearchResult.Idle)

  /**
   * Trimming applies only to the length check, so the untrimmed input goes to the repository. " a
   * " trims to "a" and gives Idle without any query. "ut" is searched, and an empty list gives
   * Empty.
   */
  internal suspend fun updateSearch(input: String): SearchResult = when {
    input.trim().length < 2 -> SearchResult.Idle
    else -> weatherRepository.search(input).takeIf { it.isNotEmpty() }?.let { SearchResult.Results(it) } ?: SearchResult.Empty
  }

  fun setSearchInput(input: String) {
    searchInput.value = input
  }

  fun trackScreenView() {
    analyticsService.log(AnalyticsEvent(eventType = EventType.SCREEN_VIEW, screen = EventScreen.WEATHER, platform = AnalyticsSource.Platform.WEB))
  }

  fun trackFindLocationClick() {
    analyticsService.log(
        AnalyticsEvent(
            eventType = EventType.WEATHER_LOCATION_BAR, platform = AnalyticsSource.Platform.WEB, screen = EventScreen.WEATHER,
            action = ActionType.CLICK, element = ElementName.WEATHER_SEARCH_LOCATION, elementType = ElementType.LOCATION_BAR,
        ),
    )
  }

  /**
   * The label is sent as the event text and the URL as its link type.
   */
  fun trackButtonClick(elementLabel: String, url: String) {
    analyticsService.log(
        AnalyticsEvent(
            eventType = EventType.WEATHER_BUTTON, platform = AnalyticsSource.Platform.WEB, screen = EventScreen.WEATHER,
            action = ActionType.CLICK, element = ElementName.BUTTON, elementType = ElementType.BUTTON, text = elementLabel,
            linkType = url,
        ),
    )
  }
}
