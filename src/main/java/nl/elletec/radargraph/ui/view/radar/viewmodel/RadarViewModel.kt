/*
 * Drives a radar screen that shows radar frames on a map and a forecast graph for one selected
 * radar layer, time span and location. Selection changes from updateSelection, selectRadar and
 * updateLocation all lead into refresh. refresh checks the location against the radar's bounds,
 * cancels the previous job and loads a radar definition. handleRadarDefinition then turns that
 * definition into graph or scrubber state and, when asked, into radar frames. Results reach the
 * view through LiveData, while the selection fields, inBounds, hasGraphData and graphTimes are
 * shared state that later steps read. Nothing loads until both a radar and a location have been
 * set.
 */
package nl.elletec.radargraph.ui.view.radar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import device.IsWatch

import extensions.distinctUntilChanged
import extensions.doNothing
import extensions.ifSuccess

import forecast.ForecastGraph

import forecastusecase.GetForecastGraph
import forecastusecase.GetForecastGraphOnSpecificDates

import geo.GeoPoint
import geo.IsInBounds

import graphmapper.GraphDisplayMapper
import graphmapper.ScrubberDisplayMapper

import interval.RefreshInterval

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.elletec.radargraph.domain.radar.model.BackgroundDefinition
import nl.elletec.radargraph.domain.radar.model.RadarData
import nl.elletec.radargraph.domain.radar.model.RadarDefinition

import outcome.DataResult
import outcome.onFailure
import outcome.onSuccess

import preferences.RadarGraphPreferences

import radarmapper.LegendButtonMapper
import radarmapper.RadarFrameModelMapper
import radarmapper.RadarModelMapper
import radarmapper.ZoomButtonDisplayMapper

import radarmodel.ButtonState
import radarmodel.LegendButtonDisplay
import radarmodel.MapMode
import radarmodel.MapProjection
import radarmodel.RadarFramesModel
import radarmodel.RadarModel
import radarmodel.RadarSelection
import radarmodel.TimeItem

import radartypes.RadarLayerType
import radartypes.TimeSpan
import radartypes.ViewMode

import radarusecase.GetBoundsForRadar
import radarusecase.GetRadarData
import radarusecase.GetRadarDefinition
import radarusecase.HasGraph
import radarusecase.HasNowFlagGraph
import radarusecase.HasSpecificDatesForGraph

import resources.ErrorMessages
import resources.RadarTexts

import snowplow.GetSnowPlowRadarInfo

import timeline.TimelineModel

import z30.g_2
import z30.k_2

/**
 * Use cases and mappers arrive through constructor injection; the ViewModel only orders the calls
 * and keeps the selection between them.
 */
