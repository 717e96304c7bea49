/*
 * Wraps a Bitmovin Player in this view and adds IMA ads, Widevine DRM, subtitles and casting, all
 * driven from the shared BasePlayer state machine. play() builds the player when the state is
 * IDLE. createPlayer turns the settings into advertising, adaptation, network and source configs,
 * attaches handlers for player and source events, adds the player and subtitle views, and loads
 * the source last. From then on, Bitmovin event handlers and the IMA adEventListener both write
 * the shared state, adInfo, analyticsEvent, warning and error fields. During ads the content
 * handlers step aside, using playingAd, so the IMA events decide the state.
 */
package com.valraro.tfkplayer.bitmovin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.AdInfo
import ads.AdType
import com.bitmovin.player.PlayerView
import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.gms.cast.framework.CastContext
import com.valraro.tfkplayer.common.AnalyticsEvent
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerHelper
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.common.PlayerType
import com.valraro.tfkplayer.common.PlayerWarning
import com.valraro.tfkplayer.common.StreamType
import app.player.ViewIds
import quality.VideoQualityInfo
import com.google.android.exoplayer2.Format
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Bitmovin video player implementation.
 *
 * This class handles all the logic for playing videos using the Bitmovin player and IMA for advertisements
 *
 */
class TFKBitmovinPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BasePlayer<TFKBitmovinSettings>(context, attrs, defStyle), DefaultLifecycleObserver {
    /**
     * The PlayerView built by createPlayer. It is null before the first play and after reset.
     * Every read of the underlying Player goes through this view, so each public call is a no-op
     * while it is null.
     */
    private var bitmovinView: PlayerView? = null
    /**
     * The IMA manager handed over by onAdapterCreated. It is read for ad progress, cue points and
     * the current ad. It is destroyed when all ads complete, in destroy(), and when a new
     * advertising config is built.
     */
    private var adsManager: AdsManager? = null

    /**
     * Builds the source config and picks between a streamed and an offline source from the URL
     * prefix. It then applies metadata and the start offset to either kind, and attaches the
     * subtitle and thumbnail tracks when their URLs are present.
     */
    private fun buildSourceConfig(
        contentId: String,
        title: String,
        url: String,
        cacheUri: String?,
        licenseToken: String,
        licenseUrl: String,
        drmToken: ByteArray?,
        subtitleUrl: String?,
        bifUrl: String?,
        startOffsetInMilliseconds: Long,
    ): SourceConfig {
        // Maps the detected stream type to the Bitmovin source type. Any type other than DASH, HLS
        // or Smooth Streaming is played as Progressive.
        val streamType =
            when (PlayerHelper.detectStreamType(url)) {
                StreamType.DASH -> SourceType.Dash
                StreamType.HLS -> SourceType.Hls
                StreamType.SS -> SourceType.Smooth
                else -> SourceType.Progressive
            }

        // Converts milliseconds to fractional seconds, so 90_500 becomes 90.5. The -1 that
        // createPlayer passes when there is no position becomes -0.001.
        val startOffsetInSeconds = (startOffsetInMilliseconds.toDouble()) / 1000

        // A URL starting with "http" is streamed with a Widevine DRM config that sends the bearer
        // license token. Any other URL is opened as an offline source from drmToken and files
        // derived from cacheUri.
        val sourceConfig = if (url.startsWith("http")) {
            SourceConfig(url, streamType)
                .apply {
                    drmConfig = DrmConfig
                        .Builder(
                            licenseUrl,
                            WidevineConfig.UUID,
                            mutableMapOf<String, String>().apply { put("Authorization", "Bearer $licenseToken") }
                        )
                        .build()
                }
        } else {
            // The offline source uses cacheUri as one file and the same value prefixed with
            // "track" as the other.
            OfflineSourceConfig(
                url,
                streamType,
                drmToken,
                File(cacheUri),
                File("track" + cacheUri),
                true,
            )
        }.apply {
            // The metadata is set on both source kinds. Entries from customCastData are added
            // after the four fixed keys and their values are converted with toString. Because put
            // replaces existing values, a custom key with the same name as a fixed key overrides
            // it.
            metadata = mutableMapOf(
                "contentId" to contentId,
                "licenseUrl" to licenseUrl,
                "licenseToken" to licenseToken,
                "startOffset" to startOffsetInSeconds.toString()
            ).apply {
                settings?.let { settings ->
                    settings.customCastData.forEach { (key, value) ->
                        put(key, value.toString())
                    }
                }
            }
            // The same start offset in seconds is stored in the metadata as text and applied to
            // the source options.
            options.startOffset = startOffsetInSeconds
        }

        sourceConfig.title = title

        // A subtitle URL whose extension is not supported adds nothing, and the source still
        // loads.
        subtitleUrl?.let { url -> addSubtitleFromUrl(url, sourceConfig) }
        bifUrl?.let { url -> sourceConfig.thumbnailTrack = ThumbnailTrack(url) }

        return sourceConfig
    }

