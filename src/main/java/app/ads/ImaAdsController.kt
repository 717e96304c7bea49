/*
 * Connects the Google IMA SDK to a content player. Construction builds an ad display container
 * over the given view group, creates an ads loader and requests ads from the configured tag at
 * once. When the loader delivers an ads manager, the controller registers itself on it,
 * initialises it and passes the load event on. Ad events update the adPlaying flag and ask the
 * content callback to pause or resume, while the SDK polls getContentProgress for the player's
 * position. Callers drive pause, resume, content completion and release through the public
 * methods.
 */
package app.ads

import android.util.Log
import android.view.ViewGroup
import app.player.ContentPlayer
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.valraro.tfkplayer.exo.TFKExoSettings

class ImaAdsController(
        private val viewGroup: ViewGroup,
        private val settings: TFKExoSettings,
        private val playAfterTime: Long,
        private val contentCallback: ContentCallback
) : AdErrorListener, AdEventListener, ContentProgressProvider {

    private val adDisplayContainer: AdDisplayContainer
    private val adsLoader: AdsLoader
    private var adsManager: AdsManager? = null
    /**
     * True from a pause request or ad start until a resume request or an ad error; isAdPlaying
     * returns it.
     */
    private var adPlaying = false
    /**
     * Optional outside listeners, each called after the controller's own handling of the event.
     */
    private var adEventListener: AdEventListener? = null
    private var adsLoadedListener: AdsLoadedListener? = null


    init {
        adDisplayContainer = ImaSdkFactory.getInstance()
                .createAdDisplayContainer()
                .apply {
                    adContainer = viewGroup
                    // Each friendly obstruction view is registered as a video controls overlay
                    // before the loader is built on this container.
                    settings.friendlyObstructions.forEach { registerVideoControlsOverlay(it.view) }
                }

        adsLoader = ImaSdkFactory.getInstance()
                .createAdsLoader(viewGroup.context, createSdkSettings(), adDisplayContainer)
                .apply {
                    // A lambda is used here so onAdsLoaded can stay private.
                    addAdsLoadedListener { onAdsLoaded(it) }
                    addAdErrorListener(this@ImaAdsController)
                }
        // Must run last, because requestAds uses adsLoader, which is assigned just above.
        requestAds()
    }

    private fun onAdsLoaded(event: AdsManagerLoadedEvent) {
        event.adsManager.apply {
            addAdErrorListener(this@ImaAdsController)
            addAdEventListener(this@ImaAdsController)

            // Stored before init so that later pause, resume and release calls reach this manager.
            adsManager = this
            adsManager?.init(createRenderingSettings())
        }
        // The outside listener hears of the load only after the manager has been initialised.
        adsLoadedListener?.onAdsManagerLoaded(event)
    }

    private fun createRenderingSettings(): AdsRenderingSettings {
        return ImaSdkFactory.getInstance()
                .createAdsRenderingSettings().apply {
                    if (settings.isHideDefaultAdUIElements)
                        // An empty set hides all of IMA's default ad UI elements.
                        setUiElements(emptySet())
                    // A zero or negative value leaves the SDK's own choice of which ads to play.
                    if (playAfterTime > 0)
                        // playAfterTime is in milliseconds and is converted to fractional seconds,
                        // so 2500 becomes 2.5 seconds and 500 becomes 0.5.
                        setPlayAdsAfterTime(playAfterTime / 1000.0)
                }
    }

    private fun createSdkSettings(): ImaSdkSettings {
        return ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            // Only the language part of the locale is sent, so en_US gives "en".
            language = settings.userLocale.language
            isDebugMode = settings.isImaDebugMode
        }
    }

    private fun requestAds() {
        val request = ImaSdkFactory.getInstance().createAdsRequest()
        request.adTagUrl = settings.adUrl
        // The SDK polls getContentProgress through this to know where content playback is.
        request.contentProgressProvider = this
        adsLoader.requestAds(request)
    }

    /* Ads Listeners */

    override fun getContentProgress(): VideoProgressUpdate {
        // With no player attached, the SDK is told that time is not ready yet.
        val player = contentCallback.player
                ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        // -9223372036854775807 marks an unknown duration (C.TIME_UNSET)
        return if (player.duration == -9223372036854775807L)
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        else VideoProgressUpdate(player.currentPosition, player.duration)
    }

    override fun onAdError(error: AdErrorEvent) {
        // An error during an ad clears the flag and asks content to resume.
        if (adPlaying) {
            adPlaying = false
            contentCallback.onContentResumeRequested()
        }
    }

    override fun onAdEvent(event: AdEvent) {
        val type = event.type
        Log.d("TFKExoIma", "onAdEvent() ImaLegacy called on ${this} with event $type")
        when (type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                adPlaying = true
                contentCallback.onContentPauseRequested()
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                adPlaying = false
                contentCallback.onContentResumeRequested()
            }
            // STARTED also pauses content, so one ad break can call onContentPauseRequested twice,
            // after CONTENT_PAUSE_REQUESTED.
            AdEvent.AdEventType.STARTED -> {
                adPlaying = true
                contentCallback.onContentPauseRequested()
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> adsManager?.destroy()
            else -> {
            }
        }
        // Every event type reaches the outside listener, including the ones ignored above.
        adEventListener?.onAdEvent(event)
    }


    /* Public methods */

    fun notifyContentComplete() {
        // Tells the loader that content has ended, so the SDK can play post-roll ads.
        adsLoader.contentComplete()
    }

    fun release() {
        adsManager?.destroy()
        // Cleared so that later pause and resume calls do nothing.
        adsManager = null
    }

    fun isAdPlaying(): Boolean {
        return adPlaying
    }

    fun resume() {
        // Does nothing until an ads manager has loaded.
        adsManager?.resume()
    }

    fun setAdEventListener(listener: AdEventListener?) {
        adEventListener = listener
    }

    fun setAdsLoadedListener(listener: AdsLoadedListener?) {
        adsLoadedListener = listener
    }

    fun pause() {
        adsManager?.pause()
    }

    /* Interface */

    interface ContentCallback {
        fun onContentResumeRequested()
        fun onContentPauseRequested()
        /**
         * Read on every progress poll; null reports time as not ready.
         */
        val player: ContentPlayer?
    }
}
