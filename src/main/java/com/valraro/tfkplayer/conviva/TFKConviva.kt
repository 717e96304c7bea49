/*
 * Connects a TFKPlayer's lifecycle to Conviva analytics. The companion holds one video session,
 * one ad session and the ad metadata, and every instance shares them. One of the two companion
 * entry points has to run before an instance is built; otherwise the new instance records a
 * CLIENT_CREATE error. Each instance passes player state, ad state, seek, error, warning and
 * quality events to the shared sessions. The DESTROY state releases the sessions and clears the
 * shared references, so a later entry-point call builds fresh ones.
 */
package com.valraro.tfkplayer.conviva

import android.content.Context
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKPlayer
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.TFKWarning
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import com.valraro.tfkplayer.common.ad.TFKAdType
import com.valraro.tfkplayer.common.quality.TFKQuality
import java.util.concurrent.TimeUnit

class TFKConviva(private val player: TFKPlayer<*>) : IConviva {
    companion object {
        /**
         * Built on top of the video session and released together with it in destroySession.
         */
        private var adAnalytics: ConvivaAdAnalytics? = null
        private var adMetadata: Map<String, Any>? = null
        /**
         * Set during initialization and cleared in destroySession; while it is null, every report
         * call in this class does nothing.
         */
        internal var videoAnalytics: ConvivaVideoAnalytics? = null
            private set

        fun initializeAndReportPlaybackRequest(
            context: Context,
            globalSettings: TFKConvivaGlobalSettings,
            settings: TFKConvivaSettings
        ) {
            // Initializes at most once per session, but reports a playback request on every call.
            if (videoAnalytics == null) initializeConvivaAnalytics(globalSettings, context, settings)
            videoAnalytics?.reportPlaybackRequested(settings.contentMetadata)
        }

        fun updateWithContentInfo(
            context: Context,
            globalSettings: TFKConvivaGlobalSettings,
            settings: TFKConvivaSettings
        ) {
            // The playback request is reported only when this call did the initialization; content
            // info is set on every call.
            if (videoAnalytics == null) {
                initializeConvivaAnalytics(globalSettings, context, settings)
                videoAnalytics?.reportPlaybackRequested(settings.contentMetadata)
            }
            videoAnalytics?.setContentInfo(settings.contentMetadata)
        }

        private fun initializeConvivaAnalytics(
            globalSettings: TFKConvivaGlobalSettings,
            context: Context,
            settings: TFKConvivaSettings
        ) {
            val convivaSettings = createConvivaSettings(globalSettings)
            // The application context is used, so the SDK keeps no reference to a shorter-lived
            // Context.
            ConvivaAnalytics.init(context.applicationContext, globalSettings.customerKey, convivaSettings)
            videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context.applicationContext)
            // A missing framework name or version falls back to the "N/A" strings.
            videoAnalytics?.setPlayerInfo(
                mapOf(
                    "Conviva.framework" to (globalSettings.frameworkName ?: "N/A - Android"),
                    "Conviva.frameworkVersion" to (globalSettings.frameworkVersion ?: "N/A"),
                    "Conviva.playerName" to globalSettings.playerName
                )
            )
            adAnalytics = ConvivaAnalytics.buildAdAnalytics(context.applicationContext, videoAnalytics)
            // Ad metadata is captured only here, so adMetadata from later settings has no effect
            // until the session is destroyed and rebuilt.
            adMetadata = settings.adMetadata
        }

        private fun createConvivaSettings(settings: TFKConvivaGlobalSettings): Map<String, Any> {
            // The map stays empty unless a gateway URL is given, and a gateway URL also turns on
            // DEBUG logging.
            val convivaSettings: MutableMap<String, Any?> = LinkedHashMap()
            settings.gatewayUrl?.let {
                convivaSettings["gatewayUrl"] = it
                convivaSettings["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
            }
            // The cast holds because no null value is ever put into the map.
            return convivaSettings as Map<String, Any>
        }
    }