    /**
     * Returns an IMA ad schedule with one item for adUrl, or an empty AdvertisingConfig when adUrl
     * is null. The callbacks run later, once the player creates the ad adapter and its SDK
     * settings.
     */
    private fun buildAdvertisingConfig(adUrl: String?): AdvertisingConfig {
        return if (adUrl != null) {
            return AdvertisingConfig(
                schedule = listOf(
                    AdItem(tag = "", sources = arrayOf(AdSource(AdSourceType.Ima, adUrl)))
                ),
                onAdapterCreated = { manager ->
                    adsManager = manager
                    manager?.addAdEventListener(adEventListener)
                },
                onAdSdkSettingsCreated = { sdkSettings ->
                    sdkSettings?.apply {
                        // Debug mode falls back to false and the language falls back to "nl" when
                        // settings or the locale are missing. Ad breaks start automatically.
                        setDebugMode(settings?.imaDebugMode ?: false)
                        setAutoPlayAdBreaks(true)
                        setLanguage(settings?.userLocale?.language ?: "nl")
                    }
                },
            ).also {
                // This block runs as soon as the config object exists, before the player can call
                // onAdapterCreated. It clears the ad info and the manager left over from an
                // earlier playback.
                adInfo = null
                adsManager?.destroy()
                adsManager = null
            }
        } else {
            AdvertisingConfig()
        }
    }

    /**
     * Builds a network config whose request hook rewrites outgoing requests before the player
     * sends them.
     */
    private fun buildNetworkConfig(licenseUrl: String, licenseToken: String): NetworkConfig {
        return NetworkConfig().apply {
            preprocessHttpRequestCallback =
                PreprocessHttpRequestCallback { type, request ->
                    // Route Widevine license requests to the license server with the bearer token
                    if (!(request.url.toString()).contains("certificateprovisioning") &&
                        type == HttpRequestType.DrmLicenseWidevine
                    ) {
                        request.url = licenseUrl
                        request.headers =
                            mutableMapOf<String, String>().apply { put("Authorization", "Bearer $licenseToken") }
                    }
                    // The hook completes at once with the same request object, so the rewrite
                    // above is applied synchronously.
                    return@PreprocessHttpRequestCallback java9.util.concurrent.CompletableFuture.completedFuture(request)
                }
        }
    }

    /**
     * A null startBitrate gives the default adaptation. Any other value becomes the maximum
     * selectable video bitrate, not a starting bitrate.
     */
    private fun buildAdaptationOrDefault(startBitrate: Int?): AdaptationConfig {
        val adaptationConfig =
            if (startBitrate != null) {
                buildAdaptationConfig(startBitrate)
            } else {
                AdaptationConfig()
            }
        return adaptationConfig
    }

    private fun buildAdaptationConfig(maxSelectableBitrate: Int): AdaptationConfig {
        return AdaptationConfig().apply {
            maxSelectableVideoBitrate = maxSelectableBitrate
        }
    }

    /**
     * Adds a subtitle to the source from a URL
     *
     * @param url The URL of the subtitle
     * @param source The source to add the subtitle to
     *
     * @return The subtitle track added, null if the extension is not supported
     */
    private fun addSubtitleFromUrl(url: String, source: SourceConfig): SubtitleTrack? {
        // Fetch the extension and get codec
        val extension = url.split(".").lastOrNull()
        // The extension is the text after the last dot of the whole URL. "subs.vtt" maps to
        // text/vtt, while "subs.vtt?x=1" yields "vtt?x=1" and no track is added.
        val codecMimeType =
            when (extension) {
                "vtt" -> "text/vtt"
                "ass", "ssa" -> "text/x-ssa"
                else -> null
            }

        // Create a Bitmovin SubtitleTrack
        val subtitleTrack =
            codecMimeType?.let {
                // The Format serves only to carry the label, language and MIME type into the
                // SubtitleTrack below.
                val mediaTrack = Format.Builder()
                    .setLabel("Nederlands")
                    .setLanguage("Nederlands")
                    .setSelectionFlags(1)
                    .setSampleMimeType(codecMimeType)
                    .build()

                // The builder above sets no id, so the id falls back to "Nederlands", which is the
                // id that setMuted looks up.
                SubtitleTrack(
                    url,
                    mediaTrack.sampleMimeType,
                    mediaTrack.label,
                    mediaTrack.id ?: "Nederlands",
                    true,
                    mediaTrack.language,
                )
            }

        subtitleTrack?.let { track -> source.addSubtitleTrack(track) }

        return subtitleTrack
    }

