/*
 * Decides when the app's first screen gives way to the next one: it plays a short intro clip on
 * first launch and checks whether this app version is still supported. Two flags, one per check,
 * each go true on their own path, and `launchIfReady` moves on only once both are set. It then
 * opens the intro flow if that was never marked as shown, or else the main screen with the
 * incoming link and extras. A matching settings link is first handed to another installed app and
 * closes this screen, and an unsupported version shows a blocking overlay whose button starts an
 * in-app update or opens the store page.
 */
package nl.elletec.rng.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import binding.ActivityLoadBinding

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.Trace

import app.billing.BillingManager
import app.subscriptions.SubscriptionManager
import config.RemoteConfig

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.perf.FirebasePerformance

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.Logger2

import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.InstallReferrerTracker
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

/**
 * Activity that's used to show the introduction/splash video and checks for ForceUpdate.
 * If all that finishes we'll open the [MainActivity] or
 * [IntroActivity] when the intro hasn't been shown yet.
 * Because this is the first entry point it also handles deep links.
 */
class LoadActivity : SplashActivityBase() {

    /**
     * Supplies `settingsUrl`, which decides whether an incoming link is passed on to another app,
     * and takes the consent update request in `onCreate`.
     */
    @Inject
    lateinit var configService: AppConfig

    @Inject
    lateinit var contentSettings: BillingManager

    @Inject
    lateinit var campaignService: InstallReferrerTracker

    /**
     * Receives the messaging token from `registerFirebaseToken` so the device can be registered as
     * an endpoint.
     */
    @Inject
    lateinit var endpointService: SubscriptionManager
    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var firebaseRemoteConfigService: RemoteConfig

    /**
     * Records a push-open event when the launching intent carries a "title" extra.
     */
    @Inject
    lateinit var notificationService: AnalyticsTracker

    @Inject
    lateinit var contentService: ContentService



    /**
     * Set after the intro clip's fixed delay, or at once in `onCreate` when the clip has played on
     * an earlier launch.
     */
    private var videoCompleted = false
    /**
     * Set only when the remote check passes or the build is not production, so an unsupported
     * version keeps the app on this screen.
     */
    private var isVersionSupportReady = false


    private var startTime: Long = 0

    /**
     * Disposed in `onDestroy`.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fits video to the screen size by getting the screen dimensions and
     * then adding some margin to the videoview to ensure it will fill the entire screen
     */
    private fun fitVideoToScreen(videoProportion: Float) {
        // System display metrics give the full screen size, not the size of this window.
        val metrics = Resources.getSystem().displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        val screenProportion = screenHeight.toFloat() / screenWidth.toFloat()
        // Calculate target width and height for the videoview
        val targetWidth: Int
        val targetHeight: Int

        val params: FrameLayout.LayoutParams
        // Worked example: on a 1080x1920 screen (ratio 1.78) with a 1080x2400 video (ratio 2.22),
        // the view becomes 1082x2402 with topMargin (1920-2400)/2 = -240, so the overflow is
        // cropped evenly at top and bottom.
        if (videoProportion > screenProportion) { // We'll have to set width %
            targetWidth = metrics.widthPixels
            targetHeight = (metrics.widthPixels * videoProportion).toInt()
            params = FrameLayout.LayoutParams(targetWidth + 2, targetHeight + 2)
            params.topMargin = (metrics.heightPixels - targetHeight) / 2
        } else {
            // This time we'll have to set height %
            targetWidth = (metrics.heightPixels / videoProportion).toInt()
            targetHeight = metrics.heightPixels

            params = FrameLayout.LayoutParams(targetWidth, targetHeight)
            params.leftMargin = (metrics.widthPixels - targetWidth) / 2
        }

        binding.videoView.layoutParams = params
    }
    /**
     * Only production builds ask remote config. Other builds mark the version as supported right
     * away. The coroutine runs in the lifecycle scope, so it is cancelled if the activity is
     * destroyed before the answer arrives.
     */
    private fun checkIfSupported() {
        if (UrlUtils.isProduction()) {
            // Only a supported version unblocks the launch. An unsupported one shows the update
            // overlay and leaves isVersionSupportReady unset.
            lifecycleScope.launch {
                val supported = firebaseRemoteConfigService.isVersionSupported()
                if (!supported) {
                    val composeView = binding.composeView
                    composeView.visibility = View.VISIBLE
                    // Disposing with the view tree's lifecycle releases the overlay's composition
                    // when the activity goes away.
                    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    composeView.setContent {
                        // The overlay's only action is to start the update. The launch flag stays
                        // unset, so this screen remains until the app is updated.
                        ForceUpdateOverlay { checkAppUpdate() }
                    }
                } else {
                    isVersionSupportReady = true
                    launchIfReady()
                }
            }
        } else {
            isVersionSupportReady = true
            launchIfReady()
        }

    }
    /**
     * We'll fetch the menu when we have a connection,
     * otherwise we'll show an error dialog that tries again.
     */
    private fun fetchMenu() {
        Logger2.debug("Launch - Trying to fetch menu$this")
        // Without a network, the dialog's button calls this method again, so it keeps asking until
        // a connection exists.
        if(isNetworkAvailable()) {
            contentService.fetchMenu()
            contentService.fetchQueue()
        } else {
            showErrorDialog(getString(R.string.no_connection)) { _, _ -> fetchMenu() }
        }
    }