    var error: TFKError? = null
        /**
         * Listeners run only when the value changes to a non-null one. Setting the same error
         * twice notifies once, and resetting to null notifies nobody.
         */
        private set(value) {
            if (field != value) {
                field = value
                if (value != null) errorListeners.forEach { it(value) }
            }
        }
    override var settings: TFKConvivaSettings? = null
    var warning: TFKWarning? = null
        private set(value) {
            if (field != value) {
                field = value
                if (value != null) warningListeners.forEach { it(value) }
            }
        }
    val errorListeners = mutableSetOf<(TFKError) -> Unit>()
    val warningListeners = mutableSetOf<(TFKWarning) -> Unit>()

    init {
        // This reads the shared session, so a companion entry point must run before the class is
        // constructed.
        if (videoAnalytics == null) error = TFKError(TFKConvivaError.CLIENT_CREATE)
        player.warningListeners.add { onWarning(it) }
        player.qualityListener.add { onQualityChanged(it) }
        // Both handlers are added to the same warning list, so every player warning reaches both
        // onWarning and onAdWarning.
        player.warningListeners.add { onAdWarning(it) }
    }

    override fun onStateChanged(state: TFKState) {
        when (state) {
            TFKState.IDLE -> onIdle()
            // Loading is reported to Conviva as buffering.
            TFKState.LOAD -> videoAnalytics?.reportPlaybackMetric(
                "Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING
            )
            TFKState.START -> onStart()
            TFKState.PLAY -> videoAnalytics?.reportPlaybackMetric(
                "Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING
            )
            TFKState.PAUSE -> videoAnalytics?.reportPlaybackMetric(
                "Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED
            )
            TFKState.END -> videoAnalytics?.reportPlaybackEnded()
            TFKState.DESTROY -> onDestroy()
            else -> {}
        }
    }

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {
        when (state) {
            // The ad break start and end go to the video session, while individual ad starts, ends
            // and playback states go to the ad session.
            TFKState.AD_START -> videoAnalytics?.reportAdBreakStarted(
                ConvivaSdkConstants.AdPlayer.SEPARATE,
                ConvivaSdkConstants.AdType.CLIENT_SIDE,
                getAdInfo(adInfo)
            )
            TFKState.AD_END -> {
                videoAnalytics?.reportAdBreakEnded()
                adAnalytics?.reportAdEnded()
            }
            TFKState.AD_PAUSE -> adAnalytics?.reportAdMetric(
                "Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED
            )
            TFKState.AD_PLAY -> {
                adAnalytics?.reportAdStarted(getAdInfo(adInfo))
                adAnalytics?.reportAdMetric(
                    "Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING
                )
            }
            else -> {}
        }
    }

    private fun getAdInfo(adInfo: TFKAdInfo): Map<String, Any> {
        // The position comes from the player's current ad type, not from adInfo; any other type
        // gives "N/A".
        val position = when (player.adType) {
            TFKAdType.PRE_ROLL -> ConvivaSdkConstants.AdPosition.PREROLL.name
            TFKAdType.MID_ROLL -> ConvivaSdkConstants.AdPosition.MIDROLL.name
            TFKAdType.POST_ROLL -> ConvivaSdkConstants.AdPosition.POSTROLL.name
            else -> "N/A"
        }
        val ad = adInfo.ad
        // Missing ad fields fall back to an empty title, zero duration and "NA" strings.
        val assetName = ad?.title.orEmpty()
        val adData = mutableMapOf<String, Any>(
            "Conviva.assetName" to assetName,
            "Conviva.isLive" to ConvivaSdkConstants.StreamType.VOD,
            "Conviva.duration" to (ad?.duration ?: 0L),
            "c3.ad.id" to (ad?.adId ?: "NA"),
            "c3.ad.system" to (ad?.advertiserName ?: "NA"),
            "c3.ad.position" to position,
            "c3.ad.creativeId" to (ad?.creativeAdId ?: "NA"),
            "c3.ad.creativeName" to (ad?.creativeId ?: "NA"),
        )
        // This is added last, so configured metadata overrides any computed key with the same
        // name; for example, a "c3.ad.system" entry replaces the advertiser name.
        adMetadata?.let { adData.putAll(it) }
        return adData
    }