class RadarViewModel @Inject constructor(
    private val refreshInterval: RefreshInterval,
    private val getRadarDefinition: GetRadarDefinition,
    private val getRadarData: GetRadarData,
    private val radarFrameModelMapper: RadarFrameModelMapper,
    private val radarModelMapper: RadarModelMapper,
    private val getForecastGraph: GetForecastGraph,
    private val getForecastGraphOnSpecificDates: GetForecastGraphOnSpecificDates,
    private val graphDisplayMapper: GraphDisplayMapper,
    private val scrubberDisplayMapper: ScrubberDisplayMapper,
    private val zoomButtonDisplayMapper: ZoomButtonDisplayMapper,
    private val hasGraph: HasGraph,
    private val hasSpecificDatesForGraph: HasSpecificDatesForGraph,
    private val isInBounds: IsInBounds,
    private val getBoundsForRadar: GetBoundsForRadar,
    private val hasNowFlagGraph: HasNowFlagGraph,
    private val legendButtonMapper: LegendButtonMapper,
    private val radarGraphPreferences: RadarGraphPreferences,
    private val isWatch: IsWatch,
    private val getSnowPlowRadarInfo: GetSnowPlowRadarInfo,
) : ViewModel() {

    /**
     * Holds the last definition that loaded successfully; resolveMapMode reads its background, so
     * before the first load the map mode falls back to RADAR.
     */
    private var currentRadarDefinition: RadarDefinition? = null

    private var radarDataJob: Job? = null
    /**
     * Each new request cancels the job it replaces. refreshJob covers the definition or graph
     * fetch, and definitionJob covers the graph handling and data fetch that follow it.
     */
    private var refreshJob: Job? = null
    private var definitionJob: Job? = null

    /**
     * All three stay null until set; fetchRadarForCurrentSelection turns any missing one into a
     * failed result.
     */
    private var selectedRadar: RadarLayerType? = null
    private var selectedTimeSpan: TimeSpan? = null
    private var selectedLocation: GeoPoint? = null

    private var viewMode: ViewMode =
        if (radarGraphPreferences.isGraphViewMode) ViewMode.GRAPH else ViewMode.RADAR

    /**
     * inBounds is recomputed on every refresh that has a location, and the refresh branches and
     * button state read it. hasGraphData is set once per selection.
     */
    private var inBounds: Boolean = false
    private var hasGraphData: Boolean = false

    private val _mapMode = MutableLiveData<MapMode>()
    private val mapMode: LiveData<MapMode> = _mapMode

    private val _uiState = MutableLiveData<RadarModel>()
    private val uiState: LiveData<RadarModel> = _uiState

    private val _radarFrames = MutableLiveData<RadarFramesModel?>()
    private val radarFrames: LiveData<RadarFramesModel?> = _radarFrames

    private val _timeline = MutableLiveData<TimelineModel>()
    private val timeline: LiveData<TimelineModel> = _timeline

    private val _graphState = MutableLiveData<GraphState>()
    private val graphState: LiveData<GraphState> = _graphState

    private val _isLoading = MutableLiveData<Boolean>()
    private val isLoading: LiveData<Boolean> = _isLoading.distinctUntilChanged()

    private val _graphEvent = MutableLiveData<Unit>()
    private val graphEvent: LiveData<Unit> = _graphEvent.distinctUntilChanged()

    private val _buttonState = MutableLiveData<ButtonState>()
    private val buttonState: LiveData<ButtonState> = _buttonState

    private val _locationInBounds = MutableLiveData<Boolean>()
    private val locationInBounds: LiveData<Boolean> = _locationInBounds

    private val _isRefreshing = MutableLiveData<Boolean>()
    private val isRefreshing: LiveData<Boolean> = _isRefreshing.distinctUntilChanged()

    /**
     * Holds the per-frame models built in handleRadarData, which selectGraphTime searches by time;
     * resetRadarState empties it.
     */
    private var graphTimes = emptyList<RadarModel.DataModel>()

    /**
     * Resetting first cancels the jobs for the old selection. hasGraphData must be set before
     * refresh, because the graph handling and updateButtons read it.
     */
    fun updateSelection(radar: RadarLayerType, timeSpan: TimeSpan) {
        resetRadarState()
        selectedRadar = radar
        selectedTimeSpan = timeSpan
        hasGraphData = hasGraph(radar, timeSpan)
        refresh()
    }

    /**
     * A missing selection piece becomes a failed result carrying a NullPointerException rather
     * than a throw, so callers take their onFailure path.
     */
    private suspend fun fetchRadarForCurrentSelection(): DataResult<ForecastGraph> {
        val radar = selectedRadar ?: return DataResult.failure(NullPointerException())
        val timeSpan = selectedTimeSpan ?: return DataResult.failure(NullPointerException())
        val location = selectedLocation ?: return DataResult.failure(NullPointerException())
        val startUtc = g_2.O().V(1)
        val endUtc = g_2.O().V(2)
        return fetchRadarForSelection(timeSpan, radar, location, startUtc, endUtc)
    }

    private suspend fun fetchRadarData(
        radarDefinition: RadarDefinition,
    ) {
        // Data goes to handleRadarData on success; a failure goes to showRadarError, which ignores
        // cancellations.
        getRadarData(radarDefinition).ifSuccess(this::handleRadarData, this::showRadarError)
    }

    fun getRadarFrames(): LiveData<RadarFramesModel?> {
        return radarFrames
    }

    /**
     * GRAPH view gives GRAPH whatever the definition is. RADAR view with a Map background whose
     * isWeatherMap is true gives WEATHER_MAP. Anything else, including having no definition yet,
     * gives RADAR.
     */
    fun resolveMapMode(): MapMode {
        return if (viewMode == ViewMode.GRAPH) {
            MapMode.GRAPH
        } else {
            val backgroundMapDefinition = currentRadarDefinition?.backgroundDefinition
            if (hasWeatherBackground(backgroundMapDefinition)) MapMode.WEATHER_MAP else MapMode.RADAR
        }
    }

    private suspend fun fetchRadarForSelection(
        timeSpan: TimeSpan,
        radar: RadarLayerType,
        location: GeoPoint,
        startUtc: g_2,
        endUtc: g_2,
    ): DataResult<ForecastGraph> {
        // Only the specific-dates use case takes the start and end values; the other one gets just
        // the radar, span and coordinates.
        val hasSpecificDates = hasSpecificDatesForGraph(radar, timeSpan)
        return if (hasSpecificDates) {
            getForecastGraphOnSpecificDates(
                radar,
                timeSpan,
                location.latitude,
                location.longitude,
                startUtc,
                endUtc
            )
        } else {
            getForecastGraph(
                radar,
                timeSpan,
                location.latitude,
                location.longitude,
            )
        }
    }

    private suspend fun getGraphData() {
        val result = fetchRadarForCurrentSelection()
        result.onSuccess { radarGraph ->
            val graphModel = graphDisplayMapper.map(
                radarGraph,
                selectedRadar,
                hasNowFlagGraph(selectedRadar, selectedTimeSpan),
            )
            // Here the times come from the graph entries themselves, while
            // getHandledGraphRadarDefinition takes them from the radar frames.
            val times = radarGraph.entries.map { it.time }
            _graphState.m(GraphState.Graph(graphModel, times))
        }.onFailure {
            showGraphMessage()
        }
    }

    private suspend fun getHandledGraphRadarDefinition(
        radarDefinition: RadarDefinition,
    ): RadarDefinition {
        // Without graph data, a watch shows the not-on-watch message. Other devices store the
        // non-graph view mode and publish a scrubber built from every frame. selectedRadar is
        // non-null here because this runs only after refresh has checked it and nothing resets it
        // to null.
        if (!hasGraphData) {
            if (isWatch()) {
                showGraphMessage(RadarTexts.graphNotOnWatch)
                return radarDefinition
            } else {
                radarGraphPreferences.storeGraphViewMode(false)
                _graphState.m(GraphState.Scrubber(
                    radarDefinition.frames.map { data ->
                        scrubberDisplayMapper.map(
                            data,
                            selectedRadar!!, selectedTimeSpan
                        )
                    },
                    radarDefinition.frames.isNotEmpty() && radarDefinition.frames.size != 1
                ))
                return radarDefinition
            }
        }
        // Starting from the full definition means the failure path and the return keep every
        // frame.
        var trimmed = radarDefinition

        // Graph and frames are trimmed against each other. With frames from 10:00 to 14:00 and a
        // graph from 08:00 to 20:00, the graph shrinks to 10:00–14:00 and the frames stay. If the
        // graph only covers 12:00–13:00, the frames are cut to 12:00–13:00.
        fetchRadarForCurrentSelection().onSuccess { radarGraph ->
            val trimmedGraph = radarGraph.trimGraph(radarDefinition)
            trimmed = trimmed.trimFrames(trimmedGraph)
            val graphModel = graphDisplayMapper.map(
                trimmedGraph,
                selectedRadar,
                hasNowFlagGraph(
                    selectedRadar,
                    selectedTimeSpan
                )
            )
            val times = trimmed.frames.map { data -> data.time }
            _graphState.m(GraphState.Graph(graphModel, times,
                (radarDefinition.frames.isNotEmpty() && radarDefinition.frames.size != 1)))
        }.onFailure {
            // On failure the graph is built from the frames alone, and the two-argument Graph form
            // is used without the frame-count flag.
            val graph = graphDisplayMapper.mapWithoutGraph(radarDefinition.frames)
            val times = trimmed.frames.map { data -> data.time }
            _graphState.m(GraphState.Graph(graph, times))
        }
        // fetchRadarData loads this returned definition, so radar data covers only the frames left
        // after trimming.
        return trimmed
    }

    fun getTimelineState(): LiveData<TimelineModel> {
        return timeline
    }

    /**
     * The EU satellite, temperature and cloud layers use a polar stereographic projection; every
     * other layer uses spherical mercator.
     */
    private fun mapProjectionFor(radar: RadarLayerType): MapProjection {
        return when (radar) {
            RadarLayerType.SATELLITE_EU,
            RadarLayerType.TEMPERATURE_EU,
            RadarLayerType.CLOUDS_EU, -> MapProjection.POLAR_STEREOGRAPHIC

            else -> MapProjection.SPHERICAL_MERCATOR
        }
    }

    fun getUiState(): LiveData<RadarModel> {
        return uiState
    }

    fun getGraphState(): LiveData<GraphState> {
        return graphState
    }

    private fun handleRadarData(data: RadarData) {
        // Publishes the fraction of images that are available and the index of the last available
        // one. With 10 images, 7 available and the last at index 8, that gives 0.7 and 8. An empty
        // list gives 0/0f, which is NaN, and index -1.
        _timeline.m(
            TimelineModel(
                data.images.count { it.isAvailable } / data.images.size.toFloat(),
                data.images.indexOfLast { it.isAvailable },
            ))

        val currentRadar = selectedRadar
        if (currentRadar != null) {
            val countryCode = selectedLocation?.countryCode
            // Bounds need a country code. Without one the published frames are null, but
            // graphTimes is still rebuilt.
            val bounds = if (countryCode != null) {
                getBoundsForRadar.getBounds(currentRadar, countryCode)
            } else {
                null
            }
            val currentFrames = bounds?.let { radarModelMapper.map(data, it, mapProjectionFor(currentRadar)) }
            _radarFrames.m(currentFrames)
            graphTimes = radarFrameModelMapper.map(
                data,
                currentRadar,
                selectedTimeSpan,
            )
        }
    }

    private fun handleRadarDefinition(radarDefinition: RadarDefinition, fetchData: Boolean) {
        currentRadarDefinition = radarDefinition
        // The map mode is published before the coroutine starts, so it follows the new definition
        // at once.
        _mapMode.m(resolveMapMode())
        lateinit var mutableRadarDefinition: RadarDefinition
        // Cancelling the earlier pass keeps an older graph or data result from arriving after a
        // newer one.
        definitionJob?.cancel()
        definitionJob = viewModelScope.launch {
            mutableRadarDefinition = getHandledGraphRadarDefinition(radarDefinition)
            // fetchData comes from refresh's forceLoading; with false, only the graph state is
            // updated.
            if (fetchData) {
                fetchRadarData(mutableRadarDefinition)
            }
        }
    }

    // Keeps only the radar frames that fall within the graph's time range.
    private fun RadarDefinition.trimFrames(
        radarGraph: ForecastGraph,
    ): RadarDefinition {
        // An empty graph gives no range, so the frames are kept as they are. Entries are taken to
        // be in ascending time order.
        if (radarGraph.entries.isNotEmpty()) {
            val inRange =
                this.frames
                    .filter {
                        it.time >= radarGraph.entries.first().utcTime &&
                                it.time <= radarGraph.entries.last().utcTime
                    }
            return copy(frames = inRange)
        }
        return this
    }

    // Keeps only the graph entries that fall within the radar frames' time range.
    private fun ForecastGraph.trimGraph(
        radarDefinition: RadarDefinition,
    ): ForecastGraph {
        // No frames give no range to trim by, so the graph is returned unchanged. The frames are
        // assumed to be in ascending time order, so first and last bound the range.
        if (radarDefinition.frames.isNotEmpty()) {
            val for24 =
                this.entries
                    .filter {
                        it.utcTime >= radarDefinition.frames.first().time &&
                                it.utcTime <= radarDefinition.frames.last().time
                    }
            return copy(entries = for24)
        }
        return this
    }

    fun updateLocation(location: GeoPoint) {
        // Repeating the same location does nothing, and a new location only reloads once a radar
        // has been chosen.
        if (selectedLocation != location) {
            selectedLocation = location
            if (selectedRadar != null) {
                refresh()
            }
        }
    }

    /**
     * In bounds, it shows loading and fetches the definition. Out of bounds in graph mode for the
     * next 24 hours, it fetches only the graph. NO_RADAR does nothing. Otherwise a watch shows
     * errors and other devices reset. Buttons are updated at the end in every case, before any
     * async work finishes.
     */
    fun refresh(forceLoading: Boolean = true, setSnowPlowRadarIcon: Boolean = false) {
        _isRefreshing.m(false)
        val radar = selectedRadar
        if (radar != null) {
            val location = selectedLocation
            if (location != null) {
                // Only "BE" stays as it is; "DE", any other code or null become "NL".
                val country = resolveCountryCode(location.countryCode)
                updateInBounds()
                _locationInBounds.m(inBounds)
                if (inBounds) {
                    _uiState.m(RadarModel.LoadingModel)
                    _graphState.m(GraphState.Loading)
                    // Cancelling the previous refresh means only the latest selection's definition
                    // gets handled.
                    refreshJob?.cancel()
                    refreshJob = viewModelScope.launch {
                        getRadarDefinition(
                            radar,
                            selectedTimeSpan,
                            country,
                            selectedLocation!!
                        ).onSuccess {
                            handleRadarDefinition(it, forceLoading)
                        }.onFailure {
                            // A failed definition sets both the radar error and the graph error
                            // state.
                            showRadarError(it)
                            _graphState.m(GraphState.Error)
                        }
                    }
                } else if (viewMode == ViewMode.GRAPH &&
                    selectedTimeSpan == TimeSpan.NEXT_TWENTY_FOUR_HOURS
                ) {
                    _graphState.m(GraphState.Loading)
                    refreshJob?.cancel()
                    refreshJob = viewModelScope.launch {
                        getGraphData()
                    }
                } else if (viewMode == ViewMode.NO_RADAR) {
                    doNothing()
                } else {
                    if (isWatch()) {
                        showRadarError(Throwable())
                        showGraphMessage()
                    } else {
                        // Out of bounds on a phone, this cancels all jobs and clears state; with
                        // setSnowPlowRadarIcon it also shows the graph message.
                        resetRadarState(setSnowPlowRadarIcon)
                    }
                }
            }
        }
        updateButtons()
    }

    fun resetRadarState(setSnowPlowRadarIcon: Boolean = false) {
        refreshJob?.cancel()
        radarDataJob?.cancel()
        definitionJob?.cancel()
        _uiState.o(null)
        // With graphTimes empty, selectGraphTime matches nothing until new radar data arrives.
        graphTimes = emptyList()

        if (setSnowPlowRadarIcon) {
            showGraphMessage()
        }
    }

    private fun resolveCountryCode(
        countryCode: String?,
    ): String {
        return if (countryCode == "BE") "BE" else "NL"
    }

    fun selectRadar(
        selectedRadar: RadarSelection,
        time: TimeItem? = null,
        force: Boolean = false,
    ) {
        // Reloads only when the radar or time span differs or force is set; buttons are refreshed
        // either way.
        if (this@RadarViewModel.selectedRadar != selectedRadar.radar ||
            selectedTimeSpan != selectedRadar.timeSpan || force
        ) {
            updateSelection(selectedRadar.radar, selectedRadar.timeSpan)
        }
        updateButtons()
    }


    /**
     * Replaces the graph with a message-only graph that has no entries and no times; by default
     * the message is noGraphData.
     */
    fun showGraphMessage(messageResId: Int = RadarTexts.noGraphData) {
        _graphState.m(GraphState.Graph(
            graphDisplayMapper.mapWithoutGraph(
                emptyList(),
                messageResId
            ), emptyList()))
    }

    private fun showRadarError(e: Throwable) {
        // Jobs cancelled by refresh or reset end with a CancellationException, and skipping it
        // keeps a cancelled load from showing an error. This java.util.concurrent type is also the
        // one coroutines throw on the JVM.
        if (e !is CancellationException) {
            _uiState.m(
                RadarModel.ErrorModel(
                    RadarTexts.radarError,
                    if (isWatch()) ErrorMessages.watch else ErrorMessages.standard,
                    !isWatch()
                )
            )
        }
    }

    private fun hasWeatherBackground(backgroundDefinition: BackgroundDefinition?): Boolean {
        return backgroundDefinition is BackgroundDefinition.Map &&
            backgroundDefinition.isWeatherMap
    }

    private fun updateButtons(isFetchingRadarData: Boolean = false) {
        val radar = selectedRadar
        if (radar != null) {
            // Most flags need inBounds and no data being fetched. Some also need a non-graph view,
            // and the first needs a non-watch device.
            _buttonState.m(
                ButtonState(
                    inBounds && !isFetchingRadarData && !isWatch(),
                    null,
                    null,
                    inBounds && !isFetchingRadarData,
                    hasGraphData,
                    zoomButtonDisplayMapper.map(
                        inBounds && viewMode != ViewMode.GRAPH,
                        radar,
                        selectedTimeSpan
                    ),
                    inBounds && !isFetchingRadarData && viewMode != ViewMode.GRAPH,
                    if (viewMode == ViewMode.GRAPH || viewMode == ViewMode.NO_RADAR) {
                        // Graph and no-radar views get an empty legend display; radar view maps
                        // the legend from the selected layer.
                        LegendButtonDisplay()
                    } else {
                        legendButtonMapper.map(radar)
                    },
                    inBounds && !isFetchingRadarData,
                    isFetchingRadarData,
                ))
        }
    }

    private fun updateInBounds() {
        val radarLayer = selectedRadar
        val location = selectedLocation
        // A missing location or radar counts as in bounds. refresh only calls this once both are
        // set.
        inBounds = if (location != null && radarLayer != null) {
            isInBounds(radarLayer, location)
        } else {
            true
        }
    }

    fun selectGraphTime(time: k_2) {
        // Needs an exact time match; with no match, uiState keeps its current value.
        graphTimes.find { it.time == time }?.let { dataModel ->
            _uiState.m(dataModel)
        }
    }
}