    private fun handleDeepLink(deeplink: Uri?) {
        if (deeplink == null) {
            return
        }

        // Only links that contain the configured settings URL are handled here. Any other link
        // stays on the intent and is passed to the main screen later.
        if (deeplink.toString().contains(configService.settingsUrl)) {
            val intent = Intent(Intent.ACTION_VIEW, deeplink)
            val pm = packageManager
            val apps = pm.queryIntentActivities(intent, 0)
            // Each activity that can view the link is tried in turn, skipping packages whose name
            // contains the hard-coded fragment. The first one with a launch intent gets the link,
            // and this activity finishes.
            for (i in apps.indices) {
                val app = apps[i]
                val packageName = app.activityInfo.packageName
                if (packageName.contains("nl.elletec.rtlnieuws")) {
                    continue
                }
                try {
                    // Packages without a launch intent, or whose launch throws, are skipped. If
                    // none works, the link falls through to the normal launch flow.
                    val launchIntent = pm.getLaunchIntentForPackage(packageName) ?: continue
                    launchIntent.data = deeplink
                    startActivity(launchIntent)
                    // Finishing here makes `onCreate` return early through its `isFinishing`
                    // check.
                    finish()
                    return
                } catch (e: ActivityNotFoundException) {
                    continue
                }
            }
        }
    }

    lateinit var binding: ActivityLoadBinding

    private var introPreferences: SharedPreferences? = null

    private var loadTrace: Trace? = null
    private var windowInsetsController: WindowInsetsControllerCompat? = null
    private fun initVideoView() {
        binding.videoView.setMediaController(null)
        // The clip is packaged as a raw resource and addressed by an `android.resource` URI built
        // from the package name and the resource id.
        val uri = Uri.parse("android.resource://"+ this.packageName + "/"+nl.elletec.rtlnieuws.R.raw.test)
        binding.videoView.setOnPreparedListener { mp: MediaPlayer? ->
            if (mp == null) return@setOnPreparedListener
            val videoWidth: Int = mp.videoWidth
            val videoHeight: Int = mp.videoHeight
            // A zero dimension would give a zero or infinite ratio, so resizing is skipped and the
            // view keeps its layout size.
            if (videoHeight > 0 && videoWidth > 0) {
                fitVideoToScreen(videoHeight.toFloat() / videoWidth.toFloat())
            }

            binding.videoView.start()
            // The flag is set a fixed 3000 ms after playback starts, whatever the clip's real
            // length.
            lifecycleScope.launch {
                delay(3000)
                videoCompleted = true
                launchIfReady()

            }
        }

        binding.videoView.setVideoURI(uri)
    }



