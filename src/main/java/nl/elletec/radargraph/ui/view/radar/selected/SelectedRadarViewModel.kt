/*
 * Holds the chosen radar layer and time span for a radar screen and publishes both as LiveData.
 * Construction selects the rain layer with the last stored rain span. selectRadar records the
 * layer, keeps the given span only if that layer offers it, posts the selection and then rebuilds
 * the span list. Outside radar mode the list drops spans without a graph.
 */
package nl.elletec.radargraph.ui.view.radar.selected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import selection.RadarSelection

import bounds.IsInBounds

import model.RadarLayerType
import model.TimeSpan
import model.ViewMode

import usecase.GetAvailableTimeSpans
import usecase.GetLastSelectedRainTimeSpan
import usecase.HasGraph

import mapper.TimeSpanModelMapper
import timespan.TimeSpanModel
import analytics.AnalyticsTimeSpanMapper
import preferences.Preferences

import logging.Logger

class SelectedRadarViewModel @Inject constructor(
  private val availableTimeSpans: GetAvailableTimeSpans,
  private val timeSpanModelMapper: TimeSpanModelMapper,
  getLastSelectedRainTimeSpan: GetLastSelectedRainTimeSpan,
  private val hasGraph: HasGraph,
  private val isInBounds: IsInBounds,
  private val analyticsTimeSpanMapper: AnalyticsTimeSpanMapper,
  private val preferences: Preferences
) : ViewModel() {

  /**
   * Assigned in init through selectRadar, so it is set once construction finishes.
   */
  lateinit var selectedRadar: RadarLayerType

  private val _selection = MutableLiveData<RadarSelection>()
  val selection: LiveData<RadarSelection> = _selection
  private val _timeSpans = MutableLiveData<List<TimeSpanModel>>()
  val timeSpans: LiveData<List<TimeSpanModel>> = _timeSpans

  /**
   * Read only inside publishTimeSpans; changing it does not republish the list.
   */
  var viewMode: ViewMode = ViewMode.RADAR

  init {
    val timeSpan = getLastSelectedRainTimeSpan.get()
    selectRadar(RadarLayerType.RAIN, timeSpan)
  }

  // Returns an empty list unless the list has more than [size] elements.
  fun <T> List<T>.keepIfExceeds(size: Int): List<T> = if (this.size <= size) emptyList() else this

  /**
   * Prefers NEXT_THREE_HOURS, else the first available span; an empty list makes first() throw.
   */
  fun defaultTimeSpan(radar: RadarLayerType): TimeSpan {
    val spans = availableTimeSpans.availableFor(radar)
    if (TimeSpan.NEXT_THREE_HOURS in spans) return TimeSpan.NEXT_THREE_HOURS
    return spans.first()
  }

  fun selectRadar(radar: RadarLayerType, timeSpan: TimeSpan?) {
    selectedRadar = radar
    preferences.storeRadarCount(radar)

    val validTimeSpans = availableTimeSpans.availableFor(radar)
    // A null span, or one the new layer does not offer, falls back to the default.
    val selectedSpan = when {
      timeSpan != null && timeSpan in validTimeSpans -> timeSpan
      else -> defaultTimeSpan(radar)
    }
    Logger.tag("~!").log("radar: $radar")
    _selection.value = RadarSelection(radar, selectedSpan)
    publishTimeSpans(radar, selectedSpan)
  }

  fun publishTimeSpans(radar: RadarLayerType, timeSpan: TimeSpan) {
    var available = availableTimeSpans.availableFor(radar)
    if (viewMode != ViewMode.RADAR) {
      available = available.filter { hasGraph.check(radar, it) }
    }

    // With one span or none the list is emptied; each model is mapped against the selected span.
    _timeSpans.value = available
      .keepIfExceeds(1)
      .map { timeSpanModelMapper.map(it, timeSpan) }
  }

}
