package com.valraro.tfkplayer.exo

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import bg.a0_2
import bg.q_2
import bg.t_2
import bg.v_2
import bg.w_2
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
import ee.y_2
import ef.b0_2
import ef.b1_2
import ef.e1_2
import ef.g1_2
import ef.k0_2
import ef.r0_2
import ef.u_2
import ef.x_2
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import legacy.LegacyAdPlayer
import model.AdInfo
import model.AdType
import quality.Quality
import util.doNothing
import zd.a4_2
import zd.d3_2
import zd.o1_2
import zd.s3_2
import zd.s_2
import zd.w1_2
import zd.z2_2
import zf.DefaultTrackSelector

class TFKExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BasePlayer<TFKExoSettings>(context, attrs, defStyle),
    ag.b_2 {

    private val binding: TfkExoPlayerBinding = TfkExoPlayerBinding.inflate(LayoutInflater.from(context), this)

    var audioFormat: o1_2? = null
        private set(value) {
            // Listeners hear only real changes; resetting to null never reaches them.
            if (field != value) {
                field = value
                value?.let { format -> audioFormatListeners.forEach { listener -> listener(format) } }
            }
        }
    var audioFormats: List<o1_2> = emptyList()
        private set
    val audioFormatListeners: MutableSet<(o1_2) -> Unit> = mutableSetOf()

    var videoFormat: o1_2? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let { format ->
                    videoFormatListeners.forEach { listener -> listener(format) }
                    // Each new video format also recomputes quality.
                    applyQuality(format)
                }
            }
        }
    var videoFormats: List<o1_2> = emptyList()
        private set
    val videoFormatListeners: MutableSet<(o1_2) -> Unit> = mutableSetOf()

    var subtitleFormat: o1_2? = null
        private set(value) {
            if (field != value) {
                field = value
                value?.let { format -> subtitleFormatListeners.forEach { listener -> listener(format) } }
            }
        }
    var subtitleFormats: List<o1_2> = emptyList()
        private set
    val subtitleFormatListeners: MutableSet<(o1_2) -> Unit> = mutableSetOf()

    val mediaTypeListeners: MutableSet<(TFKExoMediaType) -> Unit> = mutableSetOf()
    var mediaType: TFKExoMediaType = TFKExoMediaType()
        private set(value) {
            if (field != value) {
                field = value
                // The new value reaches listeners only when it differs from the old one.
                mediaTypeListeners.forEach { listener -> listener(value) }
            }
        }

    private var started = false
    private var adLoader: fe.c_2? = null
        set(value) {
            field = value
            adInfo = null
            adsManager = null
        }
    private var adsManager: AdsManager? = null
    var player: s_2? = null
        private set
    private var adPlayer: LegacyAdPlayer? = null
    private var bandwidthMeter: t_2? = null
    private var trackSelector: DefaultTrackSelector? = null

    private val playerListener = PlayerEventForwarder()
    private val analyticsListener = AnalyticsForwarder()
    private val adEventListener = AdEvent.AdEventListener { event: AdEvent ->
        dispatchAnalytics(event)
    }

    init {
        // White captions with a black outline (edge type 1) on a transparent background
        binding.tfkExoSubtitles.setStyle(
            ag.c_2(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, 1, Color.BLACK, null)
        )
    }

    /**
     * Builds the legacy IMA ad player: its AdsManager is kept for progress and cue points, and its
     * events go through the same listener as the ExoPlayer IMA path.
     */
    private fun createAdPlayer(settings: TFKExoSettings, startPosition: Long): LegacyAdPlayer =
        LegacyAdPlayer(this, settings, startPosition, AdPlaybackController()).also { adPlayer ->
            adPlayer.setAdsManagerLoadedListener { dispatchAdsManager(it) }
            adPlayer.setAdEventListener(adEventListener)
        }

    private fun dispatchAdsManager(event: AdsManagerLoadedEvent) {
        adsManager = event.adsManager
    }

    private fun applyQuality(format: o1_2) {
        // bitrate in kbit/s, -1 when unknown
        val bitrate = if (format.m != -1) (format.m / 1000.0).roundToInt() else -1
        quality = Quality(bitrate, format.x.roundToInt())
    }

    private fun buildDataSourceFactory(sourceUrl: String): bg.m_2.a_2 {
        val dataSourceFactory: bg.m_2.a_2
        // Any URL starting with "http", so also "https", takes the HTTP client branch with the
        // bandwidth meter attached. Other URLs go through v_2.
        if (sourceUrl.startsWith("http")) {
            val builder = fv.z_2.a_2()
            builder.N(8L, TimeUnit.SECONDS)
                .g(8L, TimeUnit.SECONDS)
                .h(true)
            // Logging at BODY level is added only when httpLoggingEnabled is true.
            if (settings?.httpLoggingEnabled == true) {
                val loggingInterceptor = tv.a_2()
                loggingInterceptor.b(tv.a_2.a_3.BODY)
                builder.M().add(loggingInterceptor)
            }
            dataSourceFactory = ge.a_2.b_2(builder.d())
                .c("TFKPlayer 3.7.4 -1")
                .b(bandwidthMeter)
        } else {
            dataSourceFactory = v_2(context, w_2.b_2().b("TFKPlayer 3.7.4 -1"))
        }
        return dataSourceFactory
    }

    private fun createContentSource(
        contentUrl: String,
        cachePath: String?,
        adUrl: String?,
        drmInfo: y_2?,
        imaSdkType: TFKExoSettings.ImaSdkType?
    ): b0_2 {

        // The ExoPlayer IMA extension is used only when an ad tag exists and imaSdkType is EXO.
        // LEGACY ads are set up in initializePlayer instead.
        val contentSource: b0_2 = if (adUrl != null && imaSdkType == TFKExoSettings.ImaSdkType.EXO) {
            // ads played through the ExoPlayer IMA extension
            val mediaSource = createMediaSource(contentUrl, cachePath, drmInfo)
            val sdkSettings: ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
            settings?.let { settings ->
                sdkSettings.setLanguage(settings.locale.language)
                sdkSettings.setDebugMode(settings.debugMode)
            }

            val builder = fe.c_2.b_2(context.applicationContext)
                .f(sdkSettings)
                .b { dispatchAdsError(it) }
                .e(settings?.debugMode ?: false)
                .c(adEventListener)
            // An empty set is passed when hideAdUi is true.
            if (settings?.hideAdUi == true) {
                builder.d(emptySet())
            }
            val loader = builder.a()
            // initializePlayer builds the player before calling here, so the new loader is bound
            // to the current player.
            loader.n(player)
            adLoader = loader

            val adDataSpec = q_2.b_2()
                .j(adUrl)
                .a()

            ff.g_2(
                mediaSource,
                adDataSpec,
                adUrl,
                ef.q_2(context),
                adLoader as fe.c_2,
                this
            )
        } else {
            createMediaSource(contentUrl, cachePath, drmInfo)
        }

        return contentSource
    }

    private fun createMediaSource(contentUrl: String, cachePath: String?, drmInfo: y_2?): b0_2 {

        val playerDrmInfo = settings?.loadErrorHandlingPolicy

        // Every stream type uses the same order: data source factory, then the optional settings
        // policy and DRM provider, then the media item from the URL.
        val contentMediaSource: b0_2 = when (PlayerHelper.getStreamType(contentUrl)) {

            StreamType.SS -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory =
                    SsMediaSource.Factory(DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.c(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.b { drmInfo }
                }
                mediaSourceFactory.d(w1_2.d(contentUrl))
            }

            StreamType.DASH -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                if (contentUrl.startsWith("http")) {
                    val mediaSourceFactory =
                        DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    if (playerDrmInfo != null) {
                        mediaSourceFactory.c(playerDrmInfo)
                    }
                    if (drmInfo != null) {
                        mediaSourceFactory.b { drmInfo }
                    }
                    mediaSourceFactory.d(w1_2.d(contentUrl))
                } else {
                    // Non-http DASH reads through a cache whose directory is cachePath plus the
                    // current time in milliseconds, so each build gets a fresh directory.
                    val cache = cg.s_2(
                        File(cachePath + System.currentTimeMillis()),
                        cg.q_2(),
                        ce.c_2(context)
                    )
                    val cacheDataSourceFactory = cg.c_2.c_3()
                    cacheDataSourceFactory.c(cache)
                    cacheDataSourceFactory.f(dataSourceFactory)
                    cacheDataSourceFactory.d(a0_2.b_2())
                    cacheDataSourceFactory.e(1)
                    val mediaSourceFactory = DashMediaSource.Factory(cacheDataSourceFactory)
                    if (drmInfo != null) {
                        mediaSourceFactory.b { drmInfo }
                    }
                    mediaSourceFactory.d(w1_2.d(contentUrl))
                }
            }

            StreamType.HLS -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.c(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.b { drmInfo }
                }
                mediaSourceFactory.d(w1_2.d(contentUrl))
            }

            StreamType.DEFAULT -> {
                val dataSourceFactory = buildDataSourceFactory(contentUrl)
                val mediaSourceFactory = r0_2.b_2(dataSourceFactory)
                if (playerDrmInfo != null) {
                    mediaSourceFactory.c(playerDrmInfo)
                }
                if (drmInfo != null) {
                    mediaSourceFactory.b { drmInfo }
                }
                mediaSourceFactory.d(w1_2.d(contentUrl))
            }
        }

        return contentMediaSource
    }

    private fun dispatchAdsError(event: AdErrorEvent) {
        // Ad errors are only a warning (6000), so content playback can go on.
        warning = PlayerWarning(
            errorCode = 6000,
            message = event.userRequestContext.toString(),
            cause = event.error
        )
    }

    private fun createSubtitleSource(subtitle: String): b1_2? {
        // The extension is the text after the last dot and is case-sensitive: "subs.en.vtt" gives
        // "vtt", while "subs.VTT" or "subs.vtt?x=1" gives null. The caller then raises warning
        // 1003.
        return when (subtitle.split(".").lastOrNull()) {
            "ass" -> "text/x-ssa"
            "ssa" -> "text/x-ssa"
            "vtt" -> "text/vtt"
            else -> null
        }?.let { mime ->
            val format = o1_2.b_2()
                .U("ext")
                .W("ext")
                .i0(1)
                .g0(mime)
                .G()

            b1_2.b_2(v_2(context, "TFKPlayer 3.7.4 -1"))
                .a(w1_2.k_2(Uri.parse(subtitle), format.q!!, format.h, format.i), -9223372036854775807L)
        }
    }

    private fun dispatchAnalytics(event: AdEvent) {
        // AD_PROGRESS fires often, so it is not logged.
        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            Log.d("TFKExoIma", "onAdEvent() Inside TFKExoPlayer with listener $this with event ${event.type}. State $state")
        }
        when (event.type) {

            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> analyticsEvent =
                AnalyticsEvent.AdsBreakFetchError(
                    event.adData.toString()
                )
            AdEvent.AdEventType.LOG -> {
                if ((event.adData ?: emptyMap()).containsKey("adPlayError")) {
                    analyticsEvent = AnalyticsEvent.AdsBreakFetchError(
                        event.adData.toString()
                    )
                }
            }
            AdEvent.AdEventType.AD_BREAK_STARTED -> analyticsEvent = AnalyticsEvent.Seeked
            AdEvent.AdEventType.AD_PERIOD_STARTED -> analyticsEvent = AnalyticsEvent.Started
            AdEvent.AdEventType.AD_PERIOD_ENDED -> analyticsEvent = AnalyticsEvent.Playing
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> updateAdInfo(event.ad)
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                updateAdInfo(null)
                analyticsEvent = AnalyticsEvent.Paused
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // The ad type comes from the pod's time offset at the moment content pauses for an
                // ad.
                adType = AdType.fromTimeOffset(event.ad.adPodInfo.timeOffset)
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                updateAdInfo(null)
                state = PlayerState.PLAY
            }
            AdEvent.AdEventType.LOADED -> updateAdInfo(event.ad)
            AdEvent.AdEventType.STARTED -> {
                updateAdInfo(event.ad)
                // If a previous ad was still starting or playing, AD_END is emitted first. The
                // next check then turns AD_END into AD_PLAY, so back-to-back ads give AD_END then
                // AD_PLAY. A fresh ad break gives AD_START.
                if (state == PlayerState.AD_PLAY || state == PlayerState.AD_START)
                    state = PlayerState.AD_END

                state = if (state != PlayerState.AD_PAUSE && state != PlayerState.AD_END)
                    PlayerState.AD_START
                else
                    PlayerState.AD_PLAY
            }
            AdEvent.AdEventType.AD_PROGRESS -> {
                // The first progress tick moves a starting ad into AD_PLAY.
                if (state == PlayerState.AD_START) state = PlayerState.AD_PLAY
            }
            AdEvent.AdEventType.COMPLETED -> {
                if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY || state == PlayerState.AD_PAUSE)
                    state = PlayerState.AD_END

                analyticsEvent = AnalyticsEvent.Resumed
            }
            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                updateAdInfo(null)
                analyticsEvent = AnalyticsEvent.Ended
            }
            AdEvent.AdEventType.PAUSED -> {
                // A pause during an ad maps to AD_PAUSE and otherwise to PAUSE. Repeated pauses do
                // not reassign state.
                if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY)
                    state = PlayerState.AD_PAUSE
                else {
                    if (state != PlayerState.PAUSE)
                        state = PlayerState.PAUSE
                }
            }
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
     * Covers both ad paths: ExoPlayer's own ad flag and the legacy ad player.
     */
    private val playingAd: Boolean get() = player?.a() == true || adPlayer?.isPlayingAd() == true

    override val activeProperty: Boolean
        get() = settings != null && error == null

    override fun getAdOverlayInfos(): List<ag.a_2> = settings?.adOverlayInfos ?: emptyList()

    override fun getAdViewGroup(): ViewGroup = binding.tfkExoAdOverlay

    override val type: PlayerType
        get() = PlayerType.LOCAL

    /**
     * Unlike release, destroy also clears adTypeListeners. Setting adLoader to null also clears
     * adInfo and adsManager.
     */
    override fun destroy() {
        super.destroy()
        started = false
        adLoader?.h()?.release()
        adLoader?.l()
        adLoader = null
        adPlayer?.release()
        adPlayer = null
        player?.release()
        player = null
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
        // Listeners are cleared before the reset, so none of them receives the empty media type.
        mediaTypeListeners.clear()
        mediaType = TFKExoMediaType()
    }

    override fun pause() {
        // Pausing while already paused does nothing. A legacy ad is paused through its own player.
        // A missing player is error 101, and any other state is warning 1001.
        when (state) {

            PlayerState.PAUSE, PlayerState.AD_PAUSE -> {
            }
            PlayerState.LOAD, PlayerState.START, PlayerState.PLAY, PlayerState.AD_START, PlayerState.AD_PLAY -> {
                if (adPlayer?.isPlayingAd() == true) {
                    adPlayer?.pause()
                } else {
                    player?.setPlayWhenReady(false) ?: run { error = PlayerException(errorCode = 101) }
                }
            }
            else -> warning = PlayerWarning(errorCode = 1001)
        }
    }

    override fun play(seek: Long?) {
        // IDLE builds the player. PAUSE resumes the ad or the content, and END restarts. Any other
        // state is warning 1001.
        when (state) {
            PlayerState.IDLE -> initializePlayer(seek)
            PlayerState.PAUSE, PlayerState.AD_PAUSE ->
                if (adPlayer?.isPlayingAd() == true) adPlayer?.resume() else resumePlayer(seek)
            PlayerState.END -> seekToOrPlay(seek)
            else -> warning = PlayerWarning(errorCode = 1001)
        }
    }

    override val currentProgress: PlaybackProgress?
        get() = when (adPlayer?.isPlayingAd() == true) {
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

    override fun seekTo(position: Long) {
        // Seeking is allowed only in content states. During loading or ads it is warning 1001.
        when (state) {
            PlayerState.PAUSE, PlayerState.END, PlayerState.START, PlayerState.PLAY ->
                player?.let { seekPlayer(it, position) } ?: run {
                    error = PlayerException(errorCode = 101)
                }
            else -> warning = PlayerWarning(errorCode = 1001)
        }
    }

    override fun release() {
        super.release()
        started = false
        adLoader?.h()?.release()
        adLoader?.l()
        adLoader = null
        player?.release()
        player = null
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
        // Listeners are cleared before the reset, so none of them receives the empty media type.
        mediaTypeListeners.clear()
        mediaType = TFKExoMediaType()
    }

    override fun setSubtitlesEnabled(enable: Boolean) {
        if (enable) {
            // Enabling subtitles picks the first known subtitle format and does nothing if there
            // is none.
            if (subtitleFormats.isNotEmpty())
                setTrackFormat(subtitleFormats[0])
        } else
            setTrackDisabled(TrackType.SUBTITLE)
    }

    private fun initializePlayer(seek: Long?) {
        val settings = this.settings
        if (settings == null) {
            warning = PlayerWarning(errorCode = 1002)
            return
        }
        // A custom initial bitrate estimate is used only when settings provide one.
        bandwidthMeter = settings.initialBitrateEstimate?.let {
            t_2.b_2(context)
                .d(it.toLong())
                .a()
        } ?: t_2.b_2(context).a()
        trackSelector = DefaultTrackSelector(context)
        player = s3_2
            .a_2(context, zd.m_2(context))
            .b(bandwidthMeter!!)
            .d(trackSelector!!)
            .c(zd.k_2.a_2().a())
            .a().also {
                // A loader that already exists is bound to the new player here.
                // createContentSource may then replace it.
                adLoader?.n(it)
            }
        player?.let {
            it.v(playerListener)
            it.z(analyticsListener)
            it.s(binding.tfkExoSurface)
            it.v(binding.tfkExoSubtitles as d3_2.d_2)
            // repeat mode: 2 repeats everything, 0 is off
            it.V0(if (settings.loop) 2 else 0)
            // -1 starts at the default position
            val initialSeekValue = if (settings.startPosition > 0L) settings.startPosition else seek ?: -1L
            it.setPlayWhenReady(true)

            val drmInfo = settings.drmSessionManagerProvider?.invoke()
            // settings.mediaSource, when given, is used as is, and the URL, cache, ad and DRM
            // settings are ignored.
            var contentSource: b0_2 = settings.mediaSource ?: createContentSource(
                settings.url,
                settings.cachePath,
                settings.adTagUrl,
                drmInfo,
                settings.imaSdkType
            )

            val subtitle = settings.subtitleUrl
            if (subtitle != null) {
                val subtitleSource = createSubtitleSource(subtitle)
                if (subtitleSource == null) {
                    warning = PlayerWarning(errorCode = 1003)
                } else {
                    // The subtitle source is merged with the content source and played alongside
                    // it.
                    contentSource = k0_2(contentSource, subtitleSource)
                }
            }

            if (settings.adTagUrl != null && settings.imaSdkType == TFKExoSettings.ImaSdkType.LEGACY) {
                // Any previous legacy ad player is released before it is replaced.
                adPlayer?.release()
                adPlayer = createAdPlayer(settings, initialSeekValue)
            }
            it.q(contentSource, false)
            it.prepare()
            seekPlayer(it, initialSeekValue)

        }
        binding.tfkExoContentFrame.setResizeMode(settings.resizeMode)
    }

    private fun seekToOrPlay(seek: Long?) {
        player?.apply {
            // After END with no seek, playback restarts from 0.
            seek?.let { seekPlayer(this, it) } ?: seekTo(0L)
            setPlayWhenReady(true)
        } ?: run { error = PlayerException(errorCode = 101) }
    }

    private fun resumePlayer(seek: Long?) {
        player?.apply {
            seek?.let { seekPlayer(this, it) }
            setPlayWhenReady(true)
        } ?: run { error = PlayerException(errorCode = 101) }
    }

    private fun updateAdInfo(ad: Ad?) {
        // IMA gives cue points and durations in seconds, so they are turned into milliseconds.
        // Example: 30.5 s becomes 30500. maxDuration is truncated before scaling, so 29.9 becomes
        // 29000.
        val cuePoints: List<Long> = adsManager?.adCuePoints?.map { (it * 1000).toLong() } ?: emptyList()
        val details = ad?.let {
            AdInfo.AdDetails(
                it.adId,
                it.title,
                it.creativeId,
                it.creativeAdId,
                it.advertiserName,
                (it.duration * 1000).toLong(),
                AdInfo.PodInfo(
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

    private fun seekPlayer(player: s_2, position: Long) {
        // -1 means the player's default position and is never passed to seekTo.
        if (position == -1L) {
            player.r()
        } else {
            player.seekTo(position)
        }
    }

    // Walks every format of the current tracks until the block reports a match
    private fun map(block: (
        Pair<Int, g1_2>,
        Pair<Int, e1_2>,
        Pair<Int, o1_2>,
        DefaultTrackSelector
    ) -> Boolean) {
        // Does nothing before initializePlayer or while no track mapping exists yet.
        val trackSelector = trackSelector ?: return
        val mappedTrackInfo = trackSelector.j() ?: return
        for (trackGroupArrayIndex in 0 until mappedTrackInfo.d()) {
            val trackGroupArray = mappedTrackInfo.f(trackGroupArrayIndex)

            for (trackGroupIndex in 0 until trackGroupArray.f) {
                val trackGroup = trackGroupArray.b(trackGroupIndex)

                for (formatIndex in 0 until trackGroup.f) {
                    val format = trackGroup.c(formatIndex)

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

    fun setTrackAuto(track: TrackType) {
        map(LanguageTrackFilter(track))
    }

    fun setTrackDisabled(track: TrackType) {
        map(TrackDisabledFilter(track))
    }

    fun setTrackFormat(format: o1_2) {
        map(FormatMatchFilter(format))
    }

    private inner class AnalyticsForwarder : TFKAnalyticsListener {

        /**
         * Each format change rebuilds the format lists from the player's current tracks.
         */
        override fun v0(eventTime: ae.c_2.a_2, rendererFormatSupport: Int, format: o1_2) {
            player?.let {
                playerListener.onTracksInfoChanged(it.w(), it.getCurrentTrackSelections())
            }
        }

        override fun E(eventTime: ae.c_2.a_2, loadEventInfo: u_2, mediaLoadData: x_2) {
            analyticsEvent = AnalyticsEvent.Buffering
        }

        override fun W(eventTime: ae.c_2.a_2, error: z2_2) {
            analyticsEvent = AnalyticsEvent.PlaybackError(error)
        }

        override fun K(
            eventTime: ae.c_2.a_2,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Example: 1920 x 1080 gives 1.777. pixelWidthHeightRatio is not applied.
            binding.tfkExoContentFrame.setAspectRatio(width.toFloat() / height)
        }

        override fun L(
            eventTime: ae.c_2.a_2,
            loadEventInfo: u_2,
            mediaLoadData: x_2,
            error: IOException,
            wasCanceled: Boolean
        ) {
            analyticsEvent = AnalyticsEvent.LoadError(error)
        }

        override fun N(eventTime: ae.c_2.a_2, error: Exception) {
            analyticsEvent = AnalyticsEvent.DrmError(error)
        }
    }

    private inner class PlayerEventForwarder : d3_2.d_2 {

        /**
         * Returns the first TrackType, in declaration order, whose mimePrefix starts the MIME
         * type. Null when none matches or the type is null.
         */
        private fun trackTypeOf(mimeType: String?): TrackType? {
            if (mimeType != null) {
                for (trackType in TrackType.values()) {
                    if (mimeType.startsWith(trackType.mimePrefix)) {
                        return trackType
                    }
                }
            }
            return null
        }

        override fun E(timeline: a4_2, reason: Int) {
            val exoPlayer = player ?: return
            // Recomputed on every timeline change. Listeners are called only if the value differs.
            mediaType = TFKExoMediaType(exoPlayer.g(), exoPlayer.p(), exoPlayer.m())

            if (state == PlayerState.PLAY &&
                settings?.imaSdkType == TFKExoSettings.ImaSdkType.EXO &&
                settings?.adTagUrl != null) {
                // Only with EXO-type ads during content playback: the cue points are rebuilt from
                // the timeline, and the ad details are kept.
                val timeInfo = timeline.j(exoPlayer.i(), a4_2.b_2())
                adInfo = adInfo?.copy(List(timeInfo.f()) { timeInfo.i(it) / 1000 })
            }
        }

        override fun u(error: z2_2) {
            // Errors caused by ef.b_2 become warning 1000 and playback restarts from 0. Any other
            // error is fatal (102).
            if (error.cause is ef.b_2) {
                warning = PlayerWarning(errorCode = 1000, cause = error)
                player?.seekTo(0L)
            } else
                this@TFKExoPlayer.error = PlayerException(errorCode = 102, cause = error)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val exoPlayer = player ?: return
            // While an ad plays, state changes from the content player are ignored so ad states
            // are not overwritten.
            if (playingAd) {
                Log.d("TFKExoIma", "onPlaybackStateChanged() TFKExoPlayer ignoring state change because ads are still playing")
                return
            }

            // The first content state change after an ad closes the ad state and clears the ad
            // info.
            if (state == PlayerState.AD_START || state == PlayerState.AD_PLAY || state == PlayerState.AD_PAUSE) {
                state = PlayerState.AD_END
                updateAdInfo(null)
            }

            val playWhenReady = exoPlayer.playWhenReady
            when (playbackState) {
                3 -> {
                    if (started && playWhenReady) {
                        state = PlayerState.PLAY
                    } else if (playWhenReady) {
                        // On the first ready-and-playing, START is emitted before PLAY. started is
                        // reset only by destroy and release.
                        started = true
                        state = PlayerState.START
                        state = PlayerState.PLAY
                    } else {
                        state = PlayerState.PAUSE
                    }
                }
                4 -> {
                    state = PlayerState.END
                    // Content completion is passed on to the legacy ad player.
                    adPlayer?.onContentComplete()
                }
                2 -> state = PlayerState.LOAD
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (player != null) {
                // Only flips between PLAY and PAUSE. Ad, load and end states are left alone.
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
            // A discontinuity, such as a seek or an ad transition, runs the state handling again
            // with the current playback state.
            player?.let { onPlaybackStateChanged(it.playbackState) }
        }

        fun onTracksInfoChanged(trackGroups: g1_2, trackSelections: zf.v_2) {
            // Skipped during ads, so ad formats never enter the format lists.
            if (playingAd) {
                return
            }
            val mappedTrackInfo = trackSelector?.j()
            if (mappedTrackInfo != null) {
                val allFormatsGroupedByType = mappedTrackInfo.trackGroupList()
                    .flatMap { trackGroup -> trackGroup.formatList() }
                    .groupBy { format -> trackTypeOf(format.q) }
                audioFormats = allFormatsGroupedByType[TrackType.AUDIO] ?: emptyList()
                videoFormats = allFormatsGroupedByType[TrackType.VIDEO] ?: emptyList()
                subtitleFormats = allFormatsGroupedByType[TrackType.SUBTITLE] ?: emptyList()
            } else {
                audioFormats = emptyList()
                videoFormats = emptyList()
                subtitleFormats = emptyList()
            }

            // Only zf.r_2 selections count. For each type, the first selected format becomes the
            // current one.
            trackSelections.selectionList()
                .filterIsInstance(zf.r_2::class.java)
                .groupBy { trackSelection ->
                    trackTypeOf(trackSelection.getSelectedFormat().q)
                }
                .let { trackSelectionsMap ->
                    audioFormat = trackSelectionsMap[TrackType.AUDIO]?.firstOrNull()?.getSelectedFormat()
                    videoFormat = trackSelectionsMap[TrackType.VIDEO]?.firstOrNull()?.getSelectedFormat()
                    subtitleFormat = trackSelectionsMap[TrackType.SUBTITLE]?.firstOrNull()?.getSelectedFormat()
                }
        }
    }

    private inner class AdPlaybackController : LegacyAdPlayer.PlayerController {

        /**
         * The legacy ad player pauses and resumes content only through playWhenReady.
         */
        override fun resumeContent() {
            player?.playWhenReady = true
        }

        override fun pauseContent() {
            player?.playWhenReady = false
        }

        override fun getPlayer(): d3_2? {
            return this@TFKExoPlayer.player
        }

    }
}
