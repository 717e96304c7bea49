/*
 * Loads ad breaks through the IMA SDK and reports each outcome as player events. startAdBreak
 * builds a request that carries the ad item in its user context, then creates a fresh AdsLoader
 * and display container for it. The SDK then calls either onAdsManagerLoaded or onAdError, and
 * each of them reads the item back from the context. Both paths release the loader. Only one
 * loader is live at a time, so starting a new break detaches the listeners of any earlier pending
 * request. The ad view group is read only when a container is built, so changing it affects later
 * requests only.
 */
package com.bitmovin.player.ads2

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.toSeconds
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

internal class ImaAdsController(
    private val context: Context,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val configService: ConfigService,
    private val timeService: LatencyController,
    private val adPlayer: VideoAdPlayer,
    private val dependencyCreator: ComponentFactory,
    private var adContainer: ViewGroup?,
) : AdController, AdViewGroupUpdater {

    /**
     * Settings passed to every [AdsLoader] created by this controller.
     */
    private val imaSdkSettings: ImaSdkSettings = createImaSdkSettings()
    /**
     * Set only between initAdsLoader and the next release. After that it is null.
     */
    private var adsLoader: AdsLoader? = null
    /**
     * Holds a single listener, and a new call to addRequestListener replaces it.
     */
    private var adEventListener: AdRequestListener? = null

    private val adsLoadedListener = AdsLoader.AdsLoadedListener { event -> onAdsManagerLoaded(event) }

    private val adErrorListener = AdErrorEvent.AdErrorListener { event -> onAdError(event) }

    /**
     * Is called when an ad manager has loaded
     */
    private fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        // The cast holds because startAdBreak always stores an AdsRequestUserContext on the
        // request. The load time is the milliseconds since that context was created.
        val queuedAd = event.userRequestContext as AdsRequestUserContext
        val scheduledAdItem = queuedAd.ad
        val loadTime = System.currentTimeMillis() - queuedAd.timestamp

        val adsManager = event.adsManager
        // The configured callback receives the manager before init runs.
        notifyAdsManagerAvailable(adsManager)

        val settings = dependencyCreator.createAdsRenderingSettings()
        applyRenderingSettings(settings, configService.playerConfig.advertisingConfig.imaUiElements)

        adsManager.init(settings)

        scheduledAdItem.adsManager = adsManager
        // Without cue points, the break is treated as VAST and placed at the content duration, or
        // at 0.0 while the duration is unknown (-1.0). For example, a duration of 120.0 puts the
        // cue at 120.0. This branch also makes the new break the item's adConfig, while the VMAP
        // branch leaves adConfig as it was.
        scheduledAdItem.adBreak = if (scheduledAdItem.hasNoCuePoints()) {
            val duration = timeService.duration
            val cueTime = if (duration == -1.0) 0.0 else duration
            ImaAdBreakImpl(scheduledAdItem, cueTime, AdTagType.Vast).also { scheduledAdItem.adConfig = it }
        } else {
            AdBreakConfigBase(scheduledAdItem, AdTagType.Vmap)
        }

        eventEmitter.emit(PlayerEvent.AdManifestLoaded(scheduledAdItem.adConfig, scheduledAdItem.adBreak, loadTime))
        adLogger.debug("loaded ad: ${scheduledAdItem.adItem.sources[scheduledAdItem.index].tag}")

        scheduledAdItem.state = AdState.LOADED

        // The manager stays reachable through scheduledAdItem, so dropping the loader does not
        // lose the loaded ads.
        releaseAdsLoader()
    }

    private fun createAdDisplayContainer(): AdDisplayContainer {
        // The property is copied into a local so that the null check applies to the value actually
        // used. With no view group, an audio-only container is created.
        val adContainer = this.adContainer
        val adDisplayContainer = if (adContainer == null) {
            ImaSdkFactory.createAudioAdDisplayContainer(context, adPlayer)
        } else {
            ImaSdkFactory.createAdDisplayContainer(adContainer, adPlayer)
        }

        configService.playerConfig.advertisingConfig.companionAdContainers?.let { slotContainers ->
            adDisplayContainer.companionSlots = createCompanionSlots(slotContainers)
        }

        return adDisplayContainer
    }

    private fun releaseAdsLoader() {
        // Removing the listeners stops a dropped loader from calling back into this controller.
        // With no loader, this only sets the field to null.
        adsLoader?.let {
            it.removeAdErrorListener(adErrorListener)
            it.removeAdsLoadedListener(adsLoadedListener)
        }
        adsLoader = null
    }

    private fun createImaSdkSettings() = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
        // The user's callback runs first, so the four assignments after it override whatever it
        // set for those fields.
        configService.playerConfig.advertisingConfig.beforeInitialization?.beforeInitialization(this)
        playerType = "bitmovin-player-android"
        playerVersion = "3.26.1"
        autoPlayAdBreaks = false

        debugMode = false
    }

    /**
     * Is triggered when an error is detected during the ad loading
     */
    private fun onAdError(event: AdErrorEvent) {
        var ad: AdBreakController? = null
        var adBreakConfig: AdBreakConfigBase? = null
        // Without a request context, the failure is still reported, with a null ad and a null
        // break config.
        if (event.userRequestContext != null) {
            ad = (event.userRequestContext as AdsRequestUserContext).ad
            adBreakConfig = AdBreakConfigBase(ad, AdTagType.Unknown)
        }
        releaseAdsLoader()
        adEventListener?.onAdRequestFailed(ad, event.error.errorCodeNumber, event.error.message, adBreakConfig)
    }

    /**
     * Provides the SDK with progress data.
     */
    private val contentProgressProvider = ContentProgressProvider {
        // While the duration is -1.0, the SDK is told that time is not ready. Otherwise the
        // current time and the duration are both passed through toSeconds.
        if (timeService.duration == -1.0) {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        } else {
            VideoProgressUpdate(
                store.playbackState.currentTime.value.toDouble().toSeconds(),
                timeService.duration.toSeconds(),
            )
        }
    }

    override fun updateAdViewGroup(oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) {
        // Stored only. Any container already built keeps the old view group.
        adContainer = newViewGroup
    }

    override fun startAdBreak(scheduledAdItem: AdBreakController) {
        // The item moves from LOADING to LOADED in onAdsManagerLoaded. On an error, this class
        // does not reset its state.
        scheduledAdItem.state = AdState.LOADING

        val request = ImaSdkFactory.getInstance().createAdsRequest()
        request.adTagUrl = scheduledAdItem.adItem.sources[scheduledAdItem.index].tag
        request.userRequestContext = AdsRequestUserContext(scheduledAdItem)
        request.contentProgressProvider = contentProgressProvider
        // Timeout in milliseconds
        request.vastLoadTimeout = 8000.0f

        // Emits AdManifestLoad with a placeholder break before the loader exists, so the event
        // always comes before the loaded or failed outcome.
        notifyAdManifestLoad(scheduledAdItem, eventEmitter)

        // A new `AdsLoader` is created for every request.
        initAdsLoader()

        // Without a view group the ad is played as audio only.
        scheduledAdItem.enabled = adContainer != null
        // requestAds is called on the loader that initAdsLoader has just created.
        adsLoader?.requestAds(request)

        adLogger.debug("Requested ad: ${request.adTagUrl}")
    }

    private fun initAdsLoader() {
        // Releasing first means that a still-pending earlier request can no longer reach
        // onAdsManagerLoaded or onAdError.
        releaseAdsLoader()
        val container = createAdDisplayContainer()
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, container).apply {
            addAdErrorListener(adErrorListener)
            addAdsLoadedListener(adsLoadedListener)
        }
    }

    /**
     * Sets the listener that is notified when an ad request fails.
     */
    override fun addRequestListener(listener: AdRequestListener) {
        adEventListener = listener
    }

    private fun notifyAdsManagerAvailable(adsManager: AdsManager) {
        configService.playerConfig.advertisingConfig.adsManagerAvailableCallback?.onAdsManagerAvailable(adsManager)
    }

    override fun release() {
        // Drops only the current loader and its listeners. Ads managers stored on ad items are not
        // touched here.
        releaseAdsLoader()
    }
}
