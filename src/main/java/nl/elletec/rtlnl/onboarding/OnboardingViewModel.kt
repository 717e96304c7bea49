/*
 * Backs the onboarding screen: it exposes the stored home option and an ordered list of three
 * onboarding pages, writes onboarding choices to preferences, subscribes to follow topics and
 * reports analytics events. The page order comes from the home option: a coroutine started in init
 * watches selectedOption and republishes pagesFlow on each change, so the UI should read
 * pagesState rather than the fixed list. Subscription work runs on the injected dispatcher in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package nl.elletec.rtlnl.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import analytics.AnalyticsService

import tracking.AnalyticsAction
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.AnalyticsTarget
import tracking.EventScreen
import tracking.EventType
import tracking.InteractionElement

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.LifecycleObserverCompat
import nl.elletec.rtnl.core.model.HomeOption

import network.NetworkHelper
import common.OnboardingPage
import follow.FollowRepository
import preferences.AppPreferences

class OnboardingViewModel @Inject constructor(
    private val rtlPreferences: AppPreferences,
    private val analyticsService: AnalyticsService,
    private val followRepository: FollowRepository,
    private val dispatcher: CoroutineDispatcher,
    override val networkHelper: NetworkHelper,
) : ViewModel(),
    LifecycleObserverCompat {

    /**
     * Eager sharing starts reading preferences as soon as the ViewModel exists; until the first
     * stored value arrives the state holds null, which init treats like RTL_NIEUWS.
     */
    val selectedOption: StateFlow<HomeOption?> =
        rtlPreferences.observeHomeOption()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Order matters: init swaps positions 1 and 2, so this list needs at least three entries, and
     * the second and third are the pages whose followTopic is news and boulevard.
     */
    private val pages: List<OnboardingPage> = listOf(
        OnboardingPage(
            title = R.string.onboarding_page_one_title,
            subtitle = R.string.onboarding_page_one_subtitle,
            topicAction = R.string.onboarding_next,
            followTopic = HomeOption.RTL_NIEUWS,
            analyticsSource = AnalyticsSource.INTRO_PAGINA1
        ),
        OnboardingPage(
            title = R.string.onboarding_page_two_title,
            subtitle = R.string.onboarding_page_two_subtitle,
            topicAction = R.string.onboarding_switch_on,
            followTopic = HomeOption.RTL_NIEUWS,
            analyticsSource = AnalyticsSource.INTRO_PAGINA2
        ),
        OnboardingPage(
            title = R.string.onboarding_page_three_title,
            subtitle = R.string.onboarding_page_three_subtitle,
            topicAction = R.string.onboarding_switch_on,
            followTopic = HomeOption.RTL_BOULEVARD,
            analyticsSource = AnalyticsSource.INTRO_PAGINA3
        ),
    )

    /**
     * Starts with the default order so pagesState has a value before the first home option is
     * observed.
     */
    private val pagesFlow = MutableStateFlow(pages)
    val pagesState = pagesFlow.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            selectedOption.collectLatest { homeOption ->
                if (homeOption == null || homeOption == HomeOption.RTL_NIEUWS) {
                    pagesFlow.value = pages
                } else {
                    // Works on a copy so the base list keeps its default order; for example a
                    // boulevard choice turns [page1, page2, page3] into [page1, page3, page2],
                    // putting the chosen topic's page second.
                    val reversePages = pages.toMutableList()
                    Collections.swap(reversePages, 1, 2)
                    pagesFlow.value = reversePages
                }
            }
        }
    }

    fun markOnboardingDone() {
        rtlPreferences.setOnboardingDone(true)
    }

    fun markPromptShown() {
        rtlPreferences.setPromptShown(true)
    }

    fun selectHomeOption(homeOption: HomeOption) {
        rtlPreferences.setHomeOption(homeOption)
    }

    fun subscribeToChannel(homeOption: HomeOption) {
        // Any HomeOption value other than RTL_NIEUWS maps to the boulevard topics.
        val topic = if (homeOption == HomeOption.RTL_NIEUWS) {
            listOf("rtlnieuws", "rtlnieuws_nb")
        } else {
            listOf("boulevard", "boulevard_nb")
        }
        // Launched rather than called directly, so the caller returns at once and the request is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            followRepository.subscribe(topic, emptyList())
        }
    }

    fun trackPageSelection(data: OnboardingPage, isNieuws: Boolean) {
        // isNieuws drives both the interaction title and the target, keeping those two fields
        // consistent in every event.
        val title = if (isNieuws) "nieuws" else "boulevard"
        analyticsService.track(
            AnalyticsEvent(
                eventType = EventType.ONBOARDING_PREFRENCE,
                source = data.analyticsSource,
                screen = EventScreen.ONBOARDING,
                action = AnalyticsAction.CLICK,
                target = if (isNieuws) AnalyticsTarget.ONBOARDING_NIEUWS else AnalyticsTarget.ONBOARDING_BOULEVARD,
                interactionTitle = title,
                interactionElement = InteractionElement.ONBOARDING
            )
        )
    }

    fun trackScreenView(analyticsScreenName: AnalyticsSource) {
        analyticsService.track(
            AnalyticsEvent(
                eventType = EventType.SCREEN_VIEW,
                source = analyticsScreenName,
                screen = EventScreen.ONBOARDING,
            )
        )
    }

    fun trackInteraction(
        analyticsEventName: EventType,
        analyticsScreenName: AnalyticsSource,
        interactionElement: InteractionElement,
        interactionTitle: String,
    ) {
        // Action and target are fixed to CLICK and LINK here, and the screen is always ONBOARDING,
        // so only the type, source, element and title vary per call.
        analyticsService.track(
            AnalyticsEvent(
                eventType = analyticsEventName,
                source = analyticsScreenName,
                screen = EventScreen.ONBOARDING,
                action = AnalyticsAction.CLICK,
                target = AnalyticsTarget.LINK,
                interactionTitle = interactionTitle,
                interactionElement = interactionElement
            )
        )
    }
}