    private fun onAdWarning(warning: TFKWarning) {
        // Only code 6000 is reported as an ad failure; other warnings are ignored here but still
        // reach onWarning.
        if (warning.code == 6000) {
            adAnalytics?.reportAdError(
                trimStackIfNeeded(warning.cause?.stackTraceToString()),
                ConvivaSdkConstants.ErrorSeverity.FATAL
            )
            adAnalytics?.reportAdFailed(warning.message)
        }
    }

    /**
     * The position is narrowed to Int, and "?: Unit" keeps the expression body typed as Unit when
     * there is no session.
     */
    override fun sendSeekStart(position: Long) = videoAnalytics?.reportPlaybackMetric(
        "Conviva.playback_seek_started", position.toInt()
    ) ?: Unit

    override fun sendSeekEnd() {
        videoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_ended")
    }

    override fun sendSeekButtonDown() {
        videoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_started")
    }

    override fun sendSeekButtonUp() {
        videoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_ended")
    }

    override fun onError(playerError: TFKError) {
        // Uses the full stack trace first, then the message, then an empty string.
        val cause = playerError.cause?.stackTraceToString() ?: playerError.message ?: ""
        videoAnalytics?.reportPlaybackError(cause, ConvivaSdkConstants.ErrorSeverity.FATAL)
        videoAnalytics?.reportPlaybackFailed(playerError.message)
    }

    private fun onWarning(playerWarning: TFKWarning) = videoAnalytics?.reportPlaybackError(
        playerWarning.message, ConvivaSdkConstants.ErrorSeverity.WARNING
    ) ?: Unit

    private fun onIdle() = stopSession()

    private fun onStart() {
        videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING
        )
        // Skipped when the player reports no progress. Duration arrives in milliseconds and is
        // sent in whole seconds (125500 becomes 125), while the position is sent unconverted.
        player.progress?.let { (position, duration) ->
            val calculatePlayerTiming = {
                val durationInt = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
                videoAnalytics?.reportPlaybackMetric("Conviva.playback_head_time", position)
                videoAnalytics?.setContentInfo(mapOf("Conviva.duration" to durationInt))
            }
            calculatePlayerTiming()
        }
    }

    private fun onDestroy() = destroySession()

    /**
     * Bitrate and frame rate are sent as content info rather than as playback metrics.
     */
    private fun onQualityChanged(quality: TFKQuality) = videoAnalytics?.setContentInfo(
        mapOf(
            "Conviva.playback_bitrate" to quality.bitrateKbps,
            "Conviva.encodedFrameRate" to quality.frameRate
        )
    ) ?: Unit

    /**
     * Marks the session as stopped without releasing anything, and resets error and warning
     * without notifying any listener.
     */
    override fun stopSession() {
        videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED
        )
        error = null
        warning = null
    }

    /**
     * Releases both sessions and the SDK, then sets the shared references to null so a later
     * entry-point call rebuilds them.
     */
    private fun destroySession() {
        videoAnalytics?.release()
        adAnalytics?.release()
        ConvivaAnalytics.release()
        videoAnalytics = null
        adAnalytics = null
        errorListeners.clear()
        warningListeners.clear()
    }

    /**
     * Null becomes an empty string, and anything longer than 100 characters keeps only its first
     * 100; for example, a 340-character stack trace is sent as its first 100 characters.
     */
    private fun trimStackIfNeeded(value: String?): String {
        if (value == null) return ""
        if (value.length > 100) return value.substring(0, 100)
        return value
    }
}
