/*
 * Hosts the app's navigation graph and Compose bottom bar, sends launch intents, notification
 * extras and in-app links to article, video, program, section or web destinations, and drives Play
 * in-app updates. onCreate wires it all in order: the binding and inset handling, the bottom bar
 * (which sets navHostFragment), back handling, lifecycle-bound collectors on MainViewModel flows,
 * and a first handleIntent pass that then sets `ready`, which onNewIntent waits for. handleIntent
 * and openUrl both lead to handleDeepLink, which tries special URL endings, then video, article
 * and program ids, and finally path rules in handleDeepLinkPath. The bottom-nav insets listener
 * fills four ConstraintSets, which the fullscreen, portrait and edge-to-edge helpers then apply to
 * the container. Both update flows use request code 492, and onActivityResult reports a cancel
 * back to the view model.
 */
package nl.elletec.rtlnl.main

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.TransitionManager
import base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.ActivityMainBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.section.SectionFragment
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.listitem.RtlMenuItem
import theme.AppTheme
import tracking.ContentType
import update.UpdateType
import usabilla.UsabillaDialog
import usabilla.UsabillaService
import util.getArticleId
import util.getProgramId
import util.getVideoId
import util.isVideoUuid
import util.openInBrowser
import util.openInExternalApp

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Null until onCreate assigns it after setContentView; setFullScreenMode and setPortraitMode
     * reach it through ?. and so do nothing before then.
     */
    private var windowInsetsController: WindowInsetsControllerCompat? = null

    /**
     * Assigned in setupBottomNavigationBar; every router that uses this field goes through ?., so
     * navigation is skipped while it is null. openProgramNode and navigateToArticle look the host
     * fragment up again with a local of the same name instead.
     */
    private var navHostFragment: NavHostFragment? = null

    @ds.a_2
    lateinit var usabillaService: UsabillaService

    /**
     * A single dialog instance, filled and shown by setupUsabilla and dismissed by closeReceiver
     * when the close-form action arrives.
     */
    private val usabillaDialog: UsabillaDialog = UsabillaDialog()
    /**
     * Set to true only after onCreate's first handleIntent pass. onNewIntent checks it so that a
     * later intent is not routed before the launch intent.
     */
    private var ready = false

    @ds.a_2
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Reads at most two running tasks. If the top activity of the first one is VideoActivity, that
     * instance is brought forward with REORDER_TO_FRONT rather than created again. Called from
     * onCreate and onNewIntent, so a video that was on top stays in front when this activity is
     * started again.
     */
    private fun resumeVideoIfTop() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(2)
        if (tasks.isNotEmpty()) {
            val firstTask = tasks.first()
            val topActivityClass = firstTask.topActivity?.className
            if (topActivityClass == VideoActivity::class.java.name) {
                val intent = Intent(this, VideoActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
        }
    }

    /**
     * All four sets start empty and are filled only in setupWindowInsets, when a bottom system-bar
     * inset greater than zero arrives. Every apply helper below depends on that listener having
     * run.
     */
    private val defaultConstraints = ConstraintSet()
    private val fullScreenConstraints = ConstraintSet()
    private val insetsConstraints = ConstraintSet()
    private val portraitConstraints = ConstraintSet()

    /**
     * The same two action strings are matched in closeReceiver's when, so the filter and the
     * receiver have to list the same actions.
     */
    private val closeIntentFilter =
        IntentFilter().apply {
            addAction("com.usabilla.closeForm")
            addAction("com.usabilla.closeCampaign")
        }
    /**
     * The close-form action dismisses usabillaDialog. The close-campaign action leaves the dialog
     * alone and only passes a fixed string to j40.a_2.a.a. Any other action does nothing.
     */
    private val closeReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "com.usabilla.closeForm" -> usabillaDialog.dismiss()
                    "com.usabilla.closeCampaign" -> {
                        j40.a_2.a.a("INTENT_CLOSE_CAMPAIGN")
                    }
                }
            }
        }

    companion object {
        /**
         * handleIntent checks the "programId" extra first, so an intent from here opens the
         * program page even if it also carries a type or data.
         */
        fun createIntent(context: Context, programId: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("programId", programId)
            return intent
        }
    }

    private val viewModel: MainViewModel by viewModels()

    // Id of the selected top-level tab; it may differ from the destination currently shown.
    private var currentNavId = R.id.nav_section
    /**
     * Endpoint of the last chosen menu item, starting at "/nieuws". navigateToMenuItem compares
     * against it to detect a second tap on the same tab.
     */
    private var currentUrl = "/nieuws"

    /**
     * Order matters here: the binding has to be inflated before the inset setup, the insets
     * controller and the Compose views can use it. setupBottomNavigationBar has to assign
     * navHostFragment before any intent is routed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        b5.c_2.b.a(this)

        super.onCreate(savedInstanceState)
        // Registers MainViewModel as an observer of this activity's lifecycle, so it receives the
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.k())

        setupEdgeToEdgeAndInsets()
        windowInsetsController =
            WindowCompat.getInsetsController(window, binding.k())

        setupBottomNavigationBar()
        setupBackNavigation()

        resumeVideoIfTop()

        lifecycleScope.launch {
            // Runs while at least CREATED. Each true emission calls setupComposeView, which sets
            // the banner content again; false emissions do nothing, so the banner is never removed
            // here.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.latestNewsEnabled.collect { isLatestNewsEnabled ->
                    if (isLatestNewsEnabled) {
                        setupComposeView()
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Active only while resumed. An empty menu hides the bottom bar through the insets
                // constraints, and a non-empty menu brings it back through the portrait
                // constraints.
                viewModel.menu.collect { menu ->
                    hideBottomNav(menu.isEmpty())
                }
            }
        }

        lifecycleScope.launch {
            // When a forced update is required, the overlay is shown and the immediate update flow
            // is started on every resume; otherwise only the flexible update below runs.
            if (viewModel.isForceUpdateRequired()) {
                // The overlay's button opens the store page directly, without first checking for
                // an in-app update.
                binding.forceUpdateOverlay.setContent {
                    ForceUpdateScreen(onUpdateClick = ::openPlayStore)
                }
                binding.forceUpdateOverlay.visibility = View.VISIBLE
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Without an allowed immediate update, the fallback opens the store page.
                    startImmediateUpdate()
                }
            }
        }

        usabillaService.initialize(supportFragmentManager)

        lifecycleScope.launch {
            // Not bound to a lifecycle state, so it runs for as long as lifecycleScope does. Each
            // false emission starts a flexible-update check, and true emissions are ignored.
            viewModel.isInAppUpdateTriggeredFlow.collectLatest { isTriggered ->
                if (!isTriggered) {
                    startFlexibleUpdate()
                }
            }
        }

        lifecycleScope.launch {
            // savedInstanceState is null only on a fresh start. After the activity is recreated
            // the launch intent is not routed again, so the navigation it caused is not repeated.
            if (savedInstanceState == null) {
                handleIntent(intent)
            }
            // Set even when no intent was routed, which releases any onNewIntent polling loop.
            ready = true
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every progress value rebuilds the update snack, always passing true as its
                // visibility flag.
                viewModel.inAppUpdateProgress.collect { progress ->
                    showUpdateSnack(progress, true)
                }
            }
        }
        setupRevertHomeSnackBar()
    }

    /**
     * Both the flexible and the immediate flow use 492. Only a cancel is reported, together with
     * whatever update type viewModel.pendingUpdateType holds at that moment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 492 && resultCode == RESULT_CANCELED) {
            viewModel.onUpdateCancelled(viewModel.pendingUpdateType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.v()
    }

    private fun setupBottomNavigationBar() {
        // Hard cast: this throws if nav_host_fragment is missing or is not a NavHostFragment, and
        // that happens before any routing code can run.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        binding.bottomNav.setContent {
            // The composition is disposed when this activity is destroyed. Menu taps from
            // NavigationBar come back through onMenuItemSelected.
            binding.bottomNav.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@MainActivity),
            )
            AppTheme {
                NavigationBar(viewModel, navHostFragment, ::onMenuItemSelected)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop passes the same receiver back to k6.a_2, so the two calls bracket the started
        // period.
        k6.a_2.b(this).c(closeReceiver, closeIntentFilter)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resumeVideoIfTop()

        // Intents with neither extras nor data are ignored. When `ready` is still false, a
        // coroutine checks it every 100 ms, routes this intent once it turns true, and then
        // cancels its own job.
        if (intent?.extras != null || intent?.data != null) {
            if (ready) {
                handleIntent(intent)
            } else {
                var job: Job? = null
                job =
                    lifecycleScope.launch {
                        while (!ready) {
                            delay(100)
                            if (ready) {
                                handleIntent(intent)
                                job?.cancel()
                            }
                        }
                    }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        k6.a_2.b(this).e(closeReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one.
        viewModel.observeRemoteConfigUpdate()
    }

    /**
     * When the info request succeeds, this starts the flexible flow and records the available
     * version code and FlexibleUpdate in the view model. There is no failure listener, so a failed
     * request does nothing.
     */
    private fun startFlexibleUpdate() {
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                // The current activity making the update request.
                this,
                // Request code checked in onActivityResult.
                492,
            )
            viewModel.savePendingVersionCode(appUpdateInfo.availableVersionCode())
            viewModel.savePendingUpdateType(UpdateType.FlexibleUpdate)
        }
    }

    /**
     * Starts an immediate update when one is available and allowed,
     * otherwise opens the Play Store page of the app.
     */
    private fun startImmediateUpdate() {
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        // The immediate flow runs when an update is available and IMMEDIATE is allowed, or when an
        // update is already in progress, so that it resumes. For example, UPDATE_AVAILABLE with
        // only FLEXIBLE allowed falls through to the store page.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            // Check if Immediate update is allowed
            if (
                (
                    appUpdateInfo.updateAvailability() ==
                        UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) ||
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    492,
                )
            } else {
                openPlayStore()
            }
        }
    }

    private fun openPlayStore() {
        // If no activity can handle the view intent, the exception is caught and passed to
        // j40.a_2.a.d, and the user gets no feedback.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?hl=nl&id=nl.elletec.rtlnieuws"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            j40.a_2.a.d(e, "activity not found to open play store link")
        }
    }

    /**
     * Priority order is the programId extra, then the notification "type" extra, then the data
     * URI. A programId extra that is present but null stops routing completely, because the else
     * branches are never reached.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("programId")) {
            intent.getStringExtra("programId")?.let {
                openProgramNode(it)
            }
        } else if (intent.hasExtra("type")) {
            handleTypeIntent(intent)
        } else {
            intent.data?.let { data ->
                handleDeepLink(data)
            }
        }
    }

    private fun handleDeepLink(uri: Uri) {
        var deepLinkUrl = uri.toString()
        val deepLinkScheme = resources.getString(R.string.premium_registration_scheme) + "://"

        if (deepLinkUrl.startsWith(deepLinkScheme)) {
            deepLinkUrl = deepLinkUrl.replace(deepLinkScheme, "https://") // for premium registration
        }

        when {
            // The first matching branch wins. mailto links open an email composer, the voting page
            // opens in the web fragment, and upload pages and PDFs open in an external app.
            deepLinkUrl.startsWith("mailto:") -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse(deepLinkUrl)
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    j40.a_2.a.b("Email activity not found")
                }
            }
            deepLinkUrl.endsWith("/big-brother/stemmen") -> openWebFragment(deepLinkUrl)
            deepLinkUrl.endsWith("/uploaden") -> openInExternalApp(this, deepLinkUrl)
            deepLinkUrl.endsWith(".pdf") -> openInExternalApp(this, deepLinkUrl)
            else -> {
                // The lookup order is video id, then article id, then program id, then path rules.
                // A video id that is not a UUID is resolved asynchronously as "node/<id>", and if
                // that resolution returns null no video starts.
                getVideoId(uri)?.let { videoId ->
                    if (isVideoUuid(videoId)) {
                        startVideo(videoId, uri.toString())
                    } else {
                        lifecycleScope.launch {
                            viewModel.resolveVideoUuid("node/$videoId")?.let { resolvedId ->
                                startVideo(resolvedId, uri.toString())
                            }
                        }
                    }
                } ?: run {
                    // The article id must parse as an Int. For example, "abc" gives null from
                    // toIntOrNull and falls through to the program lookup.
                    getArticleId(uri)?.let { articleIdString ->
                        articleIdString.toIntOrNull()
                    }?.let { articleId ->
                        navigateToArticle(articleId)
                    } ?: run {
                        // The id gets a "node/" prefix here; openProgramNode will not add a second
                        // one.
                        getProgramId(uri)?.let { programId ->
                            openProgramNode("node/$programId")
                        } ?: run {
                            handleDeepLinkPath(uri)
                        }
                    }
                }
            }
        }
    }

    private fun handleTypeIntent(intent: Intent) {
        // A missing type returns early, so nothing is tracked either.
        val type = intent.getStringExtra("type") ?: return
        val contentType =
            when (type) {
                "article" -> {
                    // A missing or non-numeric id skips navigation but is still tracked as
                    // ARTICLE. A video from a notification gets an empty tracking URL, and any
                    // other type is tracked as INDEX without navigating.
                    intent.getStringExtra("id")?.let { articleId ->
                        articleId.toIntOrNull()
                    }?.let { articleId ->
                        navigateToArticle(articleId)
                    }
                    ContentType.ARTICLE
                }
                "video" -> {
                    intent.getStringExtra("videoUuid")?.let { videoId ->
                        startVideo(videoId, "")
                    }
                    ContentType.VIDEO
                }

                else -> ContentType.INDEX
            }
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // Tracking happens after navigation and runs for every non-null type.
        viewModel.trackNotificationOpened(contentType, title, url)
    }

    /**
     * Hosts other than rtl_host and nieuws_host open in the browser. A URL without a host has a
     * null host, which matches neither string, so it goes to the browser as well.
     */
    fun openUrl(url: String) {
        val uri = url.toUri()
        if (uri.host != resources.getString(R.string.rtl_host) && uri.host != resources.getString(R.string.nieuws_host)) {
            openInBrowser(this, url)
        } else {
            handleDeepLink(uri)
        }
    }

    private fun onMenuItemSelected(
        item: RtlMenuItem,
        sameMenuClicked: Boolean,
    ) {
        // The view model is told about the selection before navigation starts.
        viewModel.onMenuItemSelected(item)
        navigateToMenuItem(item, sameMenuClicked)
    }

    /**
     * A null path does nothing. Fixed endings go to their tab destinations. On nieuws_host, a
     * category slug maps to "/nieuws/<slug>" (for example "/sport" gives "/nieuws/sport") and
     * "entertainment" maps to "/boulevard". Any other path containing /boulevard or /nieuws, or
     * ending in /tv, is passed unchanged to the section destination.
     */
    private fun handleDeepLinkPath(uri: Uri) {
        val path = uri.path
        // This is the last path segment as a string, not the ContentType enum used in
        // handleTypeIntent.
        val contentType = uri.lastPathSegment

        path?.let {
            when {
                it.endsWith("/fragmenten") ->
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.nav_fragments)

                it.endsWith("/programmas") ->
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.nav_programs)

                it.endsWith("/net-binnen") ->
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.latestNewsFragment)

                uri.host == this.resources.getString(R.string.nieuws_host) &&
                    contentType in listOf("economie", "sport", "tech", "lifestyle", "editienl") -> {
                    val bundle =
                        Bundle().apply {
                            this.putString("url", "/nieuws/$contentType")
                        }
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.nav_section, bundle)
                }
                (
                    uri.host == this.resources.getString(R.string.nieuws_host) &&
                        contentType == "entertainment"
                ) -> {
                    val bundle =
                        Bundle().apply {
                            this.putString("url", "/boulevard")
                        }
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.nav_section, bundle)
                }
                // Matches on any host. For example, "/boulevard/x" on rtl_host opens the section
                // with url "/boulevard/x".
                it.contains("/boulevard") || it.contains("/nieuws") || uri.path?.endsWith("/tv") == true -> {
                    val bundle =
                        Bundle().apply {
                            this.putString("url", it)
                        }
                    navHostFragment
                        ?.navController
                        ?.navigate(R.id.nav_section, bundle)
                }
                else ->
                    j40.a_2.a.b("this link is not handled for deeplinking: $uri")
            }
        }
    }

    private fun openWebFragment(url: String) {
        // The web fragment receives the full URL under "url", not just a path.
        navHostFragment?.navController?.navigate(
            R.id.web_fragment,
            Bundle().apply {
                putString("url", url)
            },
        )
    }

    private fun openProgramNode(nodeId: String) {
        // Normalises the id to a "node/" prefix, so "123" becomes "node/123" and "node/123" stays
        // as it is. If no NavHostFragment is found, nothing happens.
        val programNodeId = if (!nodeId.startsWith("node/")) "node/$nodeId" else nodeId
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = fragment as? NavHostFragment
        navHostFragment?.let {
            val navController = it.navController
            navController?.let {
                val bundle =
                    Bundle().apply {
                        putString("url", programNodeId)
                    }
                navController.navigate(R.id.program_fragment, bundle)
            }
        }
    }

    fun startVideo(
        uuid: String,
        trackingUrl: String?,
    ) {
        // trackingUrl is the original URI for deep links and an empty string for notifications.
        startActivity(VideoActivity.createIntent(this, uuid, trackingUrl))
    }

    /**
     * Locks the screen to a landscape orientation, hides the system bars (a swipe shows them
     * temporarily), and applies the constraints cloned from activity_main_full_screen_video.
     */
    fun setFullScreenMode(isLandscape: Boolean) {
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
        fullScreenConstraints.applyTo(binding.container)
    }

    /**
     * Undoes setFullScreenMode: locks portrait, shows the bars again, and applies the portrait
     * set, which keeps the bottom bar above the inset.
     */
    fun setPortraitMode() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
        portraitConstraints.applyTo(binding.container)
    }

    fun applyDefaultConstraints() {
        defaultConstraints.applyTo(binding.container)
    }

    /**
     * Same set as setPortraitMode, but the change is animated by TransitionManager.
     */
    private fun applyPortraitConstraints() {
        TransitionManager.beginDelayedTransition(binding.container)
        portraitConstraints.applyTo(binding.container)
    }

    /**
     * true applies the insets set, which anchors bottom_nav's top to the parent's bottom and so
     * moves it below the screen. false brings it back with the portrait set.
     */
    fun hideBottomNav(hide: Boolean) {
        if (hide) {
            setupEdgeToEdge()
        } else {
            applyPortraitConstraints()
        }
    }

    private fun setupRevertHomeSnackBar() {
        // A Compose state that mirrors the view model flow. Its collector is not lifecycle-bound,
        // and the snackbar recomposes whenever the value or the theme changes.
        val isRevertToHomeSnackbarShown = mutableStateOf(false)

        lifecycleScope.launch {
            viewModel.isRevertToHomeSnackbarShown.collectLatest { bool ->
                isRevertToHomeSnackbarShown.value = bool
            }
        }

        binding.revertHomeSnackbar.setContent {
            binding.revertHomeSnackbar.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@MainActivity),
            )
            AppTheme(theme = viewModel.theme.collectAsState().value) {
                RevertBottomNavSnackBar(viewModel, isRevertToHomeSnackbarShown.value)
            }
        }
    }

    private fun navigateToMenuItem(
        item: RtlMenuItem,
        sameMenuClicked: Boolean,
    ) {
        // Items without an endpointUrl are ignored, and currentUrl is left unchanged.
        val url = item.endpointUrl ?: return
        val bundle =
            Bundle().apply {
                putString("url", url)
                putString("sectionTitle", item.title)
                putBoolean("sameMenuClicked", sameMenuClicked)
            }

        // Compared before currentUrl is overwritten, so true means the same endpoint was tapped
        // twice in a row.
        val isOnSameFragment = currentUrl == item.endpointUrl
        currentUrl = item.endpointUrl ?: ""

        // The URL suffix chooses both the global action and the tab id kept in currentNavId. For
        // example, "/x/programmas" gives nav_programs and action_global_programsFragment, and any
        // unmatched URL gives the section tab.
        val navigationId =
            when {
                url.endsWith("/fragmenten") -> {
                    currentNavId = R.id.nav_fragments
                    R.id.action_global_fragmentenFragment
                }
                url.endsWith("/programmas") -> {
                    currentNavId = R.id.nav_programs
                    R.id.action_global_programsFragment
                }
                url.endsWith("/meer") -> {
                    currentNavId = R.id.nav_last
                    R.id.action_global_meerFragment
                }
                url.endsWith("/net-binnen") -> {
                    currentNavId = R.id.latestNewsFragment
                    R.id.action_global_latestNewsFragment
                }
                else -> {
                    currentNavId = R.id.nav_section
                    R.id.action_global_sectionFragment
                }
            }

        // If one of these detail screens is showing and the same tab is tapped again, the back
        // stack pops to the tab root (false keeps the root) instead of navigating anew. For
        // example, tapping the section tab again while reading an article returns to nav_section.
        val ids =
            setOf(
                R.id.article_fragment,
                R.id.program_fragment,
                R.id.person_fragment,
                R.id.web_fragment,
            )

        if (navHostFragment
                ?.navController
                ?.currentDestination
                ?.id in ids && isOnSameFragment
        ) {
            navHostFragment?.navController?.popBackStack(currentNavId, false)
        } else {
            navHostFragment
                ?.navController
                ?.navigate(navigationId, bundle)
        }
    }

    /**
     * Public, so other screens can call it to hide the bottom bar with an animation.
     */
    fun setupEdgeToEdge() {
        val layout = binding.container
        TransitionManager.beginDelayedTransition(layout)
        insetsConstraints.applyTo(layout)
    }

    private fun setupEdgeToEdgeAndInsets() {
        // Content draws behind the system bars, so the insets are handled by hand in the listeners
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The same insets are passed on to each child and returned unchanged.
        binding.container.setOnApplyWindowInsetsListener { v, insets ->
            (v as android.view.ViewGroup).let { vg ->
                // Propagate the insets so that children can apply them
                for (i in 0 until vg.childCount) {
                    vg.getChildAt(i).dispatchApplyWindowInsets(insets)
                }
            }
            insets
        }

        // Handle bottom nav insets
        setupWindowInsets()
    }

    /**
     * Listens on the view returned by binding.k(). A bottom system-bar inset of zero leaves the
     * margin and all four sets untouched. For example, an inset of 48 px puts the bottom bar's
     * margin at 48 and pins the nav host's bottom 48 px above the parent's bottom.
     */
    private fun setupWindowInsets() {
        val bottomNav = binding.k()
        ViewCompat.setOnApplyWindowInsetsListener(bottomNav) { _, insets ->
            val navBottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            if (navBottomInset > 0) {
                val params = binding.bottomNav.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = navBottomInset
                binding.bottomNav.layoutParams = params

                // Each set is cloned again from its layout every time, so repeated inset callbacks
                // rebuild the constraints instead of adding to them.
                defaultConstraints.clone(this, R.layout.activity_main)
                fullScreenConstraints.clone(this, R.layout.activity_main_full_screen_video)
                insetsConstraints.clone(this, R.layout.activity_main)
                // The layout's bottom constraint is cleared before connecting a new one, so only
                // the inset-offset link remains.
                insetsConstraints.clear(R.id.nav_host_fragment, ConstraintSet.BOTTOM)
                insetsConstraints.connect(
                    R.id.nav_host_fragment,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    navBottomInset,
                )
                // In the insets set, bottom_nav's top is tied to the parent's bottom, so the bar
                // sits off-screen while the nav host ends at the inset.
                insetsConstraints.clear(R.id.bottom_nav, ConstraintSet.BOTTOM)
                insetsConstraints.connect(
                    R.id.bottom_nav,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                )

                portraitConstraints.clone(this, R.layout.activity_main)
                portraitConstraints.clear(R.id.nav_host_fragment, ConstraintSet.BOTTOM)
                portraitConstraints.connect(
                    R.id.nav_host_fragment,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    navBottomInset,
                )
                portraitConstraints.clear(R.id.bottom_nav, ConstraintSet.BOTTOM)
                // In the portrait set, the bottom bar sits exactly on the inset. This is the
                // layout that hideBottomNav(false) restores.
                portraitConstraints.connect(
                    R.id.bottom_nav,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    navBottomInset,
                )
            }
            insets
        }
    }

    private fun setupBackNavigation() {
        // The callback is always enabled, so the default back behaviour never runs. On the section
        // root, if there are no child fragments, back does nothing.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (navHostFragment?.navController?.currentDestination?.id) {
                        R.id.nav_section -> {
                            val fragments = navHostFragment?.childFragmentManager?.fragments
                            if (!fragments.isNullOrEmpty()) {
                                fragments[0]?.let {
                                    // Only a SectionFragment in the first child slot can end the
                                    // activity; any other fragment there just pops.
                                    if (it is SectionFragment && it.shouldFinishOnBack()) {
                                        finish()
                                    } else {
                                        navHostFragment?.navController?.popBackStack()
                                    }
                                }
                            }
                        }
                        R.id.article_fragment -> {
                            // The default constraints are applied last, so they set the final
                            // layout after the portrait orientation and bars are restored.
                            applyPortraitConstraints()
                            setPortraitMode()
                            applyDefaultConstraints()
                            navHostFragment?.navController?.popBackStack()
                        }
                        else -> navHostFragment?.navController?.popBackStack()
                    }
                }
            },
        )
    }

    fun setupUsabilla() {
        // Of the three overrides, only c(form) touches the UI: it puts form.c() into the shared
        // dialog and shows it under the tag "usabilla_dialog". a and b only pass messages to
        // j40.a_2.a.
        val campaignLoadListener =
            object : ep.l_2 {
                override fun a() {
                    j40.a_2.a.b("Usabilla form is not loaded.")
                }

                override fun c(form: wq.c_2) {
                    with(usabillaDialog) {
                        setFormFragment(form.c())
                        show(
                            this@MainActivity.supportFragmentManager,
                            "usabilla_dialog",
                        )
                    }
                }

                override fun b(text: String) {
                    j40.a_2.a.i("Main button text updated to ($text)")
                }
            }
        viewModel.setFormCallback(campaignLoadListener)
        // The campaign is triggered with the current destination id (null when there is no host)
        // and the selected menu URL.
        viewModel.triggerCampaign(navHostFragment?.navController?.currentDestination?.id, viewModel.selectedMenuUrl.value)
    }

    private fun setupComposeView() {
        // May run again on each true emission; every run replaces the banner content.
        val timesBanner: ComposeView = binding.timesBanner
        timesBanner.setViewCompositionStrategy(
            ViewCompositionStrategy
                .DisposeOnLifecycleDestroyed(this),
        )
        timesBanner.setContent {
            TimesBanner()
        }
    }

    private fun animateSlideOut(
        view: View,
        onStart: () -> Unit,
        onEnd: () -> Unit,
    ) {
        // Moves the view from its place down to twice its height over 500 ms; for example, a
        // height of 56 ends 112 px lower. fillAfter is not set, so the view is drawn back in place
        // afterwards unless onEnd hides it.
        val animate =
            TranslateAnimation(
                0f,
                0f,
                0f,
                view.height * 2f,
            )
        animate.duration = 500
        animate.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            },
        )
        view.startAnimation(animate)
    }

    private fun animateSlideIn(
        view: View,
        onStart: () -> Unit,
        onEnd: () -> Unit,
    ) {
        // The reverse of animateSlideOut: the view starts twice its height below and ends at rest.
        val animate =
            TranslateAnimation(
                0f,
                0f,
                view.height * 2f,
                0f,
            )
        animate.duration = 500
        animate.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            },
        )
        view.startAnimation(animate)
    }

    fun navigateToArticle(articleId: Int) {
        // Looks up the host fragment directly and passes articleId as an Int. If no
        // NavHostFragment is found, nothing happens.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = fragment as? NavHostFragment
        navHostFragment?.let {
            val navController = it.navController
            navController?.let {
                val bundle =
                    Bundle().apply {
                        putInt("articleId", articleId)
                    }
                navController.navigate(R.id.article_fragment, bundle)
            }
        }
    }

    private fun showUpdateSnack(
        progress: Float,
        isVisible: Boolean,
    ) {
        // Replaces the snack's content on every progress value. The two lambdas let
        // InAppUpdateSnack show or hide the whole container view.
        binding.updateSnack.setContent {
            binding.updateSnack.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@MainActivity),
            )
            AppTheme {
                InAppUpdateSnack(
                    progress,
                    isVisible,
                    {
                        binding.updateSnack.isVisible = true
                    },
                    {
                        binding.updateSnack.isVisible = false
                    },
                )
            }
        }
    }
}
