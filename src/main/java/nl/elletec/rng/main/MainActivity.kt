/*
 * The main screen hosts a navigation graph and routes every way of reaching content into it: deep
 * links, menu selections, bus events and dashboard taps. On tablets it uses a left sliding menu
 * whose dashboard list is rebuilt from the content service's menu flow. On phones it uses a
 * Compose bottom bar driven by the view model's sections and selected index. It also controls the
 * inline video player, which follows list scrolling and switches between card and full-screen
 * video together with the screen orientation and system bars. In-app update progress appears in
 * the bottom Compose slot. onCreate must inflate the binding and look up the navigation host
 * before anything else here touches them.
 */
package nl.elletec.rng.main

import adapters.NodeListAdapter
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingManager
import app.readstate.ReadStateRepository
import app.theme.RtlNewsTheme
import app.update.DownloadProgressBar
import app.update.DownloadCompletedSnack
import app.update.UpdateState
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityMainBinding
import io.reactivex.disposables.CompositeDisposable
import nl.elletec.rng.events.AdClickEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.events.GetPremiumClickedEvent
import nl.elletec.rng.events.DrawerEvent
import nl.elletec.rng.events.MenuSelectedEvent
import nl.elletec.rng.events.OpenUrlEvent
import nl.elletec.rng.events.SearchClickedEvent
import usabilla.UsabillaService
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import nl.elletec.rng.ContentKind
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.activity.WebActivity
import nl.elletec.rng.data.entity.EntityMetadata
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.data.entity.weather.WeatherStation
import nl.elletec.rng.follow.SettingsActivity
import nl.elletec.rng.intro.premium.AdFreePromptActivity
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.service.DniService
import nl.elletec.rng.service.InstagramRepository
import nl.elletec.rng.service.PremiumCountService
import nl.elletec.rng.service.TrafficRepository
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rng.service.WeatherRepository
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.video.PlayerHelper
import nl.elletec.rng.widget.BounceRecyclerView
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.PermissionUtils
import nl.elletec.rng.follow.data.SettingsScreen
import socialmedia.EmbeddedTwitterRepository

@AndroidEntryPoint
class MainActivity : MainActivityHiltBase() {
    /**
     * Holds the current URL alias, the section list and the update state; menu clicks compare
     * against and write to its url before navigating.
     */
    private val viewModel: MainViewModel by viewModels()
    @Inject
    lateinit var billingManager: BillingManager
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var contentService: ContentService
    @Inject
    lateinit var consentService: ConsentService
    @Inject
    lateinit var premiumService: PremiumCountService
    @Inject
    lateinit var instagramService: InstagramRepository
    @Inject
    lateinit var weatherService: WeatherRepository
    @Inject
    lateinit var trafficService: TrafficRepository
    @Inject
    lateinit var dniService: DniService
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var socialMediaNetworkCallsService: EmbeddedTwitterRepository
    @Inject
    lateinit var readStateRepository: ReadStateRepository
    @Inject
    lateinit var pollService: VoteRepository

    /**
     * Assigned only in setUpSlidingMenu, so only on tablets; reading it on a phone throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardRecyclerView: BounceRecyclerView

    /**
     * One list instance is cleared and refilled on each menu emission in updateDashboard and then
     * handed to the adapter, so the adapter and this field share it.
     */
    private var nodes: MutableList<Content2> = ArrayList()
    /**
     * Null on phones, so every use goes through ?. and the menu-related branches do nothing there.
     */
    private var slidingMenu: SlidingMenu? = null
    private var dashboardAdapter: NodeListAdapter? = null
    private var performanceTrace: Trace? = null

    /**
     * Collects every Rx subscription made here, including one per onResume, and they are all
     * disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires; the empty callback ignores whether the permission was
     * granted.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    @Inject
    lateinit var usabillaService: UsabillaService

    internal lateinit var binding: ActivityMainBinding

    /**
     * Created in onCreate; calls made before that, or after a failed creation, are no-ops through
     * ?.
     */
    private var videoManager: PlayerHelper? = null

    /**
     * Set in onCreate from the window and root view; hideSystemBars and restoreSystemBars do
     * nothing while it is null.
     */
    private var windowInsetsController: WindowInsetsControllerCompat? = null


