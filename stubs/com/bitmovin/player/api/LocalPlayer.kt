// Stand-in for the player SDK's public API (not served): the player that Player.create hands out. It renders
// nothing and never goes online: a source is loaded at once; a DASH manifest served from this machine (loopback or
// file) is read for duration and video qualities. It keeps the playback clock and state, picks the video quality
// under the configured bitrate cap, follows the stand-in cast device and emits the player and source events through
// the SDK's own event bus (com.bitmovin.player.events).
// Its licence is checked once its first source has loaded, by the SDK's own licensing service
// (license.DefaultLicensingService): the key goes to the licence server of the setting "player.license.url", else
// to the stand-in server's licensing path under the app's environment url. Playback waits for the licence; a
// refused key is reported as the SDK's licence error, and the player unloads its source and loads and plays
// nothing more. With no licence server set, or no key, the player refuses itself. The stand-in server's licence
// server refuses every key.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistApi
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.DefaultHttpPoster
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.events.MainPlayerEventBus
import com.bitmovin.player.factory2.PlayerErrorListener
import com.bitmovin.player.factory2.PlayerErrorReporter
import com.bitmovin.player.license.DefaultLicensingService
import com.bitmovin.player.license.PermissionHandler
import com.bitmovin.player.license.PermissionStatus
import com.bitmovin.player.util.ScopeProviderImpl
import com.bitmovin.player.videoquality.toVideoQuality
import com.bitmovin.player.vr.NoOpVrApi
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlin.reflect.KClass

internal class LocalPlayer(private val context: Context, override val config: PlayerConfig) : Player {
    private val handler = Handler(Looper.getMainLooper())
    private val events = MainPlayerEventBus(handler)
    private var loaded: LocalSource? = null
    private var playing = false
    private var position = 0.0
    private var cap = Int.MAX_VALUE
    private var selected: VideoQuality? = null
    private var destroyed = false
    private var playRequested = false
    private val tick = object : Runnable {
        override fun run() = onTick()
    }

    /** What the licensing service reads of this player: its configuration, app and the request's limits. */
    private val configService = object : ConfigService {
        override fun getPlayerConfig() = config
        override fun getPlaylistConfig() = PlaylistConfig(listOfNotNull(loaded))
        override fun updatePlaylistOptions(options: PlaylistOptions) = Unit
        override fun getPackageName(): String = context.packageName
        override fun getVersion() = VERSION
        override fun getTimeout() = LICENSE_TIMEOUT_MS
        override fun getLicenseDelay() = MAX_LICENSE_DELAY_S
    }

    /** The SDK's error reporter (its messages), and the player's end once its licence is refused. */
    private val errors = object : PlayerErrorListener {
        private val reporter = PlayerErrorReporter(context, events)

        override fun reportError(errorCode: PlayerErrorCode, feature: Any?, vararg additionalData: String?) {
            reporter.reportError(errorCode, feature, *additionalData.filterNotNull().toTypedArray())
            if (errorCode == PlayerErrorCode.LicenseAuthenticationFailed || errorCode == PlayerErrorCode.LicenseKeyNotFound) {
                refused()
            }
        }

        override fun emitError(error: PlayerEvent.Error) = reporter.emitError(error)
    }

    private val licensing: PermissionHandler? = config.key?.takeIf { it.isNotBlank() }?.let { key ->
        DefaultLicensingService(ScopeProviderImpl(), events, LicenseKey(key), configService, errors, DefaultHttpPoster())
    }
    private var licenseStatus = PermissionStatus.Pending
    private var licenseAsked = false

    init {
        events.on(PlayerEvent.LicenseValidated::class) {
            licenseStatus = PermissionStatus.Granted
            if (playRequested) play()
        }
    }

    private fun askLicense() {
        if (licenseAsked) return
        licenseAsked = true
        when {
            licensing == null -> errors.reportError(PlayerErrorCode.LicenseKeyNotFound, null)
            configService.licenseUrl == null ->
                errors.reportError(PlayerErrorCode.LicenseAuthenticationFailed, null, "No licence server is set")
            else -> licensing.request()
        }
    }

    private fun refused() {
        licenseStatus = PermissionStatus.Denied
        playRequested = false
        licensing?.dispose()
        unload()
    }

