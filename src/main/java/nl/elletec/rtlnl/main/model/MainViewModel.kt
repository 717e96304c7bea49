/*
 * Backs the main screen: it loads the navigation menu, derives the drawer and bottom menus from
 * it, and follows the page on screen to pick the selected menu item. The raw menu from MenuUseCase
 * lands in _menuItemsContainer, and two collectors started in init turn it into menuItems and
 * bottomMenuItems. menuItems is reordered by the stored home option. bottomMenuItems changes with
 * login and ad-free state. A page url written through currentScreen flows through searchQuery into
 * selectedItemIndex. Most other methods pass work straight to analytics, Usabilla, consent,
 * app-update and preference services, and the FCM token is sent to FollowRepository after a delay.
 */
package nl.elletec.rtlnl.main.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import usabilla.UsabillaLog
import settings.FontSizePrefs
import feature.FeatureFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.ConnectionState
import network.NetworkHelper
import analytics.AnalyticsService
import mz.AnalyticsEvent
import mz.AnalyticsSource
import mz.EventAction
import mz.EventPlacement
import mz.EventScreen
import mz.EventTrigger
import mz.EventType
import nl.elletec.rtlnieuws.R
import nl.elletec.rtnl.core.model.HomeOption
import nl.elletec.rtnl.core.model.listitem.RtlMenuItem
import usecase.Resource
import usecase.MenuUseCase
import usabilla.UsabillaEvent
import usabilla.UsabillaService
import javax.inject.Inject
import consent.ConsentService
import resources.ResourceProvider
import rz.AdFreeManager
import timber.log.Timber
import repository.RemoteConfigRepository
import repository.FollowRepository
import repository.GigyaRepository
import settings.AppPreferences
import usecase.VideoDetailsUseCase

/**
 * Every collector and launch below runs in viewModelScope, so all of them stop when the ViewModel
 * is cleared. The LifecycleObserverCompat contract is met by returning the injected NetworkHelper.
 */