    /**
     * Looked up again by several methods before navigating, so each navigation uses the fragment
     * currently attached under nav_host_fragment.
     */
    private var navHostFragment: NavHostFragment? = null

    @Inject
    lateinit var bus: EventBus

    /**
     * Initialises the bottom navigation.
     */

    private fun setUpBottomMenu() {
        // Must run after setContentView, since the nav host is part of the inflated layout.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Both state flows are collected inside the composition, so the bar redraws whenever the
        // view model changes sections or the selected index.
        binding.composeTop.setContent {
            RtlNewsTheme {
                val menus by viewModel.sections.collectAsState()
                val selectedIndex by viewModel.selectedIndex.collectAsState()
                RtlNewsBottomNavigation(
                    menuItems = menus,
                    selectedIndex = selectedIndex,
                    onMenuItemClicked = { menuItem, _ ->
                        if (menuItem.url != viewModel.url.value) {
                            // A click on the section already shown is ignored. Otherwise the view
                            // model is updated first, so the toolbar and later clicks compare
                            // against the new URL.
                            viewModel.setUrl(menuItem.url)
                            navigateToUrl(menuItem.url)
                            updateToolbar(menuItem.url, menuItem.title)
                            viewModel.trackInteraction("ClickBottomMenuItem", menuItem.title)
                        }
                    },
                )
            }
        }
    }

