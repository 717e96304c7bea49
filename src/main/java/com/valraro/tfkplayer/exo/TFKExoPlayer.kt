/*
 * Plays a stream in a view through ExoPlayer and reports events through the base player's state,
 * warning, error, analytics and ad properties. A call to play() from IDLE needs settings already
 * set. It builds the bandwidth meter, the track selector and the player, then a media source
 * chosen by stream type. That source may be wrapped for IMA extension ads or merged with a
 * subtitle, and a legacy ad player may run beside it. Inner listeners map player and ad events to
 * PlayerState values and refresh the format lists. Track changes walk the mapped tracks with
 * filter objects, and release() or destroy() tear everything down.
 */
package com.valraro.tfkplayer.exo

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.valraro.tfkplayer.common.AnalyticsEvent
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerHelper
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.common.PlayerType
import com.valraro.tfkplayer.common.PlayerWarning
import com.valraro.tfkplayer.common.StreamType
import databinding.TfkExoPlayerBinding
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import legacy.LegacyAdPlayer
import ads.AdInfo
import ads.AdType
import quality.VideoQualityInfo
import util.doNothing
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class TFKExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BasePlayer<TFKExoSettings>(context, attrs, defStyle),
    com.google.android.exoplayer2.ui.AdViewProvider {

    /**
     * Holds the surface, subtitle view, content frame and ad overlay that the code below
     * configures.
     */
    private val binding: TfkExoPlayerBinding = TfkExoPlayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by onTracksInfoChanged, destroy and release. Listeners run only when the value
     * changes to a non-null format, so clearing it to null notifies nobody.
     */
    var audioFormat: Format? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let { format -> audioFormatListeners.forEach { listener -> listener(format) } }
            }
        }
    /**
     * Every audio format across all renderers, rebuilt by onTracksInfoChanged and emptied when no
     * mapped track info exists.
     */
    var audioFormats: List<Format> = emptyList()
        private set
    val audioFormatListeners: MutableSet<(Format) -> Unit> = mutableSetOf()

    /**
     * Follows the same change-only rule as audioFormat. After the listeners run, each new non-null
     * video format also recomputes quality through applyQuality.
     */
    var videoFormat: Format? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let { format ->
                    videoFormatListeners.forEach { listener -> listener(format) }
                    applyQuality(format)
                }
            }
        }
    /**
     * Every video format across all renderers, rebuilt by onTracksInfoChanged.
     */
    var videoFormats: List<Format> = emptyList()
        private set
    val videoFormatListeners: MutableSet<(Format) -> Unit> = mutableSetOf()

    var subtitleFormat: Format? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let { format -> subtitleFormatListeners.forEach { listener -> listener(format) } }
            }
        }
    /**
     * Every subtitle format across all renderers; setSubtitlesEnabled picks the one at index 0.
     */
    var subtitleFormats: List<Format> = emptyList()
        private set
    val subtitleFormatListeners: MutableSet<(Format) -> Unit> = mutableSetOf()

    val mediaTypeListeners: MutableSet<(TFKExoMediaType) -> Unit> = mutableSetOf()
    /**
     * Replaced on each timeline change with the current item's dynamic, live and seekable flags.
     * Listeners hear it only when the new value is not equal to the old one.
     */
    var mediaType: TFKExoMediaType = TFKExoMediaType()
        private set(value) {
            if (field != value) {
                field = value
                mediaTypeListeners.forEach { listener -> listener(value) }
            }
        }

    /**
     * Marks that the first READY with playWhenReady has been seen, so START is reported once per
     * session. Both destroy and release reset it.
     */
    private var started = false
    /**
     * Setting this, including to null, also drops adInfo and adsManager, so a new loader never
     * keeps ad data from the previous one.
     */
    private var adLoader: com.google.android.exoplayer2.ext.ima.ImaAdsLoader? = null
        set(value) {
            field = value
            adInfo = null
            adsManager = null
        }
    /**
     * Filled only by the legacy ad player's loaded callback. It supplies the cue points for
     * updateAdInfo and the ad progress for getCurrentProgress.
     */
    private var adsManager: AdsManager? = null
    var player: ExoPlayer? = null
        private set
    /**
     * Created only when settings ask for the LEGACY IMA type. It runs beside ExoPlayer and
     * controls content through AdPlaybackController.
     */
    private var adPlayer: LegacyAdPlayer? = null
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Present only for non-HTTP DASH playback. releaseContentCache releases it and deletes
     * contentCacheDir.
     */
    private var contentCache: com.google.android.exoplayer2.upstream.cache.SimpleCache? = null
    private var contentCacheDir: File? = null

    private val playerListener = PlayerEventForwarder()
    private val analyticsListener = AnalyticsForwarder()
    /**
     * One listener is shared by the IMA extension loader and the legacy ad player, so both ad
     * paths go through dispatchAnalytics.
     */
    private val adEventListener = AdEvent.AdEventListener { event: AdEvent ->
        dispatchAnalytics(event)
    }

    init {
        // White captions with a black outline (edge type 1) on a transparent background
        binding.tfkExoSubtitles.setStyle(
            com.google.android.exoplayer2.ui.CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, 1, Color.BLACK, null)
        )
    }

    /**
     * Receives the same start position as the content, for example -1 when neither settings nor
     * the caller give a position. Loaded events store the ads manager, and ad events feed
     * dispatchAnalytics.
     */
    private fun createAdPlayer(settings: TFKExoSettings, startPosition: Long): LegacyAdPlayer =
        LegacyAdPlayer(this, settings, startPosition, AdPlaybackController()).also { adPlayer ->
            adPlayer.setAdsManagerLoadedListener { dispatchAdsManager(it) }
            adPlayer.setAdEventListener(adEventListener)
        }

    private fun dispatchAdsManager(event: AdsManagerLoadedEvent) {
        adsManager = event.adsManager
    }

    /**
     * The field is nulled before release, so a second call returns at once. The on-disk directory
     * and its database entries are then deleted.
     */
    private fun releaseContentCache() {
        val cache = contentCache ?: return
        contentCache = null
        cache.release()
        contentCacheDir?.let { com.google.android.exoplayer2.upstream.cache.SimpleCache.delete(it, com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context)) }
        contentCacheDir = null
    }

    /**
     * Example: a bitrate of 2_500_000 bit/s gives 2500 and 1_499 gives 1. A frame rate of 29.97
     * gives 30, and an unknown frame rate (Format.NO_VALUE, -1) gives -1.
     */
    private fun applyQuality(format: Format) {
        // bitrate in kbit/s, -1 when unknown
        val bitrate = if (format.bitrate != -1) (format.bitrate / 1000.0).roundToInt() else -1
        quality = VideoQualityInfo(bitrate, format.frameRate.roundToInt())
    }

    private fun buildDataSourceFactory(sourceUrl: String): com.google.android.exoplayer2.upstream.DataSource.Factory {
        val dataSourceFactory: com.google.android.exoplayer2.upstream.DataSource.Factory
        // Any URL starting with "http", so also "https", takes the HTTP client branch with the
        // bandwidth meter attached. Other URLs go through DefaultDataSourceFactory.
        if (sourceUrl.startsWith("http")) {
            val builder = okhttp3.OkHttpClient.Builder()
            builder.readTimeout(8L, TimeUnit.SECONDS)
                .connectTimeout(8L, TimeUnit.SECONDS)
                .followRedirects(true)
            // With addHttpSourceLogging set, full request and response bodies are logged through
            // OkHttp's logging interceptor.
            if (settings?.addHttpSourceLogging == true) {
                val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
                loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
                builder.interceptors().add(loggingInterceptor)
            }
            // Only this branch reports transfers to the bandwidth meter, so its estimate comes
            // from HTTP loads alone.
            dataSourceFactory = com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource.Factory(builder.build())
                .setUserAgent("TFKPlayer 3.7.4 -1")
                .setTransferListener(bandwidthMeter)
        } else {
            // Non-HTTP URIs, such as files or content URIs, go through DefaultDataSourceFactory.
            // It still uses the given HTTP factory for any HTTP URI it meets.
            dataSourceFactory = DefaultDataSourceFactory(context, DefaultHttpDataSource.Factory().setUserAgent("TFKPlayer 3.7.4 -1"))
        }
        return dataSourceFactory
    }

    /**
     * Ads are added only for the EXO IMA type. With LEGACY or no type, the plain source is
     * returned, and any ads come from the legacy ad player built in initializePlayer.
     */
    private fun createContentSource(
        contentUrl: String,
        cachePath: String?,
        adUrl: String?,
        drmInfo: DrmSessionManager?,
        imaSdkType: TFKExoSettings.ImaSdkType?
    ): MediaSource {

        // An ad URL set without the EXO type falls through to the plain source below.
        val contentSource: MediaSource = if (adUrl != null && imaSdkType == TFKExoSettings.ImaSdkType.EXO) {
            // ads played through the ExoPlayer IMA extension
            val mediaSource = createMediaSource(contentUrl, cachePath, drmInfo)
            // The SDK settings take the language of the user's locale and the debug flag from
            // settings; with no settings, the SDK defaults remain.
            val sdkSettings: ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
            settings?.let { settings ->
                sdkSettings.setLanguage(settings.userLocale.language)
                sdkSettings.setDebugMode(settings.imaDebugMode)
            }

            val builder = com.google.android.exoplayer2.ext.ima.ImaAdsLoader.Builder(context.applicationContext)
                .setImaSdkSettings(sdkSettings)
                .setAdErrorListener { dispatchAdsError(it) }
                .setDebugModeEnabled(settings?.imaDebugMode ?: false)
                .setAdEventListener(adEventListener)
            // An empty set hides the IMA SDK's own ad UI elements.
            if (settings?.hideDefaultAdUIElements == true) {
                builder.setAdUiElements(emptySet())
            }
            val loader = builder.build()
            // The loader is bound to the player that initializePlayer has already built. Assigning
            // adLoader next also clears old adInfo and adsManager through its setter.
            loader.setPlayer(player)
            adLoader = loader

            val adDataSpec = DataSpec.Builder()
                .setUri(adUrl)
                .build()

            // This view serves as the ad view provider, so ads render in tfkExoAdOverlay and
            // friendly obstructions come from settings.
            com.google.android.exoplayer2.source.ads.AdsMediaSource(
                mediaSource,
                adDataSpec,
                adUrl,
                com.google.android.exoplayer2.source.DefaultMediaSourceFactory(context),
                adLoader as com.google.android.exoplayer2.ext.ima.ImaAdsLoader,
                this
            )
        } else {
            createMediaSource(contentUrl, cachePath, drmInfo)
        }

        return contentSource
    }

    /**
     * Each stream type gets a factory over buildDataSourceFactory. The settings' load error policy
     * (held in playerDrmInfo) and the given DRM session manager are applied only when non-null.
     */
    private fun createMediaSource(contentUrl: String, cachePath: String?, drmInfo: DrmSessionManager?): MediaSource {

        val playerDrmInfo = settings?.loadErrorHandlingPolicy

        // PlayerHelper.detectStreamType picks the branch from the URL alone.
        val contentMediaSource: MediaSource = when (PlayerHelper.detectStreamType(contentUrl)) {

            StreamType.SS -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory =
                    SsMediaSource.Factory(DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.setLoadErrorHandlingPolicy(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.setDrmSessionManagerProvider { drmInfo }
                }
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(contentUrl))
            }

            StreamType.DASH -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                // DASH over HTTP streams directly; any other DASH URI is read through a
                // SimpleCache on disk.
                if (contentUrl.startsWith("http")) {
                    val mediaSourceFactory =
                        DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    if (playerDrmInfo != null) {
                        mediaSourceFactory.setLoadErrorHandlingPolicy(playerDrmInfo)
                    }
                    if (drmInfo != null) {
                        mediaSourceFactory.setDrmSessionManagerProvider { drmInfo }
                    }
                    mediaSourceFactory.createMediaSource(MediaItem.fromUri(contentUrl))
                } else {
                    // The directory name is cachePath, or the app cache path plus a separator,
                    // with the current milliseconds appended directly. A cachePath without a
                    // trailing separator therefore yields a sibling name rather than a folder
                    // inside it. Each call gets a new directory.
                    val cacheDir = File((cachePath ?: context.cacheDir.path + File.separator) + System.currentTimeMillis())
                    val cache = com.google.android.exoplayer2.upstream.cache.SimpleCache(
                        cacheDir,
                        com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(),
                        com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context)
                    )
                    // Stored so releaseContentCache can release the cache and delete its directory
                    // on release or destroy.
                    contentCache = cache
                    contentCacheDir = cacheDir
                    // Cached data is read through FileDataSource, and misses go upstream to the
                    // data source built above. NoOpCacheEvictor never removes entries during
                    // playback.
                    val cacheDataSourceFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory()
                    cacheDataSourceFactory.setCache(cache)
                    cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory)
                    cacheDataSourceFactory.setCacheReadDataSourceFactory(FileDataSource.Factory())
                    cacheDataSourceFactory.setFlags(1)
                    val mediaSourceFactory = DashMediaSource.Factory(cacheDataSourceFactory)
                    if (drmInfo != null) {
                        mediaSourceFactory.setDrmSessionManagerProvider { drmInfo }
                    }
                    mediaSourceFactory.createMediaSource(MediaItem.fromUri(contentUrl))
                }
            }

            // HLS uses one data source factory for both playlists and segments.
            StreamType.HLS -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.setLoadErrorHandlingPolicy(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.setDrmSessionManagerProvider { drmInfo }
                }
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(contentUrl))
            }

            // Any URL not detected as SS, DASH or HLS is played as a progressive file.
            StreamType.DEFAULT -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.setLoadErrorHandlingPolicy(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.setDrmSessionManagerProvider { drmInfo }
                }
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(contentUrl))
            }
        }

        return contentMediaSource
    }

    /**
     * Ad errors from the IMA extension become warning 6000. The warning carries the request
     * context as text and the ad error as cause, and the error property is left untouched.
     */
    private fun dispatchAdsError(event: AdErrorEvent) {
        warning = PlayerWarning(
            code = 6000,
            message = event.userRequestContext.toString(),
            cause = event.error
        )
    }

    /**
     * The MIME type comes from the text after the last dot and is case-sensitive. "subs.vtt" gives
     * text/vtt, while "subs.VTT" or "subs.vtt?x=1" give null, which makes initializePlayer raise
     * warning 1003.
     */
    private fun createSubtitleSource(subtitle: String): MediaSource? {
        return when (subtitle.split(".").lastOrNull()) {
            "ass" -> "text/x-ssa"
            "ssa" -> "text/x-ssa"
            "vtt" -> "text/vtt"
            else -> null
        }?.let { mime ->
            val format = Format.Builder()
                .setId("ext")
                .setLanguage("ext")
                .setSelectionFlags(1)
                .setSampleMimeType(mime)
                .build()

            // The Format only carries the MIME type, language and selection flags into
            // MediaItem.Subtitle. The duration passed is the same unset-time marker that
            // getCurrentProgress checks.
            SingleSampleMediaSource.Factory(DefaultDataSourceFactory(context, "TFKPlayer 3.7.4 -1"))
                .createMediaSource(MediaItem.Subtitle(Uri.parse(subtitle), format.sampleMimeType!!, format.language, format.selectionFlags), -9223372036854775807L)
        }
    }

    /**
     * Ad events drive both analytics events and PlayerState. AD_PROGRESS is kept out of the log
     * because it arrives repeatedly during an ad.
     */
    private fun dispatchAnalytics(event: AdEvent) {
        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            Log.d("TFKExoIma", "onAdEvent() Inside TFKExoPlayer with listener $this with event ${event.type}. State $state")
        }
        when (event.type) {

            // The fetch error carries the ad data map as text.
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> analyticsEvent =
                AnalyticsEvent.AdsBreakFetchError(
                    event.adData.toString()
                )
            AdEvent.AdEventType.LOG -> {
                // LOG events raise the fetch error only when their ad data has an adPlayError key;
                // a null map counts as empty.
                if ((event.adData ?: emptyMap()).containsKey("adPlayError")) {
                    analyticsEvent = AnalyticsEvent.AdsBreakFetchError(
                        event.adData.toString()
                    )
                }
            }
            AdEvent.AdEventType.AD_BREAK_STARTED -> analyticsEvent = AnalyticsEvent.Seeked
            AdEvent.AdEventType.AD_PERIOD_STARTED -> analyticsEvent = AnalyticsEvent.Started
            AdEvent.AdEventType.AD_PERIOD_ENDED -> analyticsEvent = AnalyticsEvent.Playing
            // Cue point changes, like LOADED, rebuild adInfo from the event's ad, and updateAdInfo
            // rereads the cue points from adsManager.
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> updateAdInfo(event.ad)
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                updateAdInfo(null)
                analyticsEvent = AnalyticsEvent.Paused
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // The pod's time offset sets adType. Without an ad or pod info, adType is left as
                // it was.
                event.ad?.adPodInfo?.timeOffset?.let { adType = AdType.fromTimeOffset(it) }
            }
            // When content resumes after ads, ad details are cleared and the state is set to PLAY
            // directly.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                updateAdInfo(null)
                state = PlayerState.PLAY
            }
            AdEvent.AdEventType.LOADED -> updateAdInfo(event.ad)
            // Traced: from AD_PLAY or AD_START the state passes through AD_END and then AD_PLAY,
            // so listeners see one ad end before the next starts. From AD_PAUSE it goes straight
            // to AD_PLAY. From any other state, such as PLAY, it becomes AD_START.
            AdEvent.AdEventType.STARTED -> {
                updateAdInfo(event.ad)
                if (state == PlayerState.AD_PLAY || state == PlayerState.AD_START)
                    state = PlayerState.AD_END

                state = if (state != PlayerState.AD_PAUSE && state != PlayerState.AD_END)
                    PlayerState.AD_START
                else
                    PlayerState.AD_PLAY
            }
            // The first progress tick moves AD_START to AD_PLAY; later ticks change nothing.
            AdEvent.AdEventType.AD_PROGRESS -> {
                if (state == PlayerState.AD_START) state = PlayerState.AD_PLAY
            }
            // The ad state is ended only when an ad state is current, but the analytics event is
            // sent on every completion.
            AdEvent.AdEventType.COMPLETED -> {
                if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY || state == PlayerState.AD_PAUSE)
                    state = PlayerState.AD_END

                analyticsEvent = AnalyticsEvent.Resumed
            }
            // The end of a break drops the ad details, and updateAdInfo keeps the cue points by
            // rereading them.
            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                updateAdInfo(null)
                analyticsEvent = AnalyticsEvent.Ended
            }
            // Inside an ad this pauses the ad. Outside one, PAUSE is assigned only when it is not
            // already current, so repeated events do not set the state again.
            AdEvent.AdEventType.PAUSED -> {
                if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY)
                    state = PlayerState.AD_PAUSE
                else {
                    if (state != PlayerState.PAUSE)
                        state = PlayerState.PAUSE
                }
            }
            // Mirrors PAUSED: AD_PAUSE resumes the ad, and otherwise PLAY is assigned only when it
            // is not already current.
            AdEvent.AdEventType.RESUMED -> {
                if (state == PlayerState.AD_PAUSE)
                    state = PlayerState.AD_PLAY
                else {
                    if (state != PlayerState.PLAY)
                        state = PlayerState.PLAY
                }
            }
            else -> doNothing()
        }

    }

    /**
     * True while either the IMA extension or the legacy ad player is showing an ad. Playback state
     * and track updates are ignored meanwhile.
     */
    private val playingAd: Boolean get() = player?.isPlayingAd == true || adPlayer?.isPlayingAd() == true

    /**
     * Active once settings are set, and until an error is recorded.
     */
    override val activeProperty: Boolean
        get() = settings != null && error == null

    /**
     * Friendly obstructions from settings are handed to the IMA extension through the
     * AdViewProvider interface; with no settings, none are given.
     */
    override fun getAdOverlayInfos(): List<com.google.android.exoplayer2.ui.AdOverlayInfo> = settings?.friendlyObstructions ?: emptyList()

    /**
     * Ads from the IMA extension are drawn into this overlay group.
     */
    override fun getAdViewGroup(): ViewGroup = binding.tfkExoAdOverlay

    override val type: PlayerType
        get() = PlayerType.LOCAL

    /**
     * Does the same teardown as release(), but also calls the base destroy and clears
     * adTypeListeners. Ad loaders are released before the player they are bound to.
     */
    override fun destroy() {
        super.destroy()
        started = false
        adLoader?.getAdsLoader()?.release()
        adLoader?.release()
        adLoader = null
        adPlayer?.release()
        adPlayer = null
        player?.release()
        player = null
        releaseContentCache()
        audioFormat = null
        audioFormats = emptyList()
        videoFormat = null
        videoFormats = emptyList()
        subtitleFormat = null
        subtitleFormats = emptyList()
        adType = null
        adTypeListeners.clear()
        trackSelector = null
        bandwidthMeter = null
        // Listeners are cleared before mediaType is reset, so the reset value reaches none of
        // them. The format setters likewise skip their listeners when set to null.
        mediaTypeListeners.clear()
        mediaType = TFKExoMediaType()
    }

    /**
     * PAUSE and AD_PAUSE are already paused, so nothing happens. States outside the listed ones,
     * such as IDLE or END, give warning 1001, and a missing player gives error 101.
     */
    override fun pause() {
        when (state) {

            PlayerState.PAUSE, PlayerState.AD_PAUSE -> {
            }
            PlayerState.LOAD, PlayerState.START, PlayerState.PLAY, PlayerState.AD_START, PlayerState.AD_PLAY -> {
                if (adPlayer?.isPlayingAd() == true) {
                    adPlayer?.pause()
                } else {
                    // The state changes later, when onPlayWhenReadyChanged sees playWhenReady turn
                    // false while in PLAY.
                    player?.setPlayWhenReady(false) ?: run { error = PlayerException(code = 101) }
                }
            }
            else -> warning = PlayerWarning(code = 1001)
        }
    }

    /**
     * IDLE builds everything. A paused state resumes the legacy ad or the content, and the seek
     * applies only to content. END restarts playback, and any other state gives warning 1001.
     */
    override fun play(seek: Long?) {
        when (state) {
            PlayerState.IDLE -> initializePlayer(seek)
            PlayerState.PAUSE, PlayerState.AD_PAUSE ->
                if (adPlayer?.isPlayingAd() == true) adPlayer?.resume() else resumePlayer(seek)
            PlayerState.END -> seekToOrPlay(seek)
            else -> warning = PlayerWarning(code = 1001)
        }
    }

    /**
     * While the legacy ad player shows an ad, progress comes from adsManager and is null until it
     * reports some. Otherwise null is returned until both content position and duration are known,
     * as happens when there is no player.
     */
    override fun getCurrentProgress(): PlaybackProgress? =
        when (adPlayer?.isPlayingAd() == true) {
            true -> adsManager?.adProgress?.let { progress ->
                PlaybackProgress(progress.currentTimeMs, progress.durationMs)
            }
            else -> {
                // -9223372036854775807 marks an unset time
                val position = player?.currentPosition ?: -9223372036854775807L
                val duration = player?.duration ?: -9223372036854775807L
                if (position != -9223372036854775807L && duration != -9223372036854775807L) {
                    PlaybackProgress(
                        position,
                        duration,
                        player?.bufferedPosition
                    )
                } else null
            }
        }

    /**
     * Seeking is allowed only in PAUSE, END, START and PLAY, so never during ads or loading.
     */
    override fun seekTo(position: Long) {
        when (state) {
            PlayerState.PAUSE, PlayerState.END, PlayerState.START, PlayerState.PLAY ->
                player?.let { seekPlayer(it, position) } ?: run {
                    error = PlayerException(code = 101)
                }
            else -> warning = PlayerWarning(code = 1001)
        }
    }

    /**
     * Does the same teardown as destroy(), but calls the base reset and leaves adTypeListeners
     * registered.
     */
    fun release() {
        super.reset()
        started = false
        adLoader?.getAdsLoader()?.release()
        adLoader?.release()
        adLoader = null
        player?.release()
        player = null
        releaseContentCache()
        audioFormat = null
        audioFormats = emptyList()
        videoFormat = null
        videoFormats = emptyList()
        subtitleFormat = null
        subtitleFormats = emptyList()
        adPlayer?.release()
        adPlayer = null
        adType = null
        trackSelector = null
        bandwidthMeter = null
        mediaTypeListeners.clear()
        mediaType = TFKExoMediaType()
    }

    /**
     * Volume 0 mutes and 1 restores full volume. With no player the call does nothing and is not
     * remembered.
     */
    override fun setMuted(muted: Boolean) {
        player?.volume = if (muted) 0f else 1f
    }

    /**
     * Enabling pins the first known subtitle format by id and does nothing if no subtitle format
     * is known yet. Disabling turns off the renderer of the first subtitle format.
     */
    fun setSubtitlesEnabled(enable: Boolean) {
        if (enable) {
            if (subtitleFormats.isNotEmpty())
                setTrackFormat(subtitleFormats[0])
        } else
            setTrackDisabled(TFKExoTrack.SUBTITLE)
    }

    /**
     * Without settings only warning 1002 is raised and nothing is built. The bandwidth meter
     * starts from settings.startBitrate when given, otherwise from its default estimate.
     */
    private fun initializePlayer(seek: Long?) {
        val settings = this.settings
        if (settings == null) {
            warning = PlayerWarning(code = 1002)
            return
        }
        bandwidthMeter = settings.startBitrate?.let {
            DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(it.toLong())
                .build()
        } ?: DefaultBandwidthMeter.Builder(context).build()
        trackSelector = DefaultTrackSelector(context)
        player = SimpleExoPlayer
            .Builder(context, com.google.android.exoplayer2.DefaultRenderersFactory(context))
            .setBandwidthMeter(bandwidthMeter!!)
            .setTrackSelector(trackSelector!!)
            .setLoadControl(com.google.android.exoplayer2.DefaultLoadControl.Builder().build())
            .build().also {
                // An ad loader left from an earlier source is bound to the new player;
                // createContentSource below may replace it with a fresh loader.
                adLoader?.setPlayer(it)
            }
        player?.let {
            it.addListener(playerListener)
            it.addAnalyticsListener(analyticsListener)
            it.setVideoSurfaceView(binding.tfkExoSurface)
            it.addListener(object : Player.Listener {
                override fun onCues(cueGroup: com.google.android.exoplayer2.text.CueGroup) = binding.tfkExoSubtitles.setCues(cueGroup.cues)
            })
            // repeat mode: 2 repeats everything, 0 is off
            it.setRepeatMode(if (settings.loop) 2 else 0)
            // -1 starts at the default position
            val initialSeekValue = if (settings.position > 0L) settings.position else seek ?: -1L
            // The start position computed just above prefers a positive settings.position over
            // seek. Position 5000 with seek 9000 starts at 5000; position 0 with no seek starts at
            // the default position.
            it.setPlayWhenReady(true)

            // settings.drm builds the DRM session manager on each initialization. An offline media
            // source is used as it is, which skips createContentSource and with it any IMA
            // extension ads and disk cache.
            val drmInfo = settings.drm?.invoke()
            var contentSource: MediaSource = settings.offlineMediaSource ?: createContentSource(
                settings.url,
                settings.cacheUri,
                settings.adUrl,
                drmInfo,
                settings.imaSdkType
            )

            val subtitle = settings.subtitleUrl
            if (subtitle != null) {
                val subtitleSource = createSubtitleSource(subtitle)
                if (subtitleSource == null) {
                    warning = PlayerWarning(code = 1003)
                } else {
                    // The side-loaded subtitle plays beside the content as an extra track. An
                    // unsupported extension gives warning 1003, and the content plays without it.
                    contentSource = MergingMediaSource(contentSource, subtitleSource)
                }
            }

            // Any earlier legacy ad player is released before a new one is made, so only one
            // exists at a time.
            if (settings.adUrl != null && settings.imaSdkType == TFKExoSettings.ImaSdkType.LEGACY) {
                adPlayer?.release()
                adPlayer = createAdPlayer(settings, initialSeekValue)
            }
            // The source is set without resetting the position, then prepared, and then moved to
            // the start position chosen above.
            it.setMediaSource(contentSource, false)
            it.prepare()
            seekPlayer(it, initialSeekValue)

        }
        // The resize mode from settings is applied on every initialization, after the player is
        // built.
        binding.tfkExoContentFrame.setResizeMode(settings.resizeMode)
    }

    /**
     * With a seek the player moves there; otherwise ExoPlayer's own seekTo goes to 0. Playback
     * then resumes.
     */
    private fun seekToOrPlay(seek: Long?) {
        player?.apply {
            seek?.let { seekPlayer(this, it) } ?: seekTo(0L)
            setPlayWhenReady(true)
        } ?: run { error = PlayerException(code = 101) }
    }

    private fun resumePlayer(seek: Long?) {
        player?.apply {
            seek?.let { seekPlayer(this, it) }
            setPlayWhenReady(true)
        } ?: run { error = PlayerException(code = 101) }
    }

    /**
     * Ad times arrive in seconds and are stored in milliseconds: a cue point of 30.5 becomes
     * 30500. maxDuration is truncated before scaling, so 29.9 gives 29000, while a timeOffset of
     * 29.9 gives 29900. A null ad leaves only the cue points, with null details.
     */
    private fun updateAdInfo(ad: Ad?) {
        val cuePoints: List<Long> = adsManager?.adCuePoints?.map { (it * 1000).toLong() } ?: emptyList()
        val details = ad?.let {
            AdInfo.AdDetails(
                it.adId,
                it.title,
                it.creativeId,
                it.creativeAdId,
                it.advertiserName,
                (it.duration * 1000).toLong(),
                AdInfo.AdBreakInfo(
                    it.adPodInfo.totalAds,
                    it.adPodInfo.adPosition,
                    it.adPodInfo.maxDuration.toLong() * 1000,
                    it.adPodInfo.podIndex,
                    (it.adPodInfo.timeOffset * 1000).toLong()
                )
            )
        }
        adInfo = AdInfo(cuePoints, details)
    }

    /**
     * -1 means no position was given and maps to the window's default position. Every other value,
     * including 0, is an exact seek in milliseconds.
     */
    private fun seekPlayer(player: ExoPlayer, position: Long) {
        if (position == -1L) {
            player.seekToDefaultPosition()
        } else {
            player.seekTo(position)
        }
    }

    // Walks every format of the current tracks until the block reports a match
    private fun map(block: (
        Pair<Int, TrackGroupArray>,
        Pair<Int, TrackGroup>,
        Pair<Int, Format>,
        DefaultTrackSelector
    ) -> Boolean) {
        // Returns without calling the block when there is no track selector or no mapped track
        // info yet, so track calls made before tracks are known do nothing. The walk goes by
        // renderer, then group, then format, and the first true ends it.
        val trackSelector = trackSelector ?: return
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        for (trackGroupArrayIndex in 0 until mappedTrackInfo.rendererCount) {
            val trackGroupArray = mappedTrackInfo.getTrackGroups(trackGroupArrayIndex)

            for (trackGroupIndex in 0 until trackGroupArray.length) {
                val trackGroup = trackGroupArray.get(trackGroupIndex)

                for (formatIndex in 0 until trackGroup.length) {
                    val format = trackGroup.getFormat(formatIndex)

                    if (block(
                            Pair(trackGroupArrayIndex, trackGroupArray),
                            Pair(trackGroupIndex, trackGroup),
                            Pair(formatIndex, format),
                            trackSelector
                        )
                    )
                        return
                }
            }
        }
    }

    /**
     * Clears any pinned selection on the first renderer carrying a format of this type and
     * re-enables that renderer, so the selector chooses again.
     */
    fun setTrackAuto(track: TFKExoTrack) {
        map(LanguageTrackFilter(track))
    }

    fun setTrackDisabled(track: TFKExoTrack) {
        // Disables the whole renderer of the first format of this type.
        map(TrackDisabledFilter(track))
    }

    fun setTrackFormat(format: Format) {
        // Matches by format id only; the first match across all renderers is pinned.
        map(FormatMatchFilter(format))
    }

    private inner class AnalyticsForwarder : TFKAnalyticsListener {

        /**
         * Each change of decoder input format rebuilds the format lists and current formats from
         * the player's current groups and selections.
         */
        override fun onDecoderInputFormatChanged(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, rendererFormatSupport: Int, format: Format) {
            player?.let {
                playerListener.onTracksInfoChanged(it.currentTrackGroups, it.currentTrackSelections)
            }
        }

        override fun onLoadStarted(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
            // Every load start reports Buffering, including segment loads during steady playback.
            analyticsEvent = AnalyticsEvent.Buffering
        }

        override fun onPlayerError(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, error: PlaybackException) {
            analyticsEvent = AnalyticsEvent.PlaybackError(error)
        }

        override fun onVideoSizeChanged(
            eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Example: 1920 by 1080 gives an aspect ratio of about 1.78 for the content frame.
            binding.tfkExoContentFrame.setAspectRatio(width.toFloat() / height)
        }

        override fun onLoadError(
            eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            analyticsEvent = AnalyticsEvent.LoadError(error)
        }

        override fun onDrmSessionManagerError(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, error: Exception) {
            analyticsEvent = AnalyticsEvent.DrmError(error)
        }
    }

    /**
     * Translates ExoPlayer callbacks into PlayerState, mediaType, adInfo and the format lists.
     */
    private inner class PlayerEventForwarder : Player.Listener {

        /**
         * Returns the first TFKExoTrack, in declaration order, whose type string prefixes the MIME
         * type. A null MIME type or no matching prefix gives null, and such formats end up in no
         * list.
         */
        private fun trackTypeOf(mimeType: String?): TFKExoTrack? {
            if (mimeType != null) {
                for (trackType in TFKExoTrack.values()) {
                    if (mimeType.startsWith(trackType.type)) {
                        return trackType
                    }
                }
            }
            return null
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            val exoPlayer = player ?: return
            mediaType = TFKExoMediaType(exoPlayer.isCurrentMediaItemDynamic, exoPlayer.isCurrentMediaItemLive, exoPlayer.isCurrentMediaItemSeekable)

            // With IMA extension ads, cue points are refreshed from the current period's ad groups
            // while content plays. Times convert from microseconds to milliseconds, so 30_000_000
            // becomes 30000. Only an existing adInfo is updated.
            if (state == PlayerState.PLAY &&
                settings?.imaSdkType == TFKExoSettings.ImaSdkType.EXO &&
                settings?.adUrl != null) {
                val timeInfo = timeline.getPeriod(exoPlayer.currentPeriodIndex, Timeline.Period())
                adInfo = adInfo?.copy(List(timeInfo.adGroupCount) { timeInfo.getAdGroupTimeUs(it) / 1000 })
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Errors caused by BehindLiveWindowException become warning 1000 and playback restarts at the live edge. Any other
            // error is fatal (102).
            if (error.cause is com.google.android.exoplayer2.source.BehindLiveWindowException) {
                warning = PlayerWarning(code = 1000, cause = error)
                player?.seekToDefaultPosition()
                player?.prepare()
            } else
                this@TFKExoPlayer.error = PlayerException(code = 102, cause = error)
        }

        /**
         * States 2, 3 and 4 are ExoPlayer's BUFFERING, READY and ENDED; IDLE is not mapped.
         * Changes are ignored while an ad plays. A leftover ad state is closed with AD_END before
         * the content state follows.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            val exoPlayer = player ?: return
            if (playingAd) {
                Log.d("TFKExoIma", "onPlaybackStateChanged() TFKExoPlayer ignoring state change because ads are still playing")
                return
            }

            if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY || state == PlayerState.AD_PAUSE) {
                state = PlayerState.AD_END
                updateAdInfo(null)
            }

            val playWhenReady = exoPlayer.playWhenReady
            when (playbackState) {
                // The first READY with playWhenReady emits START, then PLAY, and sets started. A
                // later READY with playWhenReady emits only PLAY, and READY without playWhenReady
                // emits PAUSE.
                3 -> {
                    if (started && playWhenReady) {
                        state = PlayerState.PLAY
                    } else if (playWhenReady) {
                        started = true
                        state = PlayerState.START
                        state = PlayerState.PLAY
                    } else {
                        state = PlayerState.PAUSE
                    }
                }
                4 -> {
                    state = PlayerState.END
                    // The end of content is passed on to the legacy ad player, if one exists.
                    adPlayer?.onContentComplete()
                }
                2 -> state = PlayerState.LOAD
            }
        }

        /**
         * Only toggles between PLAY and PAUSE. In other states, such as LOAD or the ad states, the
         * state is left to onPlaybackStateChanged.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (player != null) {
                when (state) {
                    PlayerState.PLAY -> {
                        if (!playWhenReady) {
                            state = PlayerState.PAUSE
                        }
                    }
                    PlayerState.PAUSE -> {
                        if (playWhenReady) {
                            state = PlayerState.PLAY
                        }
                    }
                    else -> {
                    }
                }
            }
            Log.d("TFKExoIma", "onPlayWhenReadyChanged() TFKExoPlayer changed state $state")
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // Reruns the state mapping with the current playback state. For example, leaving an ad
            // while the playback state stays the same still closes the ad state.
            player?.let { onPlaybackStateChanged(it.playbackState) }
        }

        /**
         * Called from AnalyticsForwarder, not by the player. It is skipped during ads, so ad
         * formats never enter the lists.
         */
        fun onTracksInfoChanged(trackGroups: TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) {
            if (playingAd) {
                return
            }
            val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                // Gathers all formats of all renderers and groups them by trackTypeOf; the group
                // with a null type is not used.
                val allFormatsGroupedByType = mappedTrackInfo.trackGroupList()
                    .flatMap { trackGroup -> trackGroup.formatList() }
                    .groupBy { format -> trackTypeOf(format.sampleMimeType) }
                audioFormats = allFormatsGroupedByType[TFKExoTrack.AUDIO] ?: emptyList()
                videoFormats = allFormatsGroupedByType[TFKExoTrack.VIDEO] ?: emptyList()
                subtitleFormats = allFormatsGroupedByType[TFKExoTrack.SUBTITLE] ?: emptyList()
            } else {
                audioFormats = emptyList()
                videoFormats = emptyList()
                subtitleFormats = emptyList()
            }

            // Only ExoTrackSelection selections count. For each type, the first selected format becomes the
            // current one.
            trackSelections.selectionList()
                .filterIsInstance(com.google.android.exoplayer2.trackselection.ExoTrackSelection::class.java)
                .groupBy { trackSelection ->
                    trackTypeOf(trackSelection.getSelectedFormat().sampleMimeType)
                }
                .let { trackSelectionsMap ->
                    audioFormat = trackSelectionsMap[TFKExoTrack.AUDIO]?.firstOrNull()?.getSelectedFormat()
                    videoFormat = trackSelectionsMap[TFKExoTrack.VIDEO]?.firstOrNull()?.getSelectedFormat()
                    subtitleFormat = trackSelectionsMap[TFKExoTrack.SUBTITLE]?.firstOrNull()?.getSelectedFormat()
                }
        }
    }

    /**
     * Lets the legacy ad player pause and resume content only through playWhenReady, so the state
     * then follows onPlayWhenReadyChanged.
     */
    private inner class AdPlaybackController : LegacyAdPlayer.PlayerController {

        override fun resumeContent() {
            player?.playWhenReady = true
        }

        override fun pauseContent() {
            player?.playWhenReady = false
        }

        override fun getPlayer(): Player? {
            return this@TFKExoPlayer.player
        }

    }
}