    /**
     * Turns IMA ad events into PlayerState and AnalyticsEvent changes. It also refreshes adInfo
     * through updateAdInfo and logs every transition except AD_PROGRESS.
     */
    @Suppress("CyclomaticComplexMethod")
    private val adEventListener =
        AdEvent.AdEventListener { ad ->
            val stateBeforeEvent = state
            when (ad?.type) {
                // Ad breaks events //
                AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                    // A fetch error is reported only as an analytics event that carries the ad
                    // data text. The state is left unchanged.
                    analyticsEvent = AnalyticsEvent.AdsBreakFetchError(ad.adData.toString())

                    Log.d(
                        TAG,
                        "onAdEventListener AD_BREAK_FETCH_ERROR for ad ${ad.adData}",
                    )
                }
                AdEvent.AdEventType.LOG -> {
                    // A LOG event without data is treated as an empty map. Only entries with an
                    // "adPlayError" key are reported.
                    val data = ad.adData ?: mapOf()
                    if (data.containsKey("adPlayError")) {
                        Log.d(
                            TAG,
                            "onAdEventListener LOG error: ${ad.adData}",
                        )

                        analyticsEvent = AnalyticsEvent.AdsBreakFetchError(ad.adData.toString())
                    }
                }
                // The ad break and ad period events here each set one fixed AnalyticsEvent value
                // and leave the state untouched.
                AdEvent.AdEventType.AD_BREAK_STARTED -> {
                    analyticsEvent = AnalyticsEvent.Seeked
                }
                AdEvent.AdEventType.AD_PERIOD_STARTED -> analyticsEvent = AnalyticsEvent.Started
                AdEvent.AdEventType.AD_PERIOD_ENDED -> analyticsEvent = AnalyticsEvent.Playing
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    // Clears the ad details but keeps the cue points, then destroys the manager.
                    // The field still holds its reference until destroy or the next advertising
                    // config clears it.
                    updateAdInfo(null)
                    analyticsEvent = AnalyticsEvent.Paused
                    adsManager?.destroy()
                }