    private fun setUpSlidingMenu() {
        // A white header gets the dark hamburger icon and any other header the white one, so the
        // icon contrasts with the bar.
        if (isWhiteHeader()) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_dark)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_white)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val menu = SlidingMenu(this)
        menu.setMode(SlidingMenu.LEFT)
        menu.setShadowWidthRes(R.dimen.shadow_width)
        menu.setShadowDrawable(R.drawable.shadow_horizontal)
        val metrics = menu.resources.displayMetrics
        // For example, a 1200 px wide screen and a 400 px slidingmenu_offset give a behind offset
        // of 800 px.
        val behindOffset = metrics.widthPixels - menu.resources
                .getDimensionPixelSize(R.dimen.slidingmenu_offset)
        menu.setBehindOffset(behindOffset)
        menu.setFadeDegree(0.35f)
        menu.touchModeAbove = SlidingMenu.TOUCHMODE_MARGIN
        // SLIDING_CONTENT slides only the content area, leaving the action bar in place, so the
        // hamburger stays reachable while the menu is open.
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, false)

        // The dashboard layout must be set before the recycler view is looked up below, because
        // findViewById searches the menu's inflated views.
        menu.setMenu(R.layout.dashboard)
        // The dashboard is rebuilt every time the menu opens, with the home URL passed as the item
        // to mark active.
        menu.setOnOpenListener { updateDashboard("https://www.newsapp.example/") }
        menu.setPadding(menu.paddingLeft, 0, menu.paddingRight, menu.paddingBottom)
        slidingMenu = menu

        // The adapter receives every repository its row types need (weather, traffic, polls,
        // social embeds and so on), so this list must follow the adapter constructor's order.
        dashboardAdapter = NodeListAdapter(
            this,
            notifier,
            userSession,
            analyticsService,
            picasso,
            settings,
            pushService,
            subscriptionManager,
            readStateRepository,
            pollService,
            instagramService,
            weatherService,
            trafficService,
            dniService,
            contentService,
            socialMediaNetworkCallsService
        )

        val recyclerView: BounceRecyclerView = slidingMenu!!.findViewById(R.id.dashboardRecyclerView)
        dashboardRecyclerView = recyclerView
        recyclerView.layoutManager = layoutManager
        // Fixed size and disabled nested scrolling keep the menu list from resizing with its
        // content or scrolling together with the sliding container.
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.adapter = dashboardAdapter
    }

    private fun navigateToUrl(urlAlias: String) {
        val nf = navHostFragment

        // For example, an empty alias opens home, "/dashboard/x" opens the more menu, and "/sport"
        // opens a section fragment with urlAlias "/sport". All of these are global actions, so
        // they work from any destination.
        when {
            UrlUtils.isEmptyUrl(urlAlias) -> {
                nf?.navController?.navigate(R.id.action_global_homeFragment)
            }

            urlAlias.startsWith("/dashboard") -> {
                nf?.navController?.navigate(R.id.action_global_moreMenuFragment)
            }
            else -> {
                val bundle = Bundle().apply {
                    putString("urlAlias", urlAlias)
                }
                nf?.navController?.navigate(R.id.action_global_sectionFragment, bundle)
            }
        }
    }

    /**
     * The view parameter is not read; the method only pops the back stack of the freshly looked-up
     * nav controller.
     */
    private fun navigateUp(view: View) {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment?.navController?.navigateUp()
    }

    private fun handleDeepLink(data: Uri) {
        val url = data.toString()
        // The checks run in order: menu sections first, then items in the view model's queue, and
        // any other URL is passed to UrlUtils.openLink.
        when {
            viewModel.isMenuUrl(url) -> {

                // The MenuItem carries only the URL, so the null title leaves the toolbar's
                // section name empty and its icon visible.
                val menuItem = MenuItem()
                menuItem.url = url
                navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                navigateToUrl(menuItem.url)
                updateToolbar(menuItem.url, menuItem.title)
            }

            viewModel.isInQueue(url) -> {
                openArticle(url)
            }
            else -> {
                UrlUtils.openLink(this, url)
            }
        }
    }

    private fun openSettingsScreen(screenName: String, screen: SettingsScreen) {
        // The menu is closed first so that it is not still open behind the settings screen when
        // the user returns.
        val wasMenuShowing = slidingMenu?.isMenuShowing() == true
        if (wasMenuShowing) {
            slidingMenu?.toggle()
        }
        settings.trackAnalyticsScreenView(screenName, null, null, false)
        val intent = Intent(this, SettingsActivity::class.java)
        intent.putExtra("screen", screen)
        startActivity(intent)
    }

    private fun requestNotificationPermission() {
        // The runtime notification permission exists only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Ask again only once this case has come up often enough
                    val preferences = getSharedPreferences("introPreferences", MODE_PRIVATE)
                    // For example, stored counts 0 to 8 are only raised to 1 to 9 without asking.
                    // Once the count reaches 9, every later call launches the request. This code
                    // never resets the count.
                    var counter = preferences.getInt("pushPermissionCounter", 0)
                    if (counter >= 9) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        // Put counter +1 to preferences
                        preferences.edit().putInt("pushPermissionCounter", ++counter).apply()
                    }
                } else {
                    // With no rationale due (first request, or the system no longer offers one),
                    // the request is launched straight away.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onGridScrolled(dy: Int, scrollY: Int, layoutManager: GridLayoutManager) {
        // The list's vertical scroll and its total offset are passed on: the inline player moves with the list.
        videoManager?.onListScrolled(dy, scrollY)
    }

    fun openArticle(uuid: String) {
        // Unlike navigateToUrl, this navigates to the homeFragment destination id directly rather
        // than through a global action, with the uuid passed as urlAlias.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bundle = Bundle().apply {
            putString("urlAlias", uuid)
        }
        navHostFragment?.navController?.navigate(
            R.id.homeFragment,
            bundle)
    }

    /**
     * Every argument except videoPercentageWhenCovered is passed to the player helper, which
     * decides whether and where the inline player starts.
     */
    override fun onItemUpdated(
        uuid: String,
        audioVideo: Int,
        screen: Int,
        item: Int,
        list: Int,
        rowTouched: Boolean,
        videoPercentageWhenCovered: Int
    ) {
        videoManager?.startPlayer(
            uuid,
            audioVideo,
            screen,
            item,
            list,
            rowTouched
        )
    }

    /**
     * Example: an alias in the queue gives showTabbar true, an empty section name, a visible icon
     * and no back arrow. A non-queue, non-menu alias titled "Sport" shows "Sport", hides the icon
     * and shows the back arrow. A blank title keeps the icon visible.
     */
    fun updateToolbar(urlAlias: String?, title: String?) {
        if (urlAlias == null) return
        val showTabbar = viewModel.isInQueue(urlAlias)

        binding.toolbarLayout.sectionName.text =
            if (!showTabbar && title != null) title else ""
        binding.toolbarLayout.toolbarIcon.visibility =
            if (!showTabbar && title != null && title.isNotBlank()) View.GONE else View.VISIBLE

        val visualGoBack = !showTabbar && !viewModel.isMenuUrl(urlAlias)
        binding.toolbarLayout.backIcon.visibility =
            if (visualGoBack) View.VISIBLE else View.GONE

        // Only tablets show the hamburger, and only when the back arrow is hidden, so the two
        // never appear together.
        supportActionBar?.setDisplayHomeAsUpEnabled(isTablet && !visualGoBack)

        // The listener is set again on each call; setOnClickListener replaces the previous one, so
        // it never stacks.
        binding.toolbarLayout.backIcon.setOnClickListener { view -> navigateUp(view) }
    }

    /**
     * Locks phones in landscape, hides the system bars and switches video to full screen.
     */
    fun requestLandscape() {
        // tablets keep their free orientation
        if (!isTablet) {
            // A failure to lock the orientation is only logged, so the system bars and the player
            // still switch below.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } catch (e: IllegalStateException) {
                Logger2.logException(e)
            }
        }
        hideSystemBars()

        // switch to full screen video
        videoManager?.enterFullScreen()
    }

    /**
     * Locks phones in portrait, restores the system bars and leaves full screen video.
     */
    fun requestPortrait() {
        // tablets keep their free orientation
        if (!isTablet) {
            // As in requestLandscape, a failed orientation change is logged and the system bars
            // and player are still restored.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: IllegalStateException) {
                Logger2.logException(e)
            }
        }
        restoreSystemBars()
        // switch to portrait mode which will present players in card like style
        videoManager?.exitFullscreen()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 492 restarts the update flow, using the view
        // model's latest update info. Every other result is left to the superclass.
        if (requestCode == 492 && resultCode == RESULT_CANCELED) {
            viewModel.retryUpdateFlow(viewModel.latestUpdateInfo)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // when in landscape, switch to portrait if this is NOT a tablet
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet) {
            requestPortrait()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create main trace
        performanceTrace = FirebasePerformance.getInstance().newTrace("main_trace")
        // Start main trace
        performanceTrace?.start()

        // The binding must exist before the menus are set up, since setUpBottomMenu fills
        // binding.composeTop and updateToolbar reads the toolbar views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // set toolbar
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // look up the navigation host
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Tablets get the sliding menu and hide the Compose bottom bar. Phones get only the bottom
        // bar, leaving slidingMenu null.
        if (isTablet) {
            setUpSlidingMenu()
            binding.composeTop.visibility = View.GONE
        } else {
            setUpBottomMenu()
        }
        usabillaService.attach(supportFragmentManager)

        this.videoManager = PlayerHelper(
            this
        )
        windowInsetsController =
            WindowCompat.getInsetsController(window, binding.root)

        // Read once here, so a later intent does not replace it; links delivered while the
        // activity is running arrive through onNewIntent instead.
        var deepLinkData: Uri? = intent?.data
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // deepLinkData is captured once in onCreate and handled on the first resume only,
                // while the else branch rereads the current intent on each resume.
                val link = deepLinkData
                if (link != null) {
                    // The value is cleared before handling, so resuming again does not reopen the
                    // same link.
                    deepLinkData = null
                    handleDeepLink(link)
                } else {
                    val ishLink: Intent? = getIntent()
                    val url1: String? = ishLink?.getStringExtra("url")
                    if (url1 != null) {
                        UrlUtils.openLink(
                            this@MainActivity, url1
                        )
                        // The intent is cleared after opening its url extra, so a later resume
                        // does not open it again.
                        this@MainActivity.setIntent(null)
                    }
                }
            }
        }

        // Errors while fetching the advertising id are logged, and success needs no action here.
        disposables.add(
            analyticsService.fetchAdvertisingIdAsync()
                .subscribe({ }, { error -> Logger2.logError(error, "Error while retrieving advertisingId") })
        )

        // Both callbacks are empty, so the premium count result and any error are ignored here.
        disposables.add(
            premiumService.fetchPremiumCount().subscribe({ }, { }
            )
        )

        lifecycleScope.launch {
            // This collector runs on lifecycleScope without repeatOnLifecycle, so it stays active
            // until the activity is destroyed, including while it is stopped. collectLatest
            // cancels a banner call still suspended when a new state arrives.
            consentService.consentState.collectLatest { showConsent ->
                if (showConsent) {
                    consentService.showBanner(this@MainActivity)
                }
            }
        }


        // The permission is requested only on a fresh start, not when the activity is recreated,
        // for example after rotation.
        if (savedInstanceState == null) {
            requestNotificationPermission()
        }

        lifecycleScope.launch {
            // The update states are collected only while resumed, so starting the update flow and
            // drawing the progress snack always happen on a visible screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateStateFlow.collectLatest { state ->
                    when (state) {
                        is UpdateState.AvailableState -> viewModel.startUpdateFlow(this@MainActivity, state.updateInfo)
                        is UpdateState.DownloadingState -> showUpdateSnack(state.progress, installed = false)
                        // An installed update is shown as a full bar (progress 1f) with the
                        // completed snack in place of the progress bar.
                        UpdateState.InstalledState -> showUpdateSnack(1f, installed = true)
                        // The other states leave the screen as it is.
                        else -> {}
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Disposing first stops the Rx callbacks from running against an activity that is being
        // destroyed.
        disposables.dispose()
        performanceTrace?.stop()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerEvent(drawerEvent: DrawerEvent) {
        val isMenuShowing = slidingMenu?.isMenuShowing() ?: false
        // The menu is toggled only when its state differs from the one requested. For example,
        // isOpen true with the menu hidden gives true == true and opens it, while isOpen true with
        // the menu showing gives false == true and does nothing.
        if (!isMenuShowing == drawerEvent.isOpen) {
            slidingMenu?.toggle()
        }
    }

    /** The ad-free prompts' buy buttons (AdClickEvent, GetPremiumClickedEvent) open the offer, as the /adfree route does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdClickEvent(event: AdClickEvent) = startActivity(AdFreePromptActivity.newIntent(applicationContext))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPremiumClickedEvent(event: GetPremiumClickedEvent) = startActivity(AdFreePromptActivity.newIntent(applicationContext))

    /** A data lookup result tapped (OpenUrlEvent) opens as the page of its kind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenUrlEvent(event: OpenUrlEvent) = openLink(event.url, event.contentKind)

    /**
     * Menu item clicked. That could be one of:
     * - The open/close button to toggle open/close
     * - Overlay menu item
     * - Toolbar menu item
     * - Bottom tab menu item
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMenuItemClickedEvent(menuSelectedEvent: MenuSelectedEvent) {
        // The sticky event is removed first, so the same selection is not delivered again when a
        // subscriber registers later.
        notifier.removeStickyEvent(menuSelectedEvent)
        // A selection with no menu item comes from the open/close button and only toggles the
        // menu.
        val menuItem = menuSelectedEvent.menuItem ?: run {
            slidingMenu?.toggle()
            return
        }
        Logger2.debug("onMenuItem clicked url: ${menuItem.url}")
        val urlAlias = menuItem.url ?: return
        if (!TextUtils.isEmpty(menuItem.title)) {
            settings.trackClick(menuSelectedEvent.source.analyticsName, menuItem.title, null)
        }
        // The URL is stored before routing, so even selections that open another activity below
        // become the view model's current URL.
        viewModel.setUrl(urlAlias)
        // Each route in this block leaves the activity for search, settings, consent, ad-free or
        // store subscriptions and returns. Any other URL only closes an open sliding menu and
        // carries on.
        when {
            urlAlias.startsWith("/search") -> {
                onSearchClickedEvent(null)
                return
            }
            urlAlias.startsWith("/settings") -> {
                val criteria = "${getString(R.string.dfp_publication_point)}.meer.instellingen.index"
                openSettingsScreen(criteria, SettingsScreen.ALL)
                return
            }
            urlAlias.startsWith("/notifications") -> {
                val criteria = "${getString(R.string.dfp_publication_point)}.meer.meldingen.index"
                openSettingsScreen(criteria, SettingsScreen.NOTIFICATIONS)
                return
            }
            urlAlias.startsWith("/privacy-consent") -> {
                pushService.showPreferenceCenter(this)
                return
            }
            urlAlias.startsWith("/adfree") -> {
                startActivity(AdFreePromptActivity.newIntent(applicationContext))
                return
            }
            urlAlias.startsWith("/subscription") -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                return
            }
            (slidingMenu?.isMenuShowing() ?: false) -> {
                slidingMenu?.toggle()
            }
        }
        when {
            urlAlias.startsWith("/intro") -> {
                val intent = Intent(this, IntroActivity::class.java)
                startActivity(intent)
                return
            }

            // On phones, an item whose metadata entity type is NONE opens in WebActivity, unless
            // it is a dashboard URL, which falls through to the routes below.
            !isTablet && menuItem.metadata?.entityType == EntityMetadata.Type.NONE && !urlAlias.startsWith("/dashboard") -> {
                WebActivity.start2(this, urlAlias)
                return
            }
        }

        // Items found in the view model's queue open through the nav graph, as openArticle does
        // for deep links.
        if (viewModel.isInQueue(urlAlias)) {
            openArticle(urlAlias)
            return
        }

        var isNewsSubsidiaryUrl = false
        if (urlAlias.startsWith("/nieuwsbrieven")) {
            isNewsSubsidiaryUrl = true
        } else {
            val data = urlAlias.contains("/verkeer?")

            // weather URLs are not sent to the web view because of a missing type
            val includesWeatherUrl = urlAlias.contains("/weer")
            val metaDataTypeNone = menuItem.type == EntityMetadata.Type.NONE
            // This reads as data || (metaDataTypeNone && !includesWeatherUrl). For example,
            // "/verkeer?x=1" always goes to WebActivity, while a "/weer" item of type NONE falls
            // through to UrlUtils.openUrl.
            if (data || metaDataTypeNone && !includesWeatherUrl) {
                isNewsSubsidiaryUrl = true
            }
        }

        if (isNewsSubsidiaryUrl) {

            WebActivity.start2(this, urlAlias)
            return
        }
        // Everything else is opened by UrlUtils with a content type derived from the item's
        // metadata.
        UrlUtils.openUrl(this, urlAlias, null,
            UrlUtils.toContentType(menuItem.metadata))
    }

    // Deep links delivered while the activity is already running
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without data are ignored here; only their data URI is routed, the same way as
        // deep links in onCreate.
        intent.data?.let { handleDeepLink(it) }
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // On tablets the home button is the hamburger, so it toggles the sliding menu; on
                // phones slidingMenu is null and only the click is tracked.
                settings.trackFirebaseEvent("HamburgerMenu", "Userclicks on hamburgermenu")
                slidingMenu?.toggle()
                true
            }
            R.id.action_dark_mode -> {
                // The flag is flipped in memory, the options menu is rebuilt,
                // DniResultsClickedEvent is posted, and the new value is stored under "darkModeOn"
                // so it persists.
                RngApplication.darkModeOn = !RngApplication.darkModeOn
                invalidateOptionsMenu()
                notifier.post(DniResultsClickedEvent())
                analyticsService.getPreferences().edit()
                    .putBoolean("darkModeOn", RngApplication.darkModeOn).apply()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // The player is paused before the superclass runs, and in onResume it resumes only after
        // the superclass.
        videoManager?.onActivityPaused()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // Posted as sticky, so a subscriber that registers after the restart still receives it.
        notifier.postSticky(DniResultsClickedEvent())
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        // The breaking message result is ignored by this subscriber; each resume adds another
        // disposable to the composite.
        disposables.add(
            contentService.fetchBreakingMessage()
                .subscribe { _, _ -> }
        )

        // Dismiss update message notification when app is opened
        val nm: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // activeNotifications is read only on Android O and later. Notification 200 is cancelled
        // only when it is the sole active notification of the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifications = nm.activeNotifications
            if (notifications.size == 1 && notifications[0].id == 200) {
                nm.cancel(200)
            }
        }
        videoManager?.onActivityResumed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchClickedEvent(searchClickedEvent: SearchClickedEvent?) {
        if (slidingMenu?.isMenuShowing() == true) {
            slidingMenu?.toggle()
        }
        viewModel.trackSearch()
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment?.navController?.navigate(R.id.searchFragment)
    }

    fun restoreSystemBars() {
        // Shows both the status and navigation bars again after hideSystemBars.
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
    }

    fun openLink(url: String, handleLinkAs: ContentKind) {
        // This reads the nav host directly with a non-null cast, unlike the methods that store it
        // in navHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bundle = Bundle().apply { putString("urlAlias", url) }

        when {
            UrlUtils.isBroadcastUrl(url) -> {
                navController.navigate(R.id.broadcastFragment, bundle)
            }

            UrlUtils.isDniUrl(url) || handleLinkAs == ContentKind.DNI -> {
                navController.navigate(R.id.dniFragment, bundle)
            }

            handleLinkAs == ContentKind.HTML_BODY || viewModel.isWebContent(url) -> {
                navController.navigate(R.id.webFragment, bundle)
            }

            UrlUtils.isWeatherUrl(url) -> {
                navController.navigate(R.id.weatherFragment, bundle)
            }

            handleLinkAs == ContentKind.SECTION || UrlUtils.isSectionUrl(url) -> {
                navController.navigate(R.id.sectionFragment, bundle)
            }

            else -> {
                navController.navigate(R.id.action_global_nodeFragment, bundle)
            }
        }
    }

    /**
     * Each call replaces the whole bottom Compose content, so progress updates redraw the bar, and
     * the completed snack replaces it once installed.
     */
    private fun showUpdateSnack(progress: Float, installed: Boolean) {
        binding.composeBottom.setContent {
            RtlNewsTheme {
                if (installed) {
                    DownloadCompletedSnack(onCompletedClicked = { viewModel.installUpdate() })
                } else {
                    DownloadProgressBar(progress)
                }
            }
        }
    }

    private fun updateDashboard(url: String) {
        lifecycleScope.launch {
            // Each menu open launches a new collector; collectLatest restarts the rebuild for
            // every new menu value.
            contentService.menuFlow
                .collectLatest { menu ->
                    nodes.clear()

                    // Add a Weather and Traffic banner at the top
                    val styleSheet = StyleSheetManager.getStyleSheetForTheme(null)
                    val weatherStation = WeatherStation()
                    nodes.add(Content2(Content2.ContentType.WEATHER_TRAFFIC, weatherStation, null, styleSheet))
                    // The weather and traffic banner and a divider are always added first. If the
                    // menu has no dashboard item, the collector returns before setItems, and the
                    // adapter keeps its previous items.
                    nodes.add(Content2(Content2.ContentType.GREY_DIVIDER, 0, null, styleSheet))

                    val menuItemDashboard = menu?.dashboardMenuItem ?: return@collectLatest
                    menuItemDashboard.setActiveItemByUrl(url)
                    nodes.add(Content2(Content2.ContentType.DASHBOARD_BLOCK, menuItemDashboard, null, styleSheet))

                    if (isTablet) {
                        val childs = menuItemDashboard.childList
                        val adFree = MenuItem(resources.getString(R.string.adfree_menuitem))
                        adFree.url = "/adfree"
                        // remove() matches by MenuItem equality. Both offer items are removed
                        // before one is added back, so repeated rebuilds add at most one of each.
                        childs.remove(adFree)
                        val adFreeSubscriptions = MenuItem(resources.getString(R.string.adfree_subscriptions_menuitem))
                        adFreeSubscriptions.url = "/subscription"
                        childs.remove(adFreeSubscriptions)

                        // Users who are not ad-free get the "/adfree" entry, ad-free users get the
                        // "/subscription" entry, and if neither flag holds, neither entry is
                        // added.
                        if (userSession.isNotAdFree) {
                            childs.add(adFree)
                        } else if (userSession.isAdFree) {
                            childs.add(adFreeSubscriptions)
                        }
                        // Add the ColorModeSwitch to the bottom of the menu
                        nodes.add(Content2(Content2.ContentType.SETTINGS_COLORMODE_SWITCH, null, null, styleSheet))
                    }
                    // The shared nodes list is passed to the adapter, and the next emission clears
                    // and refills this same instance.
                    dashboardAdapter?.setItems(nodes)
                }
        }
    }

    override fun onScrollStateChanged(newState: Int) {
        // The inline player follows the list's offset (onGridScrolled); a change of scroll state moves nothing.
    }

    fun stopVideoPlayback() {
        // Stops the inline player without changing the orientation or the system bars.
        videoManager?.stopPlayback()
    }

    fun hideSystemBars() {
        // The behavior is set before hiding, so a swipe shows the bars only briefly and they hide
        // again on their own.
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
    }

    companion object
}