    private fun launchNextScreen() {
        // Comparing with `!= true` also sends users to the intro flow when the preferences object
        // is null. That path forwards neither the link nor the extras.
        if(introPreferences?.getBoolean("introShown", false) != true) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java).apply {
                // Inside `apply`, `intent` resolves to this activity's launching intent, so its
                // link is copied to the main screen.
                data = intent.data
            }
            // Extras such as those from a push message are forwarded unchanged. A "title" extra is
            // also counted as a push click, with the channel name if present.
            if (getIntent().extras != null) {
                intent.putExtras(getIntent().extras!!)
                val alert = getIntent().getStringExtra("title")
                val channelName = getIntent().getStringExtra("channelName")
                if(alert != null) {
                    notificationService.trackPushClick(alert, channelName)
                }
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Both readiness paths end here, and each can be the one that completes the pair, so the
     * checks and the launch run under the activity's lock.
     */
    @Synchronized
    private fun launchIfReady() {
        if(!videoCompleted || !isVersionSupportReady) Logger2.info("Launch - Skipped launch due to not ready!: videoCompleted: %s, isVersionSupportReady %s", videoCompleted, isVersionSupportReady)
        else {
            launchNextScreen()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startTime = System.currentTimeMillis()

        // The trace runs from here until `onDestroy`, so it covers the whole time this screen is
        // shown.
        loadTrace = FirebasePerformance.getInstance().newTrace("load_trace").apply {
            start()
        }

        binding = ActivityLoadBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        introPreferences = getSharedPreferences("introPreferences", MODE_PRIVATE)

        campaignService.fetchInstallReferrer()
        configService.requestConsentUpdate(this, null)

        // System bars are hidden for the splash, and a swipe shows them only briefly.
        binding.videoView.let {windowInsetsController = WindowCompat.getInsetsController(window, it)
            windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())}


        // Link handling comes first, so a link passed to another app stops the rest of the startup
        // work.
        handleDeepLink(intent.data)
        if (isFinishing) {
            return
        }

        // If the video has been played before
        if (introPreferences?.getBoolean("introVideoShown", false) == true) {
            videoCompleted = true
            this.binding.videoView.visibility = View.GONE

        } else { // First start, show video
            introPreferences?.edit()?.putBoolean("introVideoShown", true)?.apply()
            initVideoView()
        }

        // Content loading and token registration start without waiting. The version check runs
        // last and supplies the second launch condition.
        fetchMenu()
        registerFirebaseToken()
        checkIfSupported()

    }

    override fun onDestroy() {
        disposables.dispose()

        loadTrace?.stop()
        super.onDestroy()
    }

    private fun registerFirebaseToken() {
        // Passing the activity ties the listener to this activity's lifecycle. A null or blank
        // token skips registration, and both callback outcomes are only logged.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { token: String? ->
            Logger2.info("Firebase token received")
            if (!token.isNullOrBlank()) {
                endpointService.createEndpoint(token, object : SubscriptionManager.ActionCallback {
                    override fun onError(message: String) {
                        Logger2.info("Error registering device as endpoint")
                    }

                    override fun onSuccess() {
                        Logger2.info("Device registered as endpoint")
                    }
                })
            }
        }
    }



    // Starts the in-app update when possible, else opens the store page
    private fun checkAppUpdate() {
        // The update flow starts with the same update type value that was checked as allowed, or
        // when availability reports the other accepted state. In every other case, the store page
        // is opened instead.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == 2
                        && appUpdateInfo.isUpdateTypeAllowed(1))
                || appUpdateInfo.updateAvailability() == 3
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    1,
                    this@LoadActivity,
                    492
                )
            } else {
                // Fallback that opens the app's store listing in whatever handles the web link.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=nl.elletec.rtlnieuws")
                startActivity(intent)
            }
        }
    }


    companion object
}