    override val source: Source? get() = loaded
    override val playlist: PlaylistApi = object : PlaylistApi {
        override val sources: List<Source> get() = listOfNotNull(loaded)
        // The source argument is ignored here, and the seek applies to the loaded source, whereas
        // the SDK moves to the given playlist source.
        override fun seek(source: Source, time: Double) = this@LocalPlayer.seek(time)
    }
    /**
     * In this stub buffer levels are always zero and a target level is ignored, whereas the SDK
     * reports and applies the real forward and backward buffers.
     */
    override val buffer: BufferApi = object : BufferApi {
        override fun getLevel(type: BufferType, media: MediaType) = BufferLevel(0.0, 0.0, media, type)
        override fun setTargetLevel(type: BufferType, targetLevel: Double) = Unit
    }
    override val lowLatency: LowLatencyApi = object : LowLatencyApi {
        override val latency: Double get() = 0.0
        override var targetLatency: Double = 0.0
        override var catchupConfig = LowLatencySynchronizationConfig()
        override var fallbackConfig = LowLatencySynchronizationConfig()
    }
    override val vr: VrApi = NoOpVrApi()
    override val isPlaying: Boolean get() = playing
    override val isPaused: Boolean get() = loaded != null && !playing
    /**
     * Never true in this stub, since nothing is buffered; the SDK reports true while playback
     * waits for data.
     */
    override val isStalled: Boolean get() = false
    override val isLive: Boolean get() = loaded?.live == true
    override val isAd: Boolean get() = false
    override var isMuted: Boolean = config.playbackConfig.isMuted
    /**
     * Always false in this stub, and castVideo and castStop do nothing, unlike the SDK, which
     * reports when a cast device can be used.
     */
    override val isCastAvailable: Boolean get() = false
    override val isCasting: Boolean get() = BitmovinCastManager.getInstance().isConnected
    override val currentTime: Double get() = position
    /**
     * A live source reports 0 here, whereas the SDK gives infinity as the duration of a live
     * stream.
     */
    override val duration: Double get() = loaded?.duration ?: 0.0
    private var shift = 0.0
    override val timeShift: Double get() = shift
    // a live stream keeps a one-hour window behind its live edge
    override val maxTimeShift: Double get() = if (isLive) -3600.0 else 0.0
    override val playbackTimeOffsetToAbsoluteTime: Double get() = 0.0
    override val playbackTimeOffsetToRelativeTime: Double get() = 0.0
    override var volume: Int = 100
    override var playbackSpeed: Float = 1f
    override val droppedVideoFrames: Int get() = 0
    override val currentVideoFrameRate: Float get() = selected?.frameRate ?: 0f
    override val availableSubtitles: List<SubtitleTrack> get() = loaded?.config?.subtitleTracks.orEmpty()
    override var subtitle: SubtitleTrack? = null
    override val availableAudio: List<AudioTrack> get() = emptyList()
    override val audio: AudioTrack? get() = null
    override val availableAudioQualities: List<AudioQuality> get() = emptyList()
    override val audioQuality: AudioQuality? get() = null
    override val playbackAudioData: AudioQuality? get() = null
    override val availableVideoQualities: List<VideoQuality> get() = loaded?.qualities.orEmpty()
    override val videoQuality: VideoQuality? get() = selected
    override val playbackVideoData: VideoQuality? get() = selected

