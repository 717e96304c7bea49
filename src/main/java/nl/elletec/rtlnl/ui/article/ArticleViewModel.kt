/*
 * Holds the state of an article screen. It loads an article by the id found in the saved state,
 * fills in read states for related-article blocks and records screen views and clicks for
 * analytics. It also moves a video player between portrait and full-screen states. Loading starts
 * in init and starts again each time the network observer reports Connected. Every result lands in
 * one Compose state object, read through getState and replaced through setState. Full-screen
 * changes run in three jobs, and launching any of them first cancels the other two.
 */
package nl.elletec.rtlnl.ui.article

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import article.ArticleContent
import article.BreakingNewsUseCase
import article.GetArticleUseCase
import display.UiModeRepository
import display.UiModeRepository.UiMode
import display.isDeviceLandscape
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loading.LoadingState
import network.NetworkState
import network.NetworkStateHelper
import screen.ArticleUiState
import player.OrientationLock
import player.PlayerInfo
import player.VideoState
import analytics.AnalyticsService
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.ContentType
import tracking.EventAction
import tracking.EventScreen
import tracking.EventType
import tracking.InteractionElement
import tracking.MediaType
import nl.elletec.rtnl.core.model.listitem.ArticleHeaderModel
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.BreakingNewsModel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.PromoBlockModel
import nl.elletec.rtnl.core.model.listitem.RelatedArticlesModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import consent.ConsentService
import consent.ConsentService.ConsentType
import readstate.ReadState
import readstate.ReadStateRepository
import usabilla.UsabillaService
import usabilla.UsabillaEvent
import ads.DpgAdManager
import adfree.AdFreeManager
import util.noOp

/**
 * savedStateHandle and adFreeManager are used only while properties are set up and are not kept as
 * fields.
 */