class MainViewModel @Inject constructor(
    private val menuUseCase: MenuUseCase,
    private val usabillaService: UsabillaService,
    private val analyticsService: AnalyticsService,
    private val preferences: AppPreferences,
    private val appUpdateService: AppUpdateService,
    private val networkHelper: NetworkHelper,
    private val videoDetailsUseCase: VideoDetailsUseCase,
    private val gigyaRepository: GigyaRepository,
    private val adFreeManager: AdFreeManager,
    private val consentService: ConsentService,
    private val followRepository: FollowRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val resources: ResourceProvider
) : ViewModel(), LifecycleObserverCompat {

    /**
     * Drawer menu: the raw menu reordered by the home option. It is the list that the searchQuery
     * collector indexes into and that isCurrentPage and screenHaveUrl read.
     */
    private val _menuItems = MutableStateFlow<List<RtlMenuItem>>(emptyList())
    val menuItems: StateFlow<List<RtlMenuItem>> = _menuItems.asStateFlow()
    /**
     * Raw menu from the last Resource.Success of fetchMenu, and the only input for both menuItems
     * and bottomMenuItems; a failed fetch leaves the previous value in place.
     */
    private val _menuItemsContainer = MutableStateFlow<List<RtlMenuItem>>(emptyList())
    private val _bottomMenuItems = MutableStateFlow<List<RtlMenuItem>>(emptyList())
    val bottomMenuItems: StateFlow<List<RtlMenuItem>> = _bottomMenuItems.asStateFlow()
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
    val adFreeState: StateFlow<Boolean> = adFreeManager.adFreeState()
    private val _isHomeLoading = MutableStateFlow(false)
    val isHomeLoading: StateFlow<Boolean> = _isHomeLoading.asStateFlow()
    /**
     * Stays at its last value when no menu item matches the current url, and starts at 0.
     */
    private val _selectedItemIndex = MutableStateFlow(0)
    val selectedItemIndex: StateFlow<Int> = _selectedItemIndex.asStateFlow()

    /**
     * Whether the home selection has been changed during this session.
     */
    var isHomeAppSelectionChanged = false
        private set
    /**
     * The fixed entries below are built once, with their strings resolved at construction, and
     * appended by menuBottom to the Account and Meer submenus.
     */
    private val logoutItem = RtlMenuItem(
        title = resources.getString(R.string.settings_logout),
        endpointUrl = "/uitloggen",
        null,
        -1,
        submenuItems = emptyList()
    )
    private val adFreeSubscriptionsItem = RtlMenuItem(
        title = resources.getString(R.string.adfree_subscriptions_menuitem),
        endpointUrl = "/subscription",
        null,
        -1,
        submenuItems = emptyList()
    )
    private val adFreeMenuItem = RtlMenuItem(
        title = resources.getString(R.string.rtl_ad_free),
        endpointUrl = "/purchase",
        null,
        -1,
        submenuItems = emptyList()
    )
    /**
     * Its title is not localized, and it is added only when FeatureFlags.hasDeveloperSettings() is
     * true.
     */
    private val developerSettingsItem = RtlMenuItem(
        title = "Developer Settings",
        endpointUrl = "app/developer-settings",
        null,
        -1,
        submenuItems = emptyList()
    )

    val connectionState: StateFlow<ConnectionState> = networkHelper.connectionState()
    /**
     * Started eagerly so that value is already usable before any page collects it; it reads
     * FontSizePrefs.DEFAULT until the preference flow emits.
     */
    val fontSizePrefs: StateFlow<FontSizePrefs> = preferences.fontSizeFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, FontSizePrefs.DEFAULT)

    /** The text size under the name the pages read. */
    val fontSizeState: StateFlow<FontSizePrefs> get() = fontSizePrefs
    /**
     * Null until the preference flow emits; revertHomeSelection treats null like any option other
     * than RTL_NIEUWS.
     */
    val homeSelection: StateFlow<HomeOption?> = preferences.homeOptionFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val _isLoadingDone = MutableStateFlow(false)
    val isLoadingDone: StateFlow<Boolean> = _isLoadingDone.asStateFlow()
    private val _userTip = MutableStateFlow<UserTip?>(null)
    val userTip: StateFlow<UserTip?> = _userTip.asStateFlow()
    /**
     * Read once at construction, so later changes to the opt-in preference are not seen by
     * showIntro.
     */
    private val isIntroShown: Boolean = preferences.isUserOptedIn()
    /**
     * Set to false by clearKey, after which registerForUserTip publishes nothing more for the life
     * of this ViewModel.
     */
    private var isReadyToPass = true
    var currentAppVersion: Int? = null
        private set

    init {
        // Fetches the menu when connected and stops the home loading state when disconnected.
        viewModelScope.launch {
            networkHelper.connectionState().collect { state ->
                when (state) {
                    // Each Connected emission starts a new fetchMenu coroutine, in addition to the
                    // fetch made at the end of init.
                    ConnectionState.Connected -> fetchMenu()
                    ConnectionState.Disconnected -> _isHomeLoading.value = false
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            // Emits once all three flows have a value, and rebuilds the bottom menu whenever login
            // state, ad-free state or the raw menu changes.
            combine(
                gigyaRepository.loggedIn(),
                adFreeManager.adFreeState(),
                _menuItemsContainer
            ) { loggedIn, adFree, menu ->
                menuBottom(menu, adFree, loggedIn)
            }.collect { _bottomMenuItems.value = it }
        }
        viewModelScope.launch {
            // An item matches when its endpointUrl equals the url, or is non-blank and contained
            // in it. For example, "/nieuws/artikel/1" matches an item with "/nieuws". The first
            // match in menu order wins. This runs only when the url changes, not when the menu
            // does.
            searchQuery.collect { query ->
                val index = _menuItems.value.indexOfFirst { item ->
                    item.endpointUrl == query || (!item.endpointUrl.isNullOrBlank() && query.contains(
                        item.endpointUrl!!
                    ))
                }
                if (index >= 0) {
                    _selectedItemIndex.value = index
                }
            }
        }
        viewModelScope.launch {
            // A missing home option counts as RTL_NIEUWS, which leaves the menu order unchanged.
            combine(_menuItemsContainer, preferences.homeOptionFlow()) { menuItems, homeOption ->
                reorderMenu(menuItems, homeOption ?: HomeOption.RTL_NIEUWS)
            }.collect { _menuItems.value = it }
        }
        fetchMenu()
        // The token request completes asynchronously; the listener hands the finished Task to
        // onFcmTokenFetched.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenFetched(task)
        }
    }

    /**
     * Kotlin runs initializers and init blocks in textual order, so this is assigned after init;
     * init does not read it.
     */
    val appUpdateState: StateFlow<AppUpdateState> = appUpdateService.updateState()

    override fun getNetworkHelper(): NetworkHelper = networkHelper

    suspend fun fetchNodeTitle(nodeId: String): String {
        return videoDetailsUseCase.getNodeTitle(nodeId)
    }

    fun resetLoadingDone() {
        _isLoadingDone.value = false
    }

    /**
     * Only the item whose title equals RTL_BOULEVARD's title is moved, and only when that option
     * is chosen. For example, [Nieuws, Boulevard, Video] becomes [Boulevard, Nieuws, Video]. With
     * any other option, or with no matching title, an unchanged copy is returned.
     */
    private fun reorderMenu(
        menu: List<RtlMenuItem>,
        homeOption: HomeOption
    ): List<RtlMenuItem> {
        // Make it mutable
        val result = menu.toMutableList()
        if (homeOption == HomeOption.RTL_BOULEVARD) {
            val found = menu.firstOrNull { it.title == HomeOption.RTL_BOULEVARD.title }
            found?.let {
                result.remove(it)
                result.add(0, it) // insert at start
            }
        }
        return result.toList()
    }

    suspend fun getRemoteConfig(): Boolean = remoteConfigRepository.fetchAndActivate()

    /**
     * Compares against the first item of the reordered menu, the home entry. It returns false for
     * an empty menu or for a first item with no endpointUrl.
     */
    fun isCurrentPage(url: String): Boolean {
        return _menuItems.value.firstOrNull()?.endpointUrl == url
    }

    /**
     * Returns the opt-in flag that was read from the preferences when this ViewModel was created.
     */
    fun showIntro(): Boolean {
        return isIntroShown
    }

    /**
     * Resets the app update state and stores the given app version code, if any.
     */
    fun userReturnedFromHome(newVersion: Int?) {
        updateAppState(AppUpdateState.Idle)
        newVersion?.let { preferences.saveAppVersion(it) }
    }

    /**
     * Passes a log entry on to the Usabilla service.
     */
    fun logUsabillaEvent(usabillaLog: UsabillaLog) {
        usabillaService.log(usabillaLog)
    }

    fun refreshAdFree() = adFreeManager.refresh()

    /**
     * Publishes the given UserTip unless it has already been closed
     * or tips have been disabled for this session.
     */
    fun registerForUserTip(userTip: UserTip) {
        viewModelScope.launch {
            // first() reads the stored closed flag once instead of keeping a collector alive.
            val isAlreadyClosed = preferences.isUserTipShown(userTip.id()).first()
            if (!isAlreadyClosed && isReadyToPass) {
                _userTip.value = userTip
            }
        }
    }

    /**
     * Reverts the home selection to the other option and updates the user preference.
     */
    fun revertHomeSelection() {
        viewModelScope.launch {
            // Flips between the two options: RTL_NIEUWS becomes RTL_BOULEVARD, and anything else,
            // null included, becomes RTL_NIEUWS.
            val newOption = when (homeSelection.value) {
                HomeOption.RTL_NIEUWS -> HomeOption.RTL_BOULEVARD
                else -> HomeOption.RTL_NIEUWS
            }
            preferences.setHomeOption(newOption)
            onHomeAppUpdateChanged(true)
            // Resets isLoadingDone so that observers see false again until loadingDone is called
            // for the new home.
            resetLoadingDone()

            val userTriggerState = if (newOption == HomeOption.RTL_NIEUWS) {
                EventTrigger.HOMESCREEN_NIEUWS
            } else {
                EventTrigger.HOMESCREEN_BOULEVARD
            }
            val event = AnalyticsEvent(
                type = EventType.HOMESCREEN_REVERT,
                source = AnalyticsSource.HomeScreen,
                screen = EventScreen.MORE,
                action = EventAction.CLICK,
                trigger = userTriggerState,
                link = resources.getString(R.string.dialog_cancel),
                placement = EventPlacement.BUTTON_CTA
            )

            analyticsService.track(event)
        }
    }

    fun onItemSelected(item: RtlMenuItem) {
        // A null endpointUrl becomes an empty string, which only matters for the Section source.
        val source = getSource(item.navigationId, item.endpointUrl ?: "")
        val action = EventAction.CLICK
        val trigger = EventTrigger.MENU_ITEM
        val link = item.title
        val placement = EventPlacement.BOTTOM_NAV
        val title = item.title
        val screen = getScreen(item.navigationId)
        val event = AnalyticsEvent(
            type = EventType.NAVIGATION,
            source = source,
            screen = screen,
            action = action,
            trigger = trigger,
            link = link,
            placement = placement,
            title = title
        )
        analyticsService.track(event)
    }

    /**
     * Maps a navigation id to its analytics source; only nav_section carries the url, and unknown
     * ids fall back to Index.
     */
    private fun getSource(id: Int, endpointUrl: String): AnalyticsSource =
        when (id) {
            R.id.nav_fragments -> AnalyticsSource.Fragments
            R.id.nav_last -> AnalyticsSource.Last
            R.id.nav_programs -> AnalyticsSource.Programs
            R.id.nav_section -> AnalyticsSource.Section(endpointUrl)
            else -> AnalyticsSource.Index
        }

    /**
     * Unknown ids fall back to INDEX; nav_last is reported as the MORE screen.
     */
    private fun getScreen(specificPageId: Int): EventScreen = when (specificPageId) {
        R.id.nav_fragments -> EventScreen.FRAGMENTS
        R.id.nav_last -> EventScreen.MORE
        R.id.nav_programs -> EventScreen.PROGRAMS
        R.id.nav_section -> EventScreen.RUBRIEKEN
        else -> EventScreen.INDEX

    }

    fun onUsabillaEvent(event: UsabillaEvent) {
        usabillaService.sendEvent(event)
    }

    fun supportFloatButtonClicked(fontSizePrefs: FontSizePrefs, screenName: AnalyticsSource) {
        // Stores the size by its key, then reports it with the size's own analytics input and
        // title as trigger and link.
        preferences.saveFontSize(fontSizePrefs.key)
        val event = AnalyticsEvent(
            type = EventType.FONT_SIZE,
            source = screenName,
            screen = EventScreen.ARTICLE,
            action = EventAction.CLICK,
            trigger = fontSizePrefs.interactionInputForAnalytics,
            link = fontSizePrefs.interactionTitleForAnalytics
        )
        analyticsService.track(event)
    }

    fun currentScreen(url: String) {
        // StateFlow drops a value equal to the current one, so setting the same url twice does not
        // rerun the menu-matching collector.
        _searchQuery.value = url
    }

    /** The pages' name for [currentScreen]: a page tells its url, and the menu follows it. */
    fun setCurrentUrl(url: String) = currentScreen(url)

    fun onHomeAppUpdateChanged(value: Boolean) {
        isHomeAppSelectionChanged = value
    }

    fun versionChanged(value: Int?) {
        currentAppVersion = value
    }

    /**
     * Removes the preference key, hides any tip on show, and blocks every later tip until the
     * ViewModel is recreated.
     */
    fun clearKey(key: String) {
        preferences.remove(key)
        _userTip.value = null
        isReadyToPass = false
    }

    fun updateAppState(newState: AppUpdateState) {
        appUpdateService.updateState(newState)
    }

    /**
     * True when the url is not an exact endpointUrl of the menu. A null url or an empty menu gives
     * false. Unlike the searchQuery match, no substring is accepted: with menu [/nieuws],
     * "/nieuws/1" gives true.
     */
    fun screenHaveUrl(url: String?): Boolean {
        if (url == null || _menuItems.value.isEmpty()) {
            return false
        }

        return _menuItems.value.any { it.endpointUrl == url }.not()
    }

    /** The pages' name for [screenHaveUrl]: true when the page's url is not one of the menu's. */
    fun isUrlMissing(url: String?): Boolean = screenHaveUrl(url)

    fun getConsent(): StateFlow<Boolean> = consentService.consentState()

    fun showConsent(activity: FragmentActivity) {
        consentService.showConsent(activity)
    }

    fun showConsentSetting(activity: FragmentActivity) {
        consentService.showConsentSettings(activity)
    }

    fun loadingDone() {
        _isLoadingDone.value = true
    }

    fun onFeedbackClicked(navigationId: Int?, endpointUrl: String?) {
        // Nothing is tracked when navigationId is null.
        navigationId?.let {
            val source = getSource(it, endpointUrl ?: "")
            val action = EventAction.CLICK
            val trigger = EventTrigger.FEEDBACK_BUTTON
            val link = "feedback button"
            val placement = EventPlacement.NAVIGATION
            val screen = getScreen(it)
            val event = AnalyticsEvent(
                type = EventType.INTERACTION,
                source = source,
                screen = screen,
                action = action,
                trigger = trigger,
                link = link,
                placement = placement
            )
            analyticsService.track(event)
        }
    }

    fun trackScreenView(analyticsScreenName: AnalyticsSource) {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = analyticsScreenName,
                screen = EventScreen.MORE
            )
        )
    }

    fun onInteractionOccurred(pageType: EventScreen, link: String?, contentSubtype: String?) {
        // A null contentSubtype gives a Section source with an empty string, while section itself
        // stays null.
        val source = AnalyticsSource.Section(contentSubtype ?: "")
        val event = AnalyticsEvent(
            type = EventType.INTERACTION,
            source = source,
            screen = pageType,
            action = EventAction.CLICK,
            trigger = EventTrigger.PUSH_NOTIFICATION,
            link = link,
            placement = EventPlacement.NORMAL_BANNER,
            section = contentSubtype
        )
        analyticsService.track(event)
    }

    fun onWeatherClicked(screenName: AnalyticsSource) {
        val event = AnalyticsEvent(
            type = EventType.NAVIGATION,
            source = screenName,
            screen = EventScreen.WEATHER,
            action = EventAction.CLICK,
            trigger = EventTrigger.MENU_ITEM,
            link = "Weer",
            placement = EventPlacement.TOP_NAV
        )
        analyticsService.track(event)
    }

    /** The lists' name for [onWeatherClicked]. */
    fun trackWeatherNavigation(screenName: AnalyticsSource) = onWeatherClicked(screenName)

    fun checkForUpdates() {
        appUpdateService.checkForUpdate()
    }

    private fun fetchMenu() {
        viewModelScope.launch {
            // Loading is cleared on the first emission of any kind. Failure and Error are only
            // logged, so the previous menu stays on screen.
            _isHomeLoading.value = true
            menuUseCase.menu().collect { resource ->
                _isHomeLoading.value = false
                when (resource) {
                    is Resource.Success -> {
                        _menuItemsContainer.value = resource.data
                    }

                    is Resource.Failure -> {
                        Logger.logError()
                    }

                    is Resource.Error -> {
                        Logger.logError()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Builds the bottom menu from the submenu of the "/meer" entry; with no such entry the result
     * is empty. Account gains a logout entry when logged in. Meer gains either the subscriptions
     * entry (ad-free) or the purchase entry, plus developer settings when the flag is set. Other
     * entries pass through unchanged.
     */
    private fun menuBottom(
        menu: List<RtlMenuItem>,
        adFree: Boolean,
        isLoggedIn: Boolean
    ): List<RtlMenuItem> {
        val result = mutableListOf<RtlMenuItem>()
        menu.firstOrNull {
            it.endpointUrl == "/meer"
        }?.submenuItems?.let { submenuItems ->
            for (nestedItem in submenuItems) {
                when (nestedItem.title) {
                    "Account" -> {
                        val newItem = if (isLoggedIn) {
                            // A copy is made, so the raw menu in _menuItemsContainer keeps no
                            // logout entry, and rebuilding on the next login change does not add
                            // it twice.
                            nestedItem.copy(submenuItems = (nestedItem.submenuItems + logoutItem))
                        } else {
                            nestedItem
                        }
                        result.add(newItem)
                    }

                    "Meer" -> {
                        val newItem = nestedItem.submenuItems.toMutableList().apply {
                            if (adFree) {
                                add(adFreeSubscriptionsItem)
                            } else {
                                add(adFreeMenuItem)
                            }

                            // The developer settings entry is added only in builds that
                            // have developer settings.
                            if (FeatureFlags.hasDeveloperSettings()) {
                                add(developerSettingsItem)
                            }
                        }
                        // The extra entries go into a new list on a copy for the same reason: each
                        // rebuild starts again from the raw submenu.
                        result.add(nestedItem.copy(submenuItems = newItem))
                    }

                    else -> result.add(nestedItem)
                }
            }
        }
        return result
    }

    /**
     * Called when the Firebase Cloud Messaging registration token fetch completes.
     * Logs the exception on failure, otherwise passes the token on.
     */
    fun onFcmTokenFetched(task: Task<String>) {
        // A failed task logs its exception and stops; a successful task with a null result sends
        // nothing.
        if (!task.isSuccessful) {
            Timber.d(task.exception, "getInstanceId failed")
            return
        }
        task.result?.let { token -> sendToken(token) }
    }

    /**
     * Sends the FCM token through the [FollowRepository] after a short delay.
     */
    private fun sendToken(token: String) {
        viewModelScope.launch {
            // Waits 5000 ms before sending. If the ViewModel is cleared first, the coroutine is
            // cancelled and the token is not sent.
            delay(5000)
            followRepository.sendToken(token)
        }
    }

}
