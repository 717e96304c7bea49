/*
 * Loads the details of one video into observable state, records it as read when loading succeeds,
 * and builds analytics events from the loaded data. A load starts from the saved-state uuid during
 * init or from a call to loadData. It runs in its own main-thread scope, and detailsState moves
 * from loading to the use case's result. The current uuid in videoUuidState is shared by retry,
 * getShareUrl and both tracking methods. When the network becomes available again, the current
 * uuid is reloaded.
 */
package nl.elletec.rtlnl.ui.video

import analytics.AnalyticsService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.reportError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.NetworkEvent
import network.NetworkHelper
import nl.elletec.rtlnl.main.model.LifecycleObserverCompat
import nl.elletec.rtnl.core.model.VideoDetailsData
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoHeaderItemModel
import readstate.ReadState
import readstate.ReadStateRepository
import resource.Resource
import settings.UserPreferences
import state.UserState
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.EventAction
import tracking.EventObject
import tracking.EventScreen
import tracking.EventType
import tracking.ListType
import usecase.VideoDetailsUseCase
import javax.inject.Inject

class VideoDetailViewModel @Inject constructor(
    private val videoDetailsUseCase: VideoDetailsUseCase,
    private val analyticsService: AnalyticsService,
    private val readStateRepository: ReadStateRepository,
    override val networkHelper: NetworkHelper,
    savedState: SavedStateHandle,
    preferences: UserPreferences
) : ViewModel(), LifecycleObserverCompat {

    /**
     * Holds the running load so that a newer loadData call cancels it, and only the latest uuid's
     * result reaches detailsState.
     */
    private var loadJob: Job? = null
    /**
     * Starts as loading, so observers see a loading state even before the first load begins.
     */
    private val detailsState = MutableLiveData<Resource<VideoDetailsData>>(Resource.loading())
    val details: LiveData<Resource<VideoDetailsData>> get() = detailsState
    private val videoUuidState = MutableLiveData<String>()
    val videoUuid: LiveData<String> get() = videoUuidState

    // Separate main-thread scope in which the details are loaded
    private val mainScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * Only set from saved state during init and only read as part of the analytics sources.
     */
    private var videoUrl: String? = null
    val networkState = networkHelper

    /**
     * Eagerly starts collecting at once in viewModelScope, and the value stays UserState.DEFAULT
     * until the preferences emit.
     */
    val userStateFlow: StateFlow<UserState> =
        preferences
            .userFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, UserState.DEFAULT)

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier event when a new one arrives, so
            // only the latest event is acted on.
            networkHelper.events().collectLatest {
                when (it) {
                    NetworkEvent.Available -> retry()
                    NetworkEvent.Lost -> reportError()
                }
            }
        }

        // A load starts here only when the saved state holds a uuid; otherwise nothing loads until
        // loadData is called.
        savedState.get<String>("keyVideoUuid")?.let(::loadData)
        savedState.get<String>("keyVideoURL")?.let { videoUrl = it }
    }

    /**
     * Returns null while loading or after a failed load, because only a Success result carries
     * data.
     */
    fun getShareUrl(): String? {
        val successState = detailsState.value as? Resource.Success
        val data = successState?.data
        return data?.shareUrl
    }

    private fun setAsRead(uuid: String) {
        // Launched in viewModelScope rather than mainScope, so cancelling a later load does not
        // cancel this write.
        viewModelScope.launch {
            // Store that the video has been read
            val articleReadState = ReadState(uuid, System.currentTimeMillis())
            readStateRepository.update(articleReadState)
        }
    }

    fun loadData(uuid: String) {
        // Set before the job starts, so retry and tracking use the new uuid even while it is still
        // loading.
        videoUuidState.value = uuid

        loadJob?.cancel()
        loadJob = mainScope.launch {
            // Resetting to loading hides the previous video's data and makes getShareUrl return
            // null until the new result arrives.
            detailsState.value = Resource.loading()
            val stateValue = videoDetailsUseCase.load(uuid)
            // Any non-Success result is still published below, after reportError has been called.
            if (stateValue is Resource.Success) {
                setAsRead(uuid)
            } else {
                reportError()
            }
            detailsState.value = stateValue
        }
    }

    private fun retry() {
        // Does nothing if no uuid has been loaded yet.
        videoUuidState.value?.let { loadData(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // mainScope is not tied to viewModelScope, so it must be cancelled here or a pending load
        // would outlive the ViewModel.
        mainScope.cancel()
    }

    fun trackVideoClick(videoTitle: String) {
        val event = AnalyticsEvent(
            type = EventType.INTERACTION,
            analyticsSource = AnalyticsSource.Item(
                videoTitle,
                videoUuidState.value.toString(),
                videoUrl,
                shareUrl = getShareUrl()
            ),
            screen = EventScreen.VIDEO,
            action = EventAction.CLICK,
            objectName = EventObject.VIDEO,
            videoTitle = videoTitle,
            listType = ListType.CONTENT_LIST
        )
        analyticsService.track(event)
    }

    fun trackScreenView(data: List<ItemModel>) {
        // Takes the first header and the first teaser, and either can be null.
        val videoHeader = data.filterIsInstance<VideoHeaderItemModel>().firstOrNull()
        val videoTeaser = data.filterIsInstance<ProgramTeaserModel>().firstOrNull()
        val event = AnalyticsEvent(
            type = EventType.SCREEN_VIEW,
            analyticsSource = AnalyticsSource.Item(
                videoHeader?.title,
                videoUuidState.value.toString(),
                videoUrl,
                shareUrl = getShareUrl()
            ),
            screen = EventScreen.VIDEO,
            pageTitle = videoHeader?.title,
            programName = videoTeaser?.title,
            programUIId = videoTeaser?.programAbstractKey.toString()
        )
        analyticsService.track(event)
    }
}