class ArticleViewModel @Inject constructor(
	private val getArticleUseCase: GetArticleUseCase,
	savedStateHandle: SavedStateHandle,
	private val analyticsService: AnalyticsService,
	private val usabillaService: UsabillaService,
	private val readStateRepository: ReadStateRepository,
	private val consentService: ConsentService,
	private val networkStateHelper: NetworkStateHelper,
	private val dpgAdManager: DpgAdManager,
	adFreeManager: AdFreeManager,
	private val breakingNewsUseCase: BreakingNewsUseCase,
	private val uiModeRepository: UiModeRepository
) : ViewModel() {

	/**
	 * Each setter copies the current value and writes a new ArticleUiState, so every update
	 * replaces the whole object and composables reading getState() recompose.
	 */
	private val state                = mutableStateOf(ArticleUiState())
	/**
	 * Read once from the key "articleId". When it is absent, loadInitialArticle does nothing, so
	 * neither init nor a reconnect loads an article.
	 */
	private val articleId: Int?      = savedStateHandle.get<Int>("articleId")
	private val isFromSearch: Boolean? = savedStateHandle.get<Boolean>("isFromSearch")

	private val consentState: StateFlow<Map<ConsentType, Boolean>> = consentService.observeState()
	val consentText = consentService.observeText()
	val adFreeState = adFreeManager.observe()

	/**
	 * Private and mutable, exposed read-only below; it stays null until fetchBreakingNews
	 * finishes.
	 */
	private val breakingNewsFlow = MutableStateFlow<BreakingNewsModel?>(null)
	val breakingNewsState: StateFlow<BreakingNewsModel?> = breakingNewsFlow
	val networkState             = networkStateHelper.observe()

	/**
	 * Eager sharing starts collecting at construction, so a value is always available; it is
	 * SYSTEM until the repository emits.
	 */
	val uiModeState: StateFlow<UiMode> = uiModeRepository.observe().stateIn(
		scope = viewModelScope,
		started = SharingStarted.Eagerly,
		initialValue = UiMode.SYSTEM
	)

	/**
	 * The last screen-view event built by trackScreenView; screenViewTracked stops it from being
	 * sent twice until resetScreenViewTracked clears the flag.
	 */
	private var screenViewEvent: AnalyticsEvent? = null
	private var screenViewTracked = false

	/**
	 * Handles of the running full-screen transitions; the enter and exit methods check isActive on
	 * them to refuse or cancel overlapping work.
	 */
	private var reverseFullScreenJob: Job? = null
	private var fullScreenJob: Job? = null
	private var autoHideJob: Job? = null

	/**
	 * This block runs after the properties above are set in declaration order, so articleId is
	 * already read here. Moving it above those fields would see a null id.
	 */
	init {
		viewModelScope.launch {
			// If the observer reports Connected as soon as it is subscribed, the article is
			// requested here and by the direct call below.
			networkStateHelper.observe().collectLatest { state ->
				when (state) {
					NetworkState.Connected     -> loadInitialArticle()
					NetworkState.Disconnected  -> noOp()
				}
			}
		}

		loadInitialArticle()
		fetchBreakingNews()
	}

	fun getState(): ArticleUiState                  = state.value

	/**
	 * Computed on each access, so callers get the ad manager's current config rather than a cached
	 * one.
	 */
	val adConfig get()                 = dpgAdManager.getAdConfig()
	fun isFromSearchValue(): Boolean?  = isFromSearch
	fun getConsentState(): StateFlow<Map<ConsentType, Boolean>> = consentState
	fun fetchBreakingNews() {
		viewModelScope.launch {
			breakingNewsFlow.value = breakingNewsUseCase.fetch()
		}
	}

	/**
	 * Each emission of the fetch flow is handled in turn, and collectLatest cancels work on an
	 * older emission while mapReadStates is suspended. A failure keeps the current state and only
	 * sets ERROR. A success builds a fresh ArticleUiState, which resets player info, autoplay and
	 * the orientation lock to their defaults.
	 */
	fun loadData(articleId: Int) {
		viewModelScope.launch {
			getArticleUseCase.fetch(articleId).collectLatest { response ->
				response
					.onFailure {
						setState(getState().copy(loadingState = LoadingState.ERROR))
					}
					.onSuccess { articleContent ->
						trackScreenView(articleContent)
						val updatedItems = mapReadStates(articleContent.items)

						setState(
							ArticleUiState(
								article = articleContent.copy(items = updatedItems),
								loadingState = LoadingState.SUCCESS
							)
						)

						// Mark as read, but not when the header carries a live label
						if (articleContent.items.isNotEmpty()) {
							// Only a header placed first counts. For id 123 with a non-live header
							// first, setAsRead("123") is called; a live header, or any other first
							// item, leaves the article unread.
							val firstItem = articleContent.items[0]
							if (firstItem is ArticleHeaderModel &&
								firstItem.labelType.isLiveLabel() == false) {
								setAsRead(articleId.toString())
							}
						}
					}
			}
		}
	}

	/**
	 * Keeps the list's size and order. Only RelatedArticlesModel entries are rebuilt, and their
	 * teaser lists are looked up one item after another.
	 */
	suspend fun mapReadStates(contentList: List<ItemModel>): List<ItemModel> {
		return contentList.map { item ->
			when (item) {
				is RelatedArticlesModel -> {
					// Await the suspend call from readStateRepository.getReadStates()
					val readStates = readStateRepository.getReadStates(item.teaserList)
					item.copy(teaserList = readStates)
				}
				else -> item
			}
		}
	}

	/**
	 * Requests full screen only when the video is in neither full-screen state and no transition
	 * job is running. A null playerInfo passes the first two checks, because null differs from
	 * both states.
	 */
	fun updateFullScreen(forceFullScreen: Boolean) {
		val current = getState().playerInfo
		if (
			current?.videoState != VideoState.FULL_SCREEN &&
			current?.videoState != VideoState.FULL_SCREEN_REVERSED &&
			fullScreenJob?.isActive != true &&
			reverseFullScreenJob?.isActive != true &&
			autoHideJob?.isActive != true
		) {
			setFullScreen(forceFullScreen)
		}
	}

	fun showConsentDialog(activity: FragmentActivity) = consentService.showDialog(activity)

	fun loadInitialArticle() {
		articleId?.let { loadData(it) }
	}

	/**
	 * Takes a snapshot of the article before the suspending lookup. The result is written only if
	 * the same article object is still in state, so an article loaded meanwhile is not overwritten
	 * with stale items.
	 */
	fun refreshReadStates() {
		viewModelScope.launch {
			val currentState = getState()
			val currentArticle = currentState.article
			val updatedItems = mapReadStates(currentArticle.items)
			val latestState = getState()
			if (latestState.article === currentArticle) {
				setState(latestState.copy(article = currentArticle.copy(items = updatedItems)))
			}
			// Updates the flag on the current breaking-news model in place rather than assigning a
			// new value to the flow.
			val isRead = readStateRepository.isRead(breakingNewsState.value?.id ?: "")
			breakingNewsFlow.value?.isRead = isRead
		}
	}

	fun resetScreenViewTracked() {
		screenViewTracked = false
	}

	fun trackEvent(event: AnalyticsEvent) {
		analyticsService.track(event)
	}

	fun onArticleCompleted() {
		sendUsabillaEvent(UsabillaEvent.ARTICLE_COMPLETED)
	}

	/**
	 * Sends the stored screen view together with the Usabilla screen-view event, and only once.
	 * With no stored event nothing is sent and the flag stays false, so a later call can still
	 * send.
	 */
	fun sendPendingScreenView() {
		if (!screenViewTracked) {
			screenViewEvent?.let {
				analyticsService.track(it)
				sendScreenViewArticle()
				screenViewTracked = true
			}
		}
	}

	fun sendUsabillaEvent(event: UsabillaEvent) {
		usabillaService.send(event)
	}

	fun sendScreenViewArticle() {
		usabillaService.send(UsabillaEvent.SCREEN_VIEW_ARTICLE)
	}

	/**
	 * Stores the read mark with the current time in milliseconds.
	 */
	fun setAsRead(contentId: String) {
		viewModelScope.launch {
			readStateRepository.markAsRead(
				ReadState(
					contentId = contentId,
					timestamp = System.currentTimeMillis()
				)
			)
		}
	}

	fun setFullScreen(forceFullScreen: Boolean) {
		setState(getState().withFullScreen(forceFullScreen))
	}

	fun setState(newState: ArticleUiState) {
		state.value = newState
	}

	/**
	 * Toggles between portrait and full screen, setting the orientation lock before the video
	 * state. A null player state and any other state are left unchanged.
	 */
	fun adjustOrientation() {
		when (getState().playerInfo?.videoState) {
			null             -> noOp()
			VideoState.PORTRAIT -> {
				setShouldBlock(OrientationLock.FULL_SCREEN)
				setVideoState(VideoState.FULL_SCREEN)
			}
			VideoState.FULL_SCREEN, VideoState.FULL_SCREEN_REVERSED -> {
				setShouldBlock(OrientationLock.PORTRAIT)
				setVideoState(VideoState.PORTRAIT)
			}
			else -> {}
		}
	}

	fun onArticleTeaserClick(articleTeaser: ArticleTeaserItemModel) {
		trackEvent(
			AnalyticsEvent(
				eventType          = EventType.INTERACTION,
				source             = AnalyticsSource.Content(articleTeaser.title, articleTeaser.urlForAnalytics),
				eventScreen        = EventScreen.RUBRIEKEN,
				eventAction        = EventAction.CLICK,
				contentType        = ContentType.ARTICLE,
				interactionTitle   = articleTeaser.title,
				interactionSubgroup= articleTeaser.urlForAnalytics,
				elementText        = articleTeaser.interactionTitle,
				elementName        = InteractionElement.TITLES_STRIP,
				label            = articleTeaser.label
			)
		)
	}

	fun onProgramTeaserClick(program: ProgramTeaserModel) {
		trackEvent(
			AnalyticsEvent(
				eventType           = EventType.INTERACTION,
				source              = AnalyticsSource.Content(program.title, program.thumb),
				eventScreen         = EventScreen.RUBRIEKEN,
				eventAction         = EventAction.CLICK,
				contentType         = ContentType.PROGRAM,
				interactionTitle    = program.title,
				interactionSubgroup = program.thumb,
				elementText         = program.interactionTitle,
				elementName         = program.interactionElements,
				label            = program.title
			)
		)
	}

	/**
	 * The source title comes from the stored screen view, so it is null until an article has
	 * loaded.
	 */
	fun onPromoBlockClick(promoBlock: PromoBlockModel) {
		val sourceContentId = screenViewEvent?.sourceTitle()

		val event = AnalyticsEvent(
			eventType        = EventType.INTERACTION,
			source           = AnalyticsSource.Content(sourceContentId, "node/$articleId"),
			eventScreen      = EventScreen.ARTICLE,
			eventAction      = EventAction.CLICK,
			contentType      = ContentType.ARTICLE,
			interactionTitle = promoBlock.title,
			elementName      = InteractionElement.IN_ARTICLE_CONTENT_BLOCK
		)

		analyticsService.track(event)
	}

	fun onShareClick(title: String, url: String, interactionElement: InteractionElement) {
		val event = AnalyticsEvent(
			eventType = EventType.SHARE_BUTTON,
			source = AnalyticsSource.Content(title, url),
			eventScreen = EventScreen.ARTICLE,
			eventAction = EventAction.CLICK,
			contentType = ContentType.SHARE,
			elementName = interactionElement
		)

		analyticsService.track(event)
	}

	/**
	 * Sends the article-completed Usabilla event whenever this ViewModel is cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		onArticleCompleted()
	}

	fun onVideoTeaserClick(videoTeaser: VideoTeaserItemModel) {
		trackEvent(
			AnalyticsEvent(
				eventType          = EventType.INTERACTION,
				source             = AnalyticsSource.Content(videoTeaser.title, videoTeaser.url),
				eventScreen        = EventScreen.RUBRIEKEN,
				eventAction        = EventAction.CLICK,
				contentType        = ContentType.VIDEO,
				interactionTitle   = videoTeaser.title,
				mediaType          = MediaType.VIDEO,
				elementText        = videoTeaser.interactionTitle,
				elementName        = videoTeaser.interactionElements,
				contentTitle     = videoTeaser.title,
				contentSubgroup  = videoTeaser.duration,
				contentFocus     = videoTeaser.timestamp,
			)
		)
	}

	fun setAutoPlay(autoPlay: Boolean) {
		setState(getState().withAutoPlay(autoPlay))
	}

	fun setPlayerInfo(playerInfo: PlayerInfo?) {
		setState(getState().withPlayerInfo(playerInfo))
	}

	fun setShouldBlock(shouldBlock: OrientationLock) {
		setState(getState().withShouldBlock(shouldBlock))
	}

	/**
	 * Persists the mode first, then records a tracking event that maps SYSTEM, DARK and LIGHT to
	 * their content types and uses the loaded article as the source.
	 */
	fun setUiMode(mode: UiMode) {
		uiModeRepository.setMode(mode)

		val contentType = when (mode) {
			UiMode.SYSTEM -> ContentType.SYSTEM
			UiMode.DARK   -> ContentType.DARK_MODE
			UiMode.LIGHT  -> ContentType.LIGHT_MODE
		}

		val event = AnalyticsEvent(
			eventType       = EventType.DARK_MODE,
			source          = AnalyticsSource.Content(getState().article.title, getState().article.url),
			eventScreen     = EventScreen.MORE,
			eventAction     = EventAction.CLICK,
			elementText     = mode.label,
			contentType     = contentType

		)

		analyticsService.track(event)
	}

	/**
	 * Skips the write when the state already matches. With no player info the current value is
	 * null, so the write still happens.
	 */
	fun setVideoState(videoState: VideoState) {
		val currentState = getState().playerInfo?.videoState
		if (currentState != videoState) {
			setState(getState().withVideoState(videoState))
		}
	}

	/**
	 * Pending exit and reverse jobs are cancelled before the busy check, so a queued exit is
	 * dropped even when an entry is already running. With a PORTRAIT lock nothing happens. If the
	 * video is already FULL_SCREEN, only the lock is released.
	 */
	fun enterFullScreen(applicationContext: Context) {
		val info = getState().playerInfo ?: return
		if (!info.isPlayable) return

		autoHideJob?.cancel()
		reverseFullScreenJob?.cancel()

		if (fullScreenJob?.isActive == true) return

		if (getState().playerInfo?.orientation == OrientationLock.PORTRAIT) return

		if (getState().playerInfo?.videoState == VideoState.FULL_SCREEN) {
			setShouldBlock(OrientationLock.NONE)
			return
		}

		fullScreenJob = viewModelScope.launch {
			val orientation = getState().playerInfo?.orientation
			// Example: lock NONE, device landscape, video PORTRAIT. The player switches to full
			// screen, the state becomes FULL_SCREEN and the lock becomes NONE. On a portrait
			// device only the lock is released.
			if (orientation != OrientationLock.PORTRAIT && applicationContext.isDeviceLandscape() && isActive) {
				val currentState = getState().playerInfo?.videoState
				if (currentState == VideoState.PORTRAIT) {
					getState().playerInfo?.player?.setFullScreen(true)
				}
				setVideoState(VideoState.FULL_SCREEN)
			}
			if (isActive) {
				setShouldBlock(OrientationLock.NONE)
			}
		}
	}

	/**
	 * Mirrors enterFullScreen but targets FULL_SCREEN_REVERSED, and cancels the forward
	 * full-screen job instead of the reverse one.
	 */
	fun enterReverseFullScreen(applicationContext: Context) {
		val info = getState().playerInfo ?: return
		if (!info.isPlayable) return
		autoHideJob?.cancel()
		fullScreenJob?.cancel()
		if (reverseFullScreenJob?.isActive == true) return
		if (getState().playerInfo?.orientation == OrientationLock.PORTRAIT) return
		if (getState().playerInfo?.videoState == VideoState.FULL_SCREEN_REVERSED) {
			setShouldBlock(OrientationLock.NONE)
			return
		}
		reverseFullScreenJob = viewModelScope.launch {
			val orientation = getState().playerInfo?.orientation
			if (orientation != OrientationLock.PORTRAIT && applicationContext.isDeviceLandscape() && isActive) {
				val currentState = getState().playerInfo?.videoState
				if (currentState == VideoState.PORTRAIT) {
					getState().playerInfo?.player?.setFullScreen(true)
				}
				setVideoState(VideoState.FULL_SCREEN_REVERSED)
			}
			if (isActive) {
				setShouldBlock(OrientationLock.NONE)
			}
		}
	}

	/**
	 * While an exit is pending, repeated calls do nothing. A FULL_SCREEN lock blocks exiting, and
	 * a video that is already portrait only gets its lock released.
	 */
	fun exitFullScreen(applicationContext: Context) {
		if (getState().playerInfo == null) return
		if (autoHideJob?.isActive == true) return
		if (getState().playerInfo?.orientation == OrientationLock.FULL_SCREEN) return
		if (getState().playerInfo?.videoState == VideoState.PORTRAIT) {
			setShouldBlock(OrientationLock.NONE)
			return
		}

		fullScreenJob?.cancel()
		reverseFullScreenJob?.cancel()

		// The switch back to portrait waits 500 ms. The lock is rechecked afterwards because it
		// may have become FULL_SCREEN during the wait.
		autoHideJob = viewModelScope.launch {
			delay(500)

			if (!isActive) return@launch

			val orientation = getState().playerInfo?.orientation
			if (orientation == OrientationLock.FULL_SCREEN) return@launch

			if (applicationContext.isDeviceLandscape() && isActive) {
				getState().playerInfo?.player?.setFullScreen(false)
				setVideoState(VideoState.PORTRAIT)
			}
		}

		// Runs right away rather than after the delayed job, so the lock is released before the
		// video actually returns to portrait.
		setShouldBlock(OrientationLock.NONE)
	}

	/**
	 * Always replaces the stored event but sends it only if no screen view has been sent yet. A
	 * reload after tracking keeps the new event until resetScreenViewTracked is called.
	 */
	fun trackScreenView(content: ArticleContent) {
		screenViewEvent = AnalyticsEvent(
			eventType        = EventType.SCREEN_VIEW,
			source           = AnalyticsSource.Content(content.title, content.url),
			eventScreen      = EventScreen.ARTICLE,
			elementText      = content.title,
			pageTitle      = articleId.toString(),
			pageSubgroup2    = content.id
		)
		sendPendingScreenView()
	}
}
