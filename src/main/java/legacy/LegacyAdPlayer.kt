/*
 * Runs IMA ads beside a content player. On construction it builds the SDK settings and an
 * AdsLoader whose display container wraps its own VideoAdPlayer, then requests the ads. When the
 * AdsManager arrives, listeners are attached and the manager is initialised; its LOADED event
 * starts it, and the content pause and resume requests toggle playingAd and drive the controller.
 * IMA then drives the inner VideoAdPlayer, which lazily builds a second ExoPlayer and surface,
 * forwards that player's state to IMA's callbacks and polls progress on the main thread.
 * currentAd, adExoPlayer and callbacks are shared by these paths, and release tears everything
 * down.
 */
package legacy

import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AdViewProvider
import com.valraro.tfkplayer.exo.TFKExoSettings

/**
 * Plays the ads of settings.adUrl through the IMA SDK with its own ad player: the ads play on a
 * second ExoPlayer on a surface in the ad view group, while the content player is paused through
 * [PlayerController]. Ads before [startPosition] (ms) are skipped.
 */
class LegacyAdPlayer(
    private val adViewProvider: AdViewProvider,
    private val settings: TFKExoSettings,
    private val startPosition: Long,
    private val controller: PlayerController,
) {
    /** The content player as the ad player sees it. */
    interface PlayerController {
        fun resumeContent()
        fun pauseContent()
        fun getPlayer(): Player?
    }

    /**
     * Throws IllegalArgumentException at construction when the provider has no ad view group.
     */
    private val adContainer: ViewGroup = requireNotNull(adViewProvider.adViewGroup)
    private val context = adContainer.context
    /**
     * Progress polling runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Filled by IMA through addCallback; each ad event is sent to every callback in the list.
     */
    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    /**
     * Kept so a listener set before the AdsManager exists can still be used when it loads.
     */
    private var adsManagerLoadedListener: ((AdsManagerLoadedEvent) -> Unit)? = null
    private var adEventListener: AdEvent.AdEventListener? = null
    /**
     * Set when the ads load and cleared on ALL_ADS_COMPLETED or release, so pause and resume do
     * nothing outside that span.
     */
    private var adsManager: AdsManager? = null
    private var adSurface: SurfaceView? = null
    private var adExoPlayer: ExoPlayer? = null
    private var currentAd: AdMediaInfo? = null
    /**
     * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED, an ad error or release.
     */
    private var playingAd = false

    private val videoAdPlayer = object : VideoAdPlayer {
        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
            currentAd = adMediaInfo
            // The ad player and its surface are created on the first loadAd and reused for later
            // ads until releaseAdPlayer clears them.
            val player = adExoPlayer ?: ExoPlayer.Builder(context).build().also { created ->
                adExoPlayer = created
                created.addListener(adPlayerListener)
                created.setVideoSurfaceView(adSurface ?: SurfaceView(context).also {
                    adSurface = it
                    // Index 0 puts the surface beneath the container's other children in drawing
                    // order.
                    adContainer.addView(it, 0)
                })
            }
            player.setMediaItem(MediaItem.fromUri(adMediaInfo.url))
            // prepare loads the ad without starting it; playback waits for playAd to set
            // playWhenReady.
            player.prepare()
        }

        override fun playAd(adMediaInfo: AdMediaInfo) {
            adExoPlayer?.playWhenReady = true
            callbacks.forEach { it.onPlay(adMediaInfo) }
            // Starts the 250 ms progress loop; pauseAd ends it because the loop stops once
            // playWhenReady is false.
            scheduleProgress()
        }

        override fun pauseAd(adMediaInfo: AdMediaInfo) {
            adExoPlayer?.playWhenReady = false
            callbacks.forEach { it.onPause(adMediaInfo) }
        }

        override fun stopAd(adMediaInfo: AdMediaInfo) {
            // Clearing currentAd makes later state changes and progress ticks be ignored and
            // getAdProgress report not ready.
            adExoPlayer?.stop()
            currentAd = null
        }

        override fun release() {
            releaseAdPlayer()
        }

        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.add(callback)
        }

        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.remove(callback)
        }

        override fun getAdProgress(): VideoProgressUpdate {
            val player = adExoPlayer
            // ExoPlayer reports a non-positive duration until it knows the length; otherwise an ad
            // at 5000 of 15000 ms reports (5000, 15000).
            return if (player == null || currentAd == null || player.duration <= 0L) VideoProgressUpdate.VIDEO_TIME_NOT_READY
            else VideoProgressUpdate(player.currentPosition, player.duration)
        }

        // Scales ExoPlayer's 0 to 1 volume to IMA's 0 to 100: 0.5 gives 50, and with no ad player
        // it reports 100.
        override fun getVolume(): Int = ((adExoPlayer?.volume ?: 1f) * 100).toInt()
    }

    private val adPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // State changes after stopAd or release, with no current ad, reach no callback.
            val ad = currentAd ?: return
            when (playbackState) {
                Player.STATE_BUFFERING -> callbacks.forEach { it.onBuffering(ad) }
                // Fires each time the player becomes ready, for example again after buffering, so
                // onLoaded can reach IMA more than once per ad.
                Player.STATE_READY -> callbacks.forEach { it.onLoaded(ad) }
                Player.STATE_ENDED -> callbacks.forEach { it.onEnded(ad) }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            currentAd?.let { ad -> callbacks.forEach { it.onError(ad) } }
        }
    }

    private val progressUpdater = object : Runnable {
        override fun run() {
            val ad = currentAd ?: return
            // The loop reposts itself only while the ad plays and stops on its own after a pause
            // or stop; playAd restarts it.
            if (adExoPlayer?.playWhenReady == true) {
                val progress = videoAdPlayer.adProgress
                callbacks.forEach { it.onAdProgress(ad, progress) }
                handler.postDelayed(this, 250L)
            }
        }
    }

    /**
     * Property initializers run in declaration order, so this must stay below videoAdPlayer and
     * above the init block that reads it.
     */
    private val adDisplayContainer: AdDisplayContainer =
        ImaSdkFactory.createAdDisplayContainer(adContainer, videoAdPlayer)

    private val adsLoader: AdsLoader

    init {
        val sdkFactory = ImaSdkFactory.getInstance()
        val sdkSettings = sdkFactory.createImaSdkSettings().apply {
            setLanguage(settings.userLocale.language)
            setDebugMode(settings.imaDebugMode)
        }
        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, adDisplayContainer)
        adsLoader.addAdErrorListener(AdErrorEvent.AdErrorListener { onAdError() })
        // Runs once the ad response is parsed: the manager is stored, the internal and any
        // earlier-set listeners attached, then initialised.
        adsLoader.addAdsLoadedListener { event ->
            val manager = event.adsManager ?: return@addAdsLoadedListener
            adsManager = manager
            manager.addAdErrorListener { onAdError() }
            manager.addAdEventListener { onAdEvent(it) }
            adEventListener?.let { manager.addAdEventListener(it) }
            adsManagerLoadedListener?.invoke(event)
            val renderingSettings = sdkFactory.createAdsRenderingSettings()
            // IMA takes seconds: a start of 90000 ms gives 90.0, so ads scheduled before 90 s are
            // skipped; at 0 the SDK default applies.
            if (startPosition > 0L) renderingSettings.setPlayAdsAfterTime(startPosition / 1000.0)
            // After init the manager sends LOADED, which onAdEvent answers with start().
            manager.init(renderingSettings)
        }
        val request = sdkFactory.createAdsRequest()
        request.setAdTagUrl(settings.adUrl.orEmpty())
        // IMA polls this to time ads against the content; it reports not ready while there is no
        // content player or its duration is unknown.
        request.setContentProgressProvider {
            val player = controller.getPlayer()
            if (player == null || player.duration <= 0L) VideoProgressUpdate.VIDEO_TIME_NOT_READY
            else VideoProgressUpdate(player.currentPosition, player.duration)
        }
        // The request goes out during construction, so listeners set afterwards only see events
        // that arrive later.
        adsLoader.requestAds(request)
    }

    /**
     * Replaces any earlier listener and is only invoked for a manager that loads after this call.
     */
    fun setAdsManagerLoadedListener(listener: (AdsManagerLoadedEvent) -> Unit) {
        adsManagerLoadedListener = listener
    }

    fun setAdEventListener(listener: AdEvent.AdEventListener) {
        adEventListener = listener
        // With a manager already loaded the listener is attached now; otherwise the ads-loaded
        // handler attaches it.
        adsManager?.addAdEventListener(listener)
    }

    fun isPlayingAd(): Boolean = playingAd

    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    /** Tells IMA that the content ended, so the post-rolls can play. */
    fun onContentComplete() {
        adsLoader.contentComplete()
        // While an ad is loaded the callbacks are not told that the content completed; the loader
        // is told either way.
        currentAd?.let { return }
        callbacks.forEach { it.onContentComplete() }
    }

    /**
     * Destroys the manager, releases the loader and then the ad player; the content player is not
     * resumed here.
     */
    fun release() {
        adsManager?.destroy()
        adsManager = null
        adsLoader.release()
        releaseAdPlayer()
        playingAd = false
    }

    private fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> adsManager?.start()
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                playingAd = true
                controller.pauseContent()
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                playingAd = false
                controller.resumeContent()
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Dropping the manager after the last ad makes later pause and resume calls do
                // nothing.
                adsManager?.destroy()
                adsManager = null
            }
            else -> Unit
        }
    }

    /**
     * Only content that an ad paused is resumed; an error before any ad took over leaves the
     * content as it is.
     */
    private fun onAdError() {
        // Content goes on when an ad fails.
        if (playingAd) {
            playingAd = false
            controller.resumeContent()
        }
    }

    private fun scheduleProgress() {
        // Removing first keeps a repeated playAd from running two progress loops at once.
        handler.removeCallbacks(progressUpdater)
        handler.post(progressUpdater)
    }

    private fun releaseAdPlayer() {
        // Polling stops before the player goes, and the surface is removed, so the next loadAd
        // builds a fresh player and surface.
        handler.removeCallbacks(progressUpdater)
        adExoPlayer?.release()
        adExoPlayer = null
        adSurface?.let { adContainer.removeView(it) }
        adSurface = null
        currentAd = null
    }
}