    override fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) = events.on(eventClass, action)
    override fun <E : Event> next(eventClass: KClass<E>, action: (E) -> Unit) = events.next(eventClass, action)
    override fun <E : Event> off(eventClass: KClass<E>, action: (E) -> Unit) = events.off(eventClass, action)
    override fun <E : Event> off(action: (E) -> Unit) = events.off(action)

    override fun load(sourceConfig: SourceConfig) {
        if (licenseStatus == PermissionStatus.Denied) return
        unload()
        val source = LocalSource(sourceConfig)
        loaded = source
        events.emit(SourceEvent.Load(source))
        position = sourceConfig.options.startOffset?.takeIf { it > 0 } ?: 0.0
        if (sourceConfig.type == SourceType.Dash && isLocal(sourceConfig.url)) {
            Thread {
                // The manifest is read off the main thread; the source is loaded on it once it is read.
                val result = runCatching { readManifest(sourceConfig) }
                handler.post { if (loaded === source) onManifest(source, result) }
            }.start()
        } else {
            // Any other source loads at once with duration 0, so onTick never reaches an end and
            // PlaybackFinished is never emitted for it, unlike a real stream that ends.
            onLoaded(source)
        }
    }

    private fun onLoaded(source: LocalSource) {
        source.state = LoadingState.Loaded
        events.emit(SourceEvent.Loaded(source))
        events.emit(PlayerEvent.Ready())
        askLicense()
        if (config.playbackConfig.isAutoplayEnabled) play()
    }

    private fun isLocal(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme == "file" || uri.host in setOf("127.0.0.1", "localhost", "::1", "[::1]")
    }

    override fun load(source: Source) = load(source.config)

    override fun load(playlistConfig: PlaylistConfig) {
        // Only the first source is loaded here; the SDK loads every source of the playlist and
        // plays them in turn.
        playlistConfig.sources.firstOrNull()?.let { load(it) }
    }

    private fun readManifest(sourceConfig: SourceConfig): Pair<Double, List<VideoQuality>> {
        val connection = URL(sourceConfig.url).openConnection()
        if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
            // refused as a real player's http data source reports it
            val code = connection.responseCode
            connection.disconnect()
            throw HttpDataSource.InvalidResponseCodeException(
                code, null, null, emptyMap(), DataSpec(Uri.parse(sourceConfig.url)), ByteArray(0)
            )
        }
        val manifest = connection.getInputStream().use { DashManifestParser().parse(Uri.parse(sourceConfig.url), it) }
        val formats = (0 until manifest.periodCount).flatMap { manifest.getPeriod(it).adaptationSets }
            .filter { it.type == C.TRACK_TYPE_VIDEO }
            .flatMap { set -> set.representations.map { it.format } }
        val seconds = if (manifest.durationMs == C.TIME_UNSET) 0.0 else manifest.durationMs / 1000.0
        return seconds to formats.map { it.toVideoQuality(sourceConfig) }
    }

    private fun onManifest(source: LocalSource, result: Result<Pair<Double, List<VideoQuality>>>) {
        val (seconds, qualities) = result.getOrElse {
            source.state = LoadingState.Unloaded
            events.emit(SourceEvent.Error(SourceErrorCode.General, it.message ?: "Could not load the source", it))
            return
        }
        source.duration = seconds
        // Liveness is taken from a missing duration with video present, not from the manifest's
        // dynamic type as a real player reads it.
        source.live = seconds == 0.0 && qualities.isNotEmpty()
        source.qualities = qualities
        onLoaded(source)
        if (seconds > 0) {
            events.emit(SourceEvent.DurationChanged(0.0, seconds))
            position = position.coerceAtMost(seconds)
        }
        qualities.forEach { events.emit(SourceEvent.VideoQualityAdded(it)) }
        selectQuality()
    }

    /** The best quality under both bitrate caps; the lowest when all lie above them. */
    private fun selectQuality() {
        val qualities = loaded?.qualities.orEmpty()
        val limit = minOf(cap, config.adaptationConfig.maxSelectableVideoBitrate)
        // The choice here depends only on the caps, never on measured bandwidth as in the SDK's
        // adaptation; for example, 1, 3 and 5 Mbit/s qualities under a 4 Mbit/s cap give 3, and
        // under a 0.5 Mbit/s cap give 1.
        val choice = qualities.filter { it.bitrate <= limit }.maxByOrNull { it.bitrate }
            ?: qualities.minByOrNull { it.bitrate }
        if (choice == null || choice == selected) return
        val old = selected
        selected = choice
        events.emit(SourceEvent.VideoQualityChanged(old, choice))
        events.emit(PlayerEvent.VideoPlaybackQualityChanged(old, choice))
    }

    private fun onTick() {
        if (!playing || destroyed) return
        val step = config.tweaksConfig.timeChangedInterval
        position += step * playbackSpeed
        if (!isLive && duration > 0 && position >= duration) {
            position = duration
            playing = false
            events.emit(PlayerEvent.TimeChanged(position))
            events.emit(PlayerEvent.PlaybackFinished())
            return
        }
        selectQuality()
        events.emit(PlayerEvent.TimeChanged(position))
        handler.postDelayed(tick, (step * 1000).toLong())
    }

    override fun unload() {
        val old = loaded ?: return
        playing = false
        handler.removeCallbacks(tick)
        loaded = null
        selected = null
        position = 0.0
        old.state = LoadingState.Unloaded
        events.emit(SourceEvent.Unloaded())
    }

    override fun preload() = Unit

    override fun play() {
        if (destroyed || licenseStatus == PermissionStatus.Denied) return
        // Playback waits for the licence.
        playRequested = true
        if (licenseStatus != PermissionStatus.Granted) return
        if (playing || loaded?.state != LoadingState.Loaded) return
        if (!isLive && duration > 0 && position >= duration) position = 0.0
        playing = true
        events.emit(PlayerEvent.Play(position))
        events.emit(PlayerEvent.Playing(position))
        handler.postDelayed(tick, (config.tweaksConfig.timeChangedInterval * 1000).toLong())
    }

    override fun pause() {
        playRequested = false
        if (!playing) return
        playing = false
        handler.removeCallbacks(tick)
        events.emit(PlayerEvent.Paused(position))
    }

    override fun seek(to: Double) {
        val source = loaded ?: return
        if (isLive) return
        val target = if (duration > 0) to.coerceIn(0.0, duration) else to.coerceAtLeast(0.0)
        events.emit(PlayerEvent.Seek(SeekPosition(source, position), SeekPosition(source, target)))
        position = target
        events.emit(PlayerEvent.Seeked())
        events.emit(PlayerEvent.TimeChanged(position))
    }

    override fun timeShift(offset: Double) {
        if (!isLive) return
        // Only the reported timeShift changes here; position and playback stay where they were,
        // unlike the SDK, which moves playback back from the live edge.
        shift = offset.coerceIn(maxTimeShift, 0.0)
        events.emit(PlayerEvent.TimeShift(position, offset))
        events.emit(PlayerEvent.TimeShifted())
    }

    override fun mute() {
        isMuted = true
        events.emit(PlayerEvent.Muted())
    }

    override fun unmute() {
        isMuted = false
        events.emit(PlayerEvent.Unmuted())
    }

    override fun destroy() {
        if (destroyed) return
        unload()
        licensing?.dispose()
        destroyed = true
        events.emit(PlayerEvent.Destroy())
    }

    override fun setSubtitle(trackId: String?) {
        val old = subtitle
        subtitle = availableSubtitles.firstOrNull { it.id == trackId }
        if (old != subtitle) events.emit(SourceEvent.SubtitleChanged(old, subtitle))
    }

    override fun removeSubtitle(trackId: String) {
        val track = availableSubtitles.firstOrNull { it.id == trackId } ?: return
        loaded?.config?.subtitleTracks?.remove(track)
        events.emit(SourceEvent.SubtitleRemoved(track))
    }

    override fun setAudio(trackId: String) = Unit
    override fun setAudioQuality(qualityId: String) = Unit

    override fun setVideoQuality(qualityId: String) {
        // In this stub a quality only sets the bitrate cap; an id that matches no quality, such as
        // the SDK's auto id, returns with the cap unchanged, whereas the SDK goes back to adaptive
        // selection.
        val quality = availableVideoQualities.firstOrNull { it.id == qualityId } ?: return
        cap = quality.bitrate
        selectQuality()
    }

    override fun setMaxSelectableVideoBitrate(bitrate: Int) {
        cap = bitrate
        selectQuality()
    }

    /**
     * Thumbnails and ads are not supported here: getThumbnail gives null, and scheduling, skipping
     * and the ad view group do nothing, unlike the SDK.
     */
    override fun getThumbnail(time: Double): Thumbnail? = null
    override fun castVideo() = Unit
    override fun castStop() = Unit
    override fun scheduleAd(adItem: AdItem) = Unit
    override fun skipAd() = Unit
    override fun setAdViewGroup(group: ViewGroup?) = Unit
    override fun setSurface(surface: Surface?) = Unit
    override fun setSurface(holder: SurfaceHolder?) = Unit
    override fun onStart() = Unit
    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onStop() = Unit

    private inner class LocalSource(override val config: SourceConfig) : Source {
        var state = LoadingState.Loading
        override var duration = 0.0
        var live = false
        var qualities: List<VideoQuality> = emptyList()
        override val isActive: Boolean get() = loaded === this
        override val loadingState: LoadingState get() = state

        override fun <E : SourceEvent> on(eventClass: KClass<E>, action: (E) -> Unit) = events.on(eventClass, action)
        override fun <E : SourceEvent> next(eventClass: KClass<E>, action: (E) -> Unit) = events.next(eventClass, action)
        override fun <E : SourceEvent> off(eventClass: KClass<E>, action: (E) -> Unit) = events.off(eventClass, action)
        override fun <E : SourceEvent> off(action: (E) -> Unit) = events.off(action)
    }

    private companion object {
        /** The player API version this stand-in stands for, sent with the licence request. */
        const val VERSION = "3"
        const val LICENSE_TIMEOUT_MS = 10_000L
        /** The longest the licence request may be put off (the configured delay is capped by it), in seconds. */
        const val MAX_LICENSE_DELAY_S = 30.0
    }
}