                // Ad break requesting / loading / playing //
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    // The pod time offset, in seconds, selects the ad type, and 0.0 is used when
                    // the ad or its pod info is absent. The content is marked paused while the ad
                    // break plays.
                    adType = AdType.fromTimeOffset(ad.ad?.adPodInfo?.timeOffset ?: 0.0)
                    state = PlayerState.PAUSE
                }
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                    updateAdInfo(null)
                    // The content resumes once the ads are done, so the ad details are cleared and
                    // the state returns to PLAY.
                    state = PlayerState.PLAY
                }
                AdEvent.AdEventType.LOADED -> {
                    // The loaded ad's details are published before it starts playing.
                    updateAdInfo(ad.ad)
                }
                AdEvent.AdEventType.STARTED -> {
                    updateAdInfo(ad.ad)

                    // These two steps work as a pair. From AD_START or AD_PLAY the first step
                    // gives AD_END, which the second turns into AD_PLAY, and AD_PAUSE also ends as
                    // AD_PLAY. Any other state, such as PAUSE after CONTENT_PAUSE_REQUESTED, gives
                    // AD_START. So only the first ad of a break passes through AD_START.
                    if (state == PlayerState.AD_PLAY || state == PlayerState.AD_START) {
                        state = PlayerState.AD_END
                    }

                    if (state != PlayerState.AD_PAUSE && state != PlayerState.AD_END) {
                        state = PlayerState.AD_START
                    } else {
                        state = PlayerState.AD_PLAY
                    }
                }
                AdEvent.AdEventType.AD_PROGRESS -> {
                    // AD_START becomes AD_PLAY on the first progress tick. Later ticks change
                    // nothing.
                    if (state == PlayerState.AD_START) {
                        // Getting progress means the ad is actually playing
                        state = PlayerState.AD_PLAY
                    }
                }

                // Ad completed //
                AdEvent.AdEventType.COMPLETED -> {
                    // AD_START, AD_PLAY and AD_PAUSE all end as AD_END, and any other state is
                    // kept. The analytics event is set in every case.
                    if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY) {
                        state = PlayerState.AD_END
                    }

                    if (state == PlayerState.AD_PAUSE) {
                        state = PlayerState.AD_END
                    }

                    analyticsEvent = AnalyticsEvent.Resumed
                }

                AdEvent.AdEventType.AD_BREAK_ENDED -> {
                    // Ad breaks finished, reset the ad
                    updateAdInfo(null)
                    // Clears the ad details while keeping the cue points.
                    analyticsEvent = AnalyticsEvent.Buffering
                }

                // Ads interactions, pause resume //
                AdEvent.AdEventType.PAUSED -> {
                    // A pause during an ad becomes AD_PAUSE. Outside an ad it becomes PAUSE, and
                    // it is assigned only when the state is not already PAUSE.
                    if (state != PlayerState.AD_START && state != PlayerState.AD_PLAY) {
                        if (state != PlayerState.PAUSE) {
                            state = PlayerState.PAUSE
                        }
                    } else {
                        state = PlayerState.AD_PAUSE
                    }
                }
                AdEvent.AdEventType.RESUMED -> {
                    // Mirrors PAUSED: AD_PAUSE resumes to AD_PLAY, and any other state becomes
                    // PLAY unless it is PLAY already.
                    if (state == PlayerState.AD_PAUSE) {
                        state = PlayerState.AD_PLAY
                    } else {
                        if (state != PlayerState.PLAY) {
                            state = PlayerState.PLAY
                        }
                    }
                }
                else -> {}
            }

            // AD_PROGRESS is left out of the log, so only the other ad events show their state
            // transitions.
            if (ad.type != AdEvent.AdEventType.AD_PROGRESS) {
                Log.d(
                    TAG,
                    "onAdEventListener [${hashCode()}] event [${ad.type}] state [$stateBeforeEvent ==> $state]",
                )
            }
        }

    override val type: PlayerType
        get() = PlayerType.LOCAL

    /**
     * The player counts as active only while it has settings and no error has been recorded. The
     * Error handlers in createPlayer set that error.
     */
    override val activeProperty: Boolean
        get() = settings != null && error == null

    /**
     * Returns the currently used player
     *
     * @return The player respective to the playback type
     */
    val bitmovinPlayer: Player?
        get() = bitmovinView?.player

    /**
     * Determines whether Bitmovin is currently playing ads or not
     */
    val playingAd: Boolean
        get() {
            // Either the Bitmovin player reports an ad or IMA has a current ad. The Paused and
            // Playing handlers read this to leave ad states to adEventListener.
            return bitmovinView?.player?.isAd == true || adsManager?.currentAd != null
        }

    /**
     * Retrieves current player progress
     */
    override fun getCurrentProgress(): PlaybackProgress? {
        // Returns null when no player exists. It also returns null during a local ad when no IMA
        // manager is set.
        val player = bitmovinView?.player ?: return null
        // While casting, ad progress is not taken from IMA and falls through to the live or VOD
        // branches.
        if (player.isAd && !player.isCasting) {
            val adProgress = adsManager?.adProgress ?: return null
            return PlaybackProgress(position = adProgress.currentTimeMs, duration = adProgress.durationMs)
        } else if (player.isLive) {
            // Live position and duration are whole seconds turned into milliseconds. With an
            // offset of 1000, currentTime 30 and timeShift -10, nowEpoch is 1020, the position is
            // 1_020_000 and the duration is 1_030_000.
            val nowEpoch =
                player.playbackTimeOffsetToRelativeTime + player.currentTime + player.timeShift
            val currentPosition = nowEpoch.toLong() * 1000
            val duration = (nowEpoch + abs(player.timeShift)).toLong() * 1000
            return PlaybackProgress(currentPosition, duration, null)
        } else {
            // VOD seconds become milliseconds, truncated, so 12.3456 s gives 12_345.
            val currentPosition = (player.currentTime * 1000).toLong()
            val duration = (player.duration * 1000).toLong()
            return PlaybackProgress(currentPosition, duration, null)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * The listener is removed before the manager is destroyed. Then the field and the ad info are
     * cleared so a later playback starts without them.
     */
    override fun destroy() {
        super.destroy()
        adsManager?.removeAdEventListener(adEventListener)
        adsManager?.destroy()
        adsManager = null
        adInfo = null
    }

    /**
     * Releases the player to allow multiple playbacks
     */
    override fun reset() {
        // Destroys the player and removes both child views by their ids. Nulling the field makes
        // the next play in IDLE build a fresh player.
        bitmovinView?.player?.destroy()
        removeView(bitmovinView)
        removeView(findViewById(ViewIds.subtitleView))
        bitmovinView = null

        super.reset()
    }

    /**
     * Dispatches on the current state. PAUSE and AD_PAUSE resume, IDLE builds a new player, and
     * END restarts. Every other state only raises warning 10001.
     */
    override fun play(position: Long?) {
        when (state) {
            PlayerState.PAUSE, PlayerState.AD_PAUSE -> {
                resumePlayback(position)
            }
            PlayerState.IDLE -> {
                createPlayer(position)
            }
            PlayerState.END -> {
                playFromEnd(position)
            }
            else -> {
                warning = PlayerWarning(10001)
            }
        }
    }

    /**
     * With a position, playback from the end goes there, and -1 means the start or live edge.
     * Without one it seeks to 0.
     */
    private fun playFromEnd(position: Long?) {
        val player = bitmovinView?.player
        if (position != null) {
            seekOrTimeShift(player, position)
        } else {
            player?.seek(0.0)
        }
    }

    /**
     * Seeks before calling play, so playback resumes at the requested position rather than at the
     * old one.
     */
    private fun resumePlayback(position: Long?) {
        val player = bitmovinView?.player
        position?.let { seekOrTimeShift(player, it) }
        player?.play()
    }

    /**
     * Does nothing when settings are null. Handlers are attached before load is called, so the
     * first Load, Ready and ad events reach them.
     */
    private fun createPlayer(position: Long?) {
        settings?.let { settings ->
            val adConfig: AdvertisingConfig = buildAdvertisingConfig(settings.adUrl)
            val adaptationConfig: AdaptationConfig = buildAdaptationOrDefault(settings.startBitrate)
            val networkConfig = buildNetworkConfig(settings.licenseUrl, settings.licenseToken)
            val playerConfig =
                PlayerConfig(
                    key = "YOUR_BITMOVIN_PLAYER_LICENSE_KEY",
                    playbackConfig = PlaybackConfig(isAutoplayEnabled = true),
                    styleConfig = StyleConfig(isUiEnabled = false, isHideFirstFrame = true),
                    advertisingConfig = adConfig,
                    adaptationConfig = adaptationConfig,
                    networkConfig = networkConfig,
                )

            // A positive positionMs from settings wins over the position argument, and -1 is used
            // when neither applies. With positionMs 0 and position 5000 the offset is 5000.
            val startOffset = when {
                settings.positionMs > 0L -> settings.positionMs
                position != null -> position
                else -> -1L
            }
            val sourceConfig =
                buildSourceConfig(
                    contentId = settings.id,
                    title = settings.title,
                    url = settings.url,
                    cacheUri = settings.cacheUri,
                    licenseToken = settings.licenseToken,
                    licenseUrl = settings.licenseUrl,
                    drmToken = settings.drmToken,
                    subtitleUrl = settings.subtitleUrl,
                    bifUrl = settings.bifUrl,
                    startOffsetInMilliseconds = startOffset
                )

            // The player gets every config built above. The source is attached later by load,
            // after the handlers are registered.
            val bitmovinPlayer = Player.create(context, playerConfig)

            // The view fills this layout and takes the shared playerView id.
            bitmovinView =
                PlayerView(context, bitmovinPlayer).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    id = ViewIds.playerView
                }

            // The player here is the one just passed to PlayerView. The handlers assign state
            // through this@TFKBitmovinPlayer so they write the wrapper's fields rather than the
            // Player receiver of apply.
            bitmovinView?.player!!.apply {
                on(PlayerEvent.Paused::class) {
                    val previousState = state
                    // Pauses during an ad are skipped here because adEventListener handles them as
                    // AD_PAUSE.
                    if (playingAd) {
                        // Ad states are handled within AdEventListener
                        Log.d(
                            TAG,
                            "onPaused() Ignoring event because adEventListener will take care of this one.",
                        )
                    } else {
                        this@TFKBitmovinPlayer.state = PlayerState.PAUSE
                    }

                    Log.d(TAG, "onPaused() called with: event = $it. States $previousState==>$state")
                }
                on(PlayerEvent.PlaybackFinished::class) {
                    val previousState = state
                    // END is the state that play() answers with playFromEnd.
                    this@TFKBitmovinPlayer.state = PlayerState.END
                    Log.d(
                        TAG,
                        "onPlaybackFinished() called with: event = $it. States $previousState==>$state. Do we have ads? $playingAd",
                    )
                }
                on(SourceEvent.Load::class) {
                    val previousState = state
                    this@TFKBitmovinPlayer.state = PlayerState.LOAD
                    Log.d(
                        TAG,
                        "onSourceLoad() called with: p0 = $it. States $previousState==>$state. Do we have ads? $playingAd",
                    )
                }
                on(SourceEvent.Loaded::class, SourceLoadedLogger::onSourceLoaded)
                on(SourceEvent.Error::class) {
                    val data = it.data
                    // The event data becomes the exception cause when it is a Throwable. Otherwise
                    // it is wrapped, as text, in a RuntimeException.
                    val cause: Throwable = data as? Throwable ?: RuntimeException("SourceError $data")
                    // Setting error makes activeProperty false.
                    this@TFKBitmovinPlayer.error = PlayerException(it.code.value, it.message, cause)
                    Log.d(TAG, "onSourceError() called with: p0 = $it. Data: $data")
                }
                // These handlers and the logger references below only write to the log and change
                // no state.
                on(SourceEvent.DurationChanged::class, DurationChangedLogger::onSourceDurationChanged)
                on(SourceEvent.SubtitleAdded::class, SubtitleAddedLogger::onSubtitleAdded)
                on(SourceEvent.SubtitleChanged::class, SubtitleChangedLogger::onSubtitleChanged)
                on(SourceEvent.SubtitleRemoved::class, SubtitleRemovedLogger::onSubtitleRemoved)

                // -- Player events
                on(
                    PlayerEvent.Active::class,
                    PlayerActiveLogger(this)::onPlayerActive,
                )
                on(PlayerEvent.Inactive::class, PlayerInactiveLogger::onPlayerInactive)
                on(PlayerEvent.RenderFirstFrame::class) {
                    Log.d(TAG, "onRenderFirstFrame() called with: p0 = $it. States $state")
                }
                on(PlayerEvent.Play::class, PlayLogger::onPlay)
                on(PlayerEvent.AdClicked::class, AdClickedLogger::onAdClicked)
                on(PlayerEvent.CueEnter::class, CueEnterLogger::onCueEnter)
                // ---

                on(PlayerEvent.Ready::class) {
                    val beforeState = state
                    // Ready always moves the state to START, whatever it was before.
                    this@TFKBitmovinPlayer.state = PlayerState.START
                    Log.d(
                        TAG,
                        "onReady() called with: event = $it. States $beforeState==>$state. Do we have ads? $playingAd",
                    )
                }
                on(PlayerEvent.Playing::class) {
                    val previousState = state
                    // Playing becomes PLAY only outside ads, the same rule the Paused handler
                    // follows.
                    if (playingAd) {
                        // Ad states are handled within AdEventListener
                        Log.d(
                            TAG,
                            "onPlaying() Ignoring event because adEventListener will take care of this one.",
                        )
                    } else {
                        this@TFKBitmovinPlayer.state = PlayerState.PLAY
                    }
                    Log.d(
                        TAG,
                        "onPlaying() called with: event = $it. States $previousState==>$state. Do we have ads? $playingAd",
                    )
                }
                on(
                    PlayerEvent.AdBreakStarted::class,
                ) {
                    val previousState = state
                    // The current IMA ad, if any, refreshes adInfo before the state moves to
                    // AD_PLAY.
                    adsManager?.let { manager -> updateAdInfo(manager.currentAd) }
                    this@TFKBitmovinPlayer.state = PlayerState.AD_PLAY

                    Log.d(
                        TAG,
                        "onAdBreakStarted() called with: event = $it. States $previousState==>$state",
                    )
                }
                on(
                    PlayerEvent.AdBreakFinished::class,
                ) {
                    val previousState = state
                    // When the content already reached PLAY, the break end leaves the state alone
                    // and logs the ad context instead. Any other state becomes AD_END.
                    if (previousState == PlayerState.PLAY) {
                        // Ignore state playing because content is already playing
                        val hasAds = playingAd
                        val hasAdContext = adsManager?.currentAd != null
                        val adTimeOffset = adsManager?.currentAd?.adPodInfo?.timeOffset
                        Log.d(
                            TAG,
                            "onAdBreakFinished() Content is already playing, ignoring AD_BREAK_FINISHED. " +
                                "Are ads active now? $hasAds. Ad manager info? $hasAdContext. Ad offset: $adTimeOffset",
                        )
                    } else {
                        this@TFKBitmovinPlayer.state = PlayerState.AD_END
                    }
                    Log.d(
                        TAG,
                        "onAdBreakFinished() called with: event = $it. States $previousState==>$state",
                    )
                }
                // Ad Tracking.
                on(PlayerEvent.AdManifestLoaded::class) {
                    // Reacts only when an IMA manager exists and the player is not casting. It
                    // then clears the ad details, keeping the cue points, and enters AD_START.
                    if (adsManager != null) {
                        if (!this.isCasting) {
                            updateAdInfo(null)
                            val previousState = state
                            this@TFKBitmovinPlayer.state = PlayerState.AD_START
                            Log.d(
                                TAG,
                                "onAdManifestLoaded() called with: event = $it. States $previousState==>$state",
                            )
                        } else {
                            Log.d(
                                TAG,
                                "onAdManifestLoaded() called with: event = $it. Ignoring ad events because player is casting.",
                            )
                        }
                    }
                }

                // -- Bitmovin
                on(PlayerEvent.CastStarted::class) { _ ->
                    this@TFKBitmovinPlayer.settings?.let {
                        // Sends the same content and license keys as the source metadata, followed
                        // by customCastData. Values go through an unchecked cast with no
                        // conversion, unlike buildSourceConfig, which converts each value with
                        // toString.
                        val metadata: MutableMap<String, Any> = mutableMapOf<String, Any>(
                            "contentId" to it.id,
                            "licenseUrl" to it.licenseUrl,
                            "licenseToken" to it.licenseToken,
                        ).apply {
                            this.putAll(it.customCastData)
                        }
                        @Suppress("UNCHECKED_CAST")
                        BitmovinCastManager.getInstance().sendMetadata(metadata as Map<String, String>)
                    }
                }
                on(PlayerEvent.CastTimeUpdated::class) {
                    Log.d(TAG, "onCastTimeUpdated() called with: event = $it. States $state")
                }
                // ---

                on(PlayerEvent.AdError::class) {
                    Log.e(TAG, "onAdError() called with: event = $it")
                    // Ad errors raise only a warning, so content playback state and activeProperty
                    // stay as they are.
                    warning = PlayerWarning(it.code, it.message)
                }
                on(PlayerEvent.Error::class) {
                    Log.e(TAG, "onError() called with: event = $it")
                    this@TFKBitmovinPlayer.error = PlayerException(it.code.value, it.message)
                }
                on(PlayerEvent.Destroy::class) {
                    val previousState = state
                    // The player's own Destroy event, for example from reset(), moves the state to
                    // DESTROY.
                    this@TFKBitmovinPlayer.state = PlayerState.DESTROY
                    Log.d(TAG, "onDestroy() called with: event = $it. States $previousState==>$state")
                }
                on(PlayerEvent.VideoPlaybackQualityChanged::class) {
                    it.newVideoQuality?.let { quality ->
                        val bitrate = if (quality.bitrate != -1) (quality.bitrate / 1000.0).roundToInt() else -1
                        this@TFKBitmovinPlayer.quality = VideoQualityInfo(bitrate, quality.frameRate.roundToInt())
                    }
                }
                // Applies the same conversion to source-level quality changes. Both events write
                // the one quality field.
                on(SourceEvent.VideoQualityChanged::class) {
                    val bitrate = if (it.newVideoQuality.bitrate != -1) (it.newVideoQuality.bitrate / 1000.0).roundToInt() else -1
                    this@TFKBitmovinPlayer.quality = VideoQualityInfo(bitrate, it.newVideoQuality.frameRate.roundToInt())
                }
            }

            // The subtitle view is bound to the same player with a fixed caption style. Embedded
            // styles are ignored, so that style applies.
            val subtitleView =
                SubtitleView(context).apply {
                    id = ViewIds.subtitleView
                    player = bitmovinView?.player
                    style = CaptionStyleCompat(-1, 0, 0, 1, 0, null)
                    applyEmbeddedStyles = false
                }

            // The player view goes in at index 0, below any existing children. The subtitle view
            // is added last and is drawn on top of it.
            addView(bitmovinView, 0)
            addView(subtitleView)

            // Loading comes last, after the handlers and views are in place.
            bitmovinView?.player?.load(sourceConfig)
        }
    }

    /**
     * Pauses playback of video if the player is active
     */
    override fun pause() {
        // Only requests the pause. The state changes later through the Paused event or
        // adEventListener.
        val player = bitmovinView?.player

        // LOAD, START, PLAY, AD_START and AD_PLAY can be paused. PAUSE and AD_PAUSE are left as
        // they are, and any other state raises warning 10001.
        when (state) {
            PlayerState.LOAD, PlayerState.START,
            PlayerState.PLAY, PlayerState.AD_START, PlayerState.AD_PLAY,
            -> {
                player?.pause()
            }
            PlayerState.AD_PAUSE, PlayerState.PAUSE -> {
                // state is already PAUSED or AD_PAUSED state
            }
            else -> {
                warning = PlayerWarning(10001)
            }
        }
    }

    /**
     * Seeks to the given position, or to the start or live edge of the stream when the position is -1
     */
    private fun seekOrTimeShift(
        player: Player?,
        position: Long,
    ) {
        // -1 means the live edge, which is a time shift of 0, for live streams, and the start for
        // everything else.
        if (position == -1L) {
            if (player?.isLive == true) {
                player.timeShift(0.0)
            } else {
                player?.seek(0.0)
            }
        } else {
            // Positions are milliseconds converted to seconds. Without a player, maxTimeShift
            // counts as 0 and no time-shift window is assumed.
            val positionSeconds = position / 1000.0
            val maxTimeShift = player?.maxTimeShift ?: 0.0
            val hasNegativeMaxTimeShiftAvailable = maxTimeShift < 0.0
            if (player?.isLive == true && hasNegativeMaxTimeShiftAvailable) {
                // For a live stream with a time-shift window, the position is read as seconds on
                // the same clock as the live edge and becomes a shift back from it, capped at
                // maxTimeShift. With a live edge of 1030, a position of 1_000_000 ms (1000 s) and
                // maxTimeShift -60, the shift is -30; with 900_000 ms the gap of 130 s exceeds 60,
                // so the shift stops at -60.
                val nowEpoch = player.playbackTimeOffsetToRelativeTime + player.currentTime - player.timeShift
                val deltaToPositionSeconds = abs(nowEpoch - positionSeconds)
                if (deltaToPositionSeconds > abs(maxTimeShift)) {
                    player.timeShift(maxTimeShift)
                } else {
                    player.timeShift(-deltaToPositionSeconds)
                }
            } else {
                // Used for VOD and for live streams without a negative maxTimeShift, so 90_500 ms
                // seeks to 90.5 s.
                player?.seek(positionSeconds)
            }
        }
    }

    /**
     * Seeks to a certain position in the video if active
     *
     * @param position The position to seek to
     */
    override fun seekTo(position: Long) {
        // Seeking is allowed in START, PLAY, PAUSE and END. During ads, loading or idle it raises
        // warning 10001.
        val player = bitmovinView?.player
        when (state) {
            PlayerState.START, PlayerState.PLAY,
            PlayerState.PAUSE, PlayerState.END,
            -> {
                seekOrTimeShift(player, position)
            }
            else -> {
                warning = PlayerWarning(10001)
            }
        }
    }

    /**
     * Set the max bitrate that is allowed for playback
     *
     * @param bitRate The desired max bitrate in bps.
     */
    fun setBitRate(bitRate: Int) {
        // Builds a fresh adaptation config holding only the bitrate cap. Nothing happens while no
        // player exists.
        val adaptationConfig = AdaptationConfig()
        adaptationConfig.maxSelectableVideoBitrate = bitRate
        bitmovinView?.player?.config?.adaptationConfig = adaptationConfig
    }

    override fun setMuted(muted: Boolean) {
        val player = bitmovinView?.player
        // While casting, the remote media client's active tracks are set to track id 1 when muted
        // and to none otherwise.
        if (player?.isCasting == true) {
            val castContext = CastContext.getSharedInstance(context)
            val currentCastSession = castContext.sessionManager.currentCastSession
            val remoteMediaClient = currentCastSession?.remoteMediaClient
            remoteMediaClient?.setActiveMediaTracks(if (muted) longArrayOf(1L) else longArrayOf())
        } else {
            // Locally, muting selects the subtitle track with id "Nederlands", which
            // addSubtitleFromUrl creates. Unmuting selects "bitmovin-off". An id not found among
            // the available subtitles becomes an empty string.
            val trackId = if (muted) "Nederlands" else "bitmovin-off"
            val subtitleTrackId = player?.availableSubtitles?.firstOrNull { it.id == trackId }?.id.orEmpty()

            player?.setSubtitle(subtitleTrackId)
        }
    }

    /**
     * Rebuilds adInfo from the manager's cue points and the given ad. Cue points in seconds become
     * milliseconds, so 600.5 gives 600_500, and the list is empty without a manager. A null ad
     * keeps the cue points but drops the details.
     */
    private fun updateAdInfo(ad: Ad?) {
        val cuePoints = adsManager?.adCuePoints?.map { (it * 1000).toLong() } ?: emptyList()
        val adDetails: AdInfo.AdDetails?
        if (ad != null) {
            // IMA reports pod duration, time offset and ad duration in seconds. They are stored in
            // milliseconds, like the cue points.
            val adBreakInfo =
                AdInfo.AdBreakInfo(
                    amountOfAdsInBreak = ad.adPodInfo.totalAds,
                    adIndexInBreak = ad.adPodInfo.adPosition,
                    breakDuration = (ad.adPodInfo.maxDuration * 1000).toLong(),
                    breakIndex = ad.adPodInfo.podIndex,
                    startTime = (ad.adPodInfo.timeOffset * 1000).toLong(),
                )
            adDetails =
                AdInfo.AdDetails(
                    id = ad.adId,
                    title = ad.title,
                    creativeId = ad.creativeId,
                    creativeAdId = ad.creativeAdId,
                    advertiserName = ad.advertiserName,
                    duration = (ad.duration * 1000).toLong(),
                    adBreakInfo = adBreakInfo,
                )
        } else {
            adDetails = null
        }
        adInfo = AdInfo(cuePoints, adDetails)
    }

    /**
     * This and the following lifecycle callbacks only forward to the view. They run once
     * setLifecycleOwner has registered this observer and do nothing while no view exists.
     */
    override fun onStart(owner: LifecycleOwner) {
        bitmovinView?.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        bitmovinView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        bitmovinView?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        bitmovinView?.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        bitmovinView?.onDestroy()
    }

    /**
     * Registers this view as an observer of the owner's lifecycle.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * This and the following private loggers are passed to the player's event registration as
     * function references. Each one only writes its event to the log.
     */
    private object SubtitleAddedLogger {
        fun onSubtitleAdded(it: SourceEvent.SubtitleAdded) {
            Log.d(TAG, "onSubtitleAdded() called with: p0 ${it.subtitleTrack}")
        }
    }

    private object SubtitleChangedLogger {
        fun onSubtitleChanged(it: SourceEvent.SubtitleChanged) {
            val oldSubtitleTrack = it.oldSubtitleTrack
            val newSubtitleTrack = it.newSubtitleTrack
            Log.d(TAG, "onSubtitleChanged() called with: p0 $oldSubtitleTrack ==> $newSubtitleTrack")
        }
    }

    /**
     * Unlike the other loggers, this one is a class because it needs the Player instance to read
     * isCasting.
     */
    private class PlayerActiveLogger(private val player: Player) {
        fun onPlayerActive(it: PlayerEvent.Active) {
            Log.d(
                TAG,
                "onPlayerActive() called with: p0 = $it. Is casting? ${player.isCasting}",
            )
        }
    }

    private object SubtitleRemovedLogger {
        fun onSubtitleRemoved(it: SourceEvent.SubtitleRemoved) {
            Log.d(TAG, "onSubtitleRemoved() called with: p0 ${it.subtitleTrack}")
        }
    }

    private object PlayerInactiveLogger {
        fun onPlayerInactive(it: PlayerEvent.Inactive) {
            Log.d(TAG, "onPlayerInactive() called with: p0 = $it")
        }
    }

    private object PlayLogger {
        fun onPlay(it: PlayerEvent.Play) {
            Log.d(TAG, "onPlay() called with: p0 = $it.")
        }
    }

    private object AdClickedLogger {
        fun onAdClicked(it: PlayerEvent.AdClicked) {
            val url = it.clickThroughUrl
            Log.d(TAG, "onAdClicked() called with: p0 = $it. Url: $url")
        }
    }

    /**
     * Logs the cue's position anchor alongside the event.
     */
    private object CueEnterLogger {
        fun onCueEnter(it: PlayerEvent.CueEnter) {
            val positionAnchor = it.cue.positionAnchor
            Log.d(
                TAG,
                "onCueEnter() called with: p0 = $it. Position: $positionAnchor",
            )
        }
    }

    private object SourceLoadedLogger {
        fun onSourceLoaded(it: SourceEvent.Loaded) {
            Log.d(TAG, "onSourceLoaded() called with: p0 = $it")
        }
    }

    /**
     * Logs the old and new source duration carried by the event.
     */
    private object DurationChangedLogger {
        fun onSourceDurationChanged(it: SourceEvent.DurationChanged) {
            Log.d(TAG, "onSourceDurationChanged() called with: p0 = From: ${it.from} ===> ${it.to}")
        }
    }

    companion object {
        /**
         * Every log call uses this tag, including the nested loggers, which can read it because a
         * companion's private members are visible within the enclosing class.
         */
        private const val TAG = "TFKBitmovinPlayer"
    }
}
