/*
 * Implements the public Player interface by forwarding most calls to one current playback session,
 * which loadPlaylist builds through the player component's playlist factory and
 * clearPlaybackSession disposes. Volume and mute state live in the component store, and the remote
 * or local variant is chosen from the cast connection state. Player and source error events are
 * reposted to the main handler, where they unload the session and, for license error codes, tear
 * down every owned service. setPlayerComponent has to be called before any load. After destroy,
 * calls either return early or find no session and fall back to defaults.
 */
package com.bitmovin.player.ads

import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.EmptyPlaylistException
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.ads2.ObservableViewGroup
import com.bitmovin.player.cast.CastControl
import com.bitmovin.player.cast.RemoteVolumeProcessingService
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.PlayerApi
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.core.VolumeController
import com.bitmovin.player.deficiency.PlayerErrorListener
import com.bitmovin.player.di.PlayerComponent
import com.bitmovin.player.drm.DrmSessionManagerCache
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.error.PlayerError
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.lowlatency.NoOpLowLatencyApi
import com.bitmovin.player.playback.PlaybackService
import com.bitmovin.player.factory3.EmptyPlaylistManager
import com.bitmovin.player.factory3.PlaylistFacade
import com.bitmovin.player.state.ComponentStore
import com.bitmovin.player.state.ObservableState
import com.bitmovin.player.state.currentVolume
import com.bitmovin.player.subtitle.NONE_SUBTITLE_TRACK
import com.bitmovin.player.timer.PlayerContext
import kotlin.reflect.KClass

/**
 * The nullable collaborators are optional; every call on them is skipped when they are null.
 */
class DefaultPlayer(
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventListener,
    private val store: ComponentStore,
    private val configService: ConfigService,
    private val deficiencyService: PlayerErrorListener,
    private val playbackService: PlaybackService?,
    private val limitedBufferApi: BufferApi,
    private val exoPlayer: PlayerEngine,
    private val clockSynchronizationService: PlayerContext,
    private val localVolumeProcessingService: VolumeController,
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val vrApi: VrApi,
    private val adManager: ObservableViewGroup?,
    private var castSession: RemoteVolumeProcessingService?,
    private val remoteControl: CastControl?,
) : Player {

    /**
     * Set once by releaseResources and never reset, so teardown runs at most once.
     */
    private var destroyed = false
    /**
     * Null before the first successful load, after unload, after a failed load and after destroy;
     * every forwarding getter falls back to a default in that case.
     */
    private var playbackSession: PlayerApi? = null

    /**
     * Read only in loadPlaylist, inside runCatching, so a missing component makes the access fail
     * and that failure reaches handleLoadFailure, which rethrows it because it is not a
     * PlayerError.
     */
    private lateinit var playerComponent: PlayerComponent

    init {
        // Player errors and source errors share one handler, so either kind unloads the current
        // session.
        eventEmitter.on(PlayerEvent.Error::class, ::onError)
        eventEmitter.on(SourceEvent.Error::class, ::onError)

        // Started at construction and disposed in releaseResources.
        playbackService?.start()
    }

    // Errors are handled on the main thread
    private fun onError(event: ErrorEvent) {
        // Posting means handleError runs later, after the emitting call has already returned.
        mainHandler.post { handleError(event) }
    }

    private fun releaseResources() {
        // The flag is set before any teardown step, so a nested destroy call made during teardown
        // returns here at once.
        if (destroyed) return
        destroyed = true
        // The store and event listeners learn of the destroy before the session and services are
        // disposed.
        store.dispatch(ObservableState.Destroy)
        eventEmitter.emit(PlayerEvent.Destroy())

        clearPlaybackSession()

        playbackService?.dispose()
        clockSynchronizationService.dispose()
        localVolumeProcessingService.dispose()

        // The also block runs even when castSession is already null, leaving the field null either
        // way.
        castSession?.dispose().also { castSession = null }
        drmSessionManagerCache.releaseAll()
        exoPlayer.release()
    }

    /**
     * Only called after a successful load. Autoplay is skipped while a cast connection is
     * connecting or connected.
     */
    private fun DefaultPlayer.autoplayIfEnabled() {
        if (store.store.connectionState.value.isConnectedOrConnecting()) {
            return
        }

        val shouldAutoplay = configService.playerConfig.playbackConfig.isAutoplayEnabled
        if (shouldAutoplay) {
            playbackSession?.play()
        }
    }

    /**
     * The field is nulled before dispose, so anything that reads playbackSession while the old
     * session is disposing sees no session.
     */
    private fun clearPlaybackSession() {
        val session = playbackSession
        playbackSession = null
        session?.dispose()
    }

    /**
     * The none track is prepended. With two source tracks the list has three entries and the none
     * track comes first. Without a session or source the list is empty.
     */
    override val availableSubtitles: List<SubtitleTrack>
        get() = playbackSession?.source?.availableSubtitleTracks?.let {
            listOf(NONE_SUBTITLE_TRACK) + it
        } ?: listOf()

    /**
     * Falls back to -1.0 when there is no session or the selected value is null.
     */
    override val duration: Double
        get() = (if (isAd) playbackSession?.liveEdge else playbackSession?.source?.duration) ?: -1.0

    override val isMuted: Boolean
        get() = when (store.store.connectionState.value) {
            ConnectionState.Connected -> store.store.remoteVolume.value.muted
            else -> store.store.localVolume.value.muted
        }

    /**
     * Null without a session. With a session but no selected track, the none track is returned
     * instead of null.
     */
    override val subtitle: SubtitleTrack?
        get() = playbackSession?.run {
            source?.selectedSubtitleTrack ?: NONE_SUBTITLE_TRACK
        }

    override fun getThumbnail(time: Double): Thumbnail? {
        return playbackSession?.source?.getThumbnail(time)
    }

    /**
     * False after destroy or when there is no cast control.
     */
    override val isCastAvailable: Boolean
        get() = !destroyed && remoteControl?.isCastAvailable == true

    override val isCasting: Boolean
        get() = !destroyed && remoteControl?.isCasting == true

    override fun castStop() {
        if (destroyed) return
        remoteControl?.castStop()
    }

    override fun castVideo() {
        if (destroyed) return
        remoteControl?.castVideo()
    }

    /**
     * A single source becomes a one-element playlist and takes the same checks.
     */
    override fun load(source: Source) {
        load(PlaylistConfig(listOf(source)))
    }

    override fun load(playlistConfig: PlaylistConfig) {
        // After destroy even an empty playlist is silently ignored. Otherwise an empty playlist
        // throws before the existing session is touched.
        if (destroyed) return
        if (playlistConfig.sources.isEmpty()) {
            throw EmptyPlaylistException()
        }

        loadPlaylist(playlistConfig)
    }

    override fun load(sourceConfig: SourceConfig) {
        load(Source.create(sourceConfig))
    }

    override fun mute() {
        if (destroyed) return
        // Same remote or local choice as isMuted, so the mute lands in the state that isMuted
        // reads.
        when (store.store.connectionState.value) {
            ConnectionState.Connected -> store.dispatch(ObservableState.MuteRemote)
            else -> store.dispatch(ObservableState.MuteLocal)
        }
    }

    /**
     * Registers a listener that the emitter fires once.
     */
    override fun <E : Event> next(eventClass: KClass<E>, action: (E) -> Unit) {
        if (destroyed) return
        eventEmitter.listenOnce(eventClass, action)
    }

    override fun <E : Event> off(eventClass: KClass<E>, action: (E) -> Unit) {
        if (destroyed) return
        eventEmitter.off(eventClass, action)
    }

    override fun <E : Event> off(action: (E) -> Unit) {
        if (destroyed) return
        eventEmitter.off(action)
    }

    override fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) {
        if (destroyed) return
        eventEmitter.listen(eventClass, action)
    }

    override fun onPause() {
        // nothing to do
    }

    /**
     * Background is cleared, and only an ad session is resumed; paused content stays paused.
     */
    override fun onResume() {
        if (destroyed) return
        store.dispatch(ObservableState.SetInBackground(false))
        playbackSession?.takeIf { it.isAd }?.play()
    }

    override fun onStart() {
        if (destroyed) return
        store.dispatch(ObservableState.SetInBackground(false))
    }

    override fun onStop() {
        if (destroyed) return
        store.dispatch(ObservableState.SetInBackground(true))

        // Content that is playing while Disconnected is paused. Content playing while Connected or
        // Connecting keeps going. Any ad session is paused whether or not it is playing.
        val shouldPause = (playbackSession?.takeIf { it.isPlaying }
            ?.takeIf { store.store.connectionState.value == ConnectionState.Disconnected } != null
            || playbackSession?.isAd == true)

        if (shouldPause) playbackSession?.pause()
    }

    override fun pause() {
        playbackSession?.pause()
    }

    override fun play() {
        playbackSession?.play()
    }

    override fun preload() {
        playbackSession?.preload()
    }

    override fun removeSubtitle(trackId: String) {
        playbackSession?.source?.removeSubtitleTrack(trackId)
    }

    override fun scheduleAd(adItem: AdItem) {
        playbackSession?.scheduleAd(adItem)
    }

    override fun seek(to: Double) {
        // Negative targets are clamped, so seek(-5.0) becomes seek(0.0).
        playbackSession?.seek(to.coerceAtLeast(0.0))
    }

    override fun setAdViewGroup(group: ViewGroup?) {
        if (destroyed) return
        adManager?.setViewGroup(group)
    }

    override fun setAudio(trackId: String) {
        playbackSession?.source?.setAudioTrack(trackId)
    }

    override fun setAudioQuality(qualityId: String) {
        playbackSession?.source?.setAudioQuality(qualityId)
    }

    override fun setMaxSelectableVideoBitrate(bitrate: Int) {
        playbackSession?.setMaxSelectableVideoBitrate(bitrate)
    }

    override fun setSubtitle(trackId: String?) {
        // The none track's id is mapped to null, as is a null id, so both reach the source as
        // null.
        playbackSession?.source?.setSubtitleTrack(
            if (trackId == NONE_SUBTITLE_TRACK.id) null else trackId
        )
    }

    override fun setSurface(surface: Surface?) {
        if (destroyed) return
        exoPlayer.setVideoSurface(surface)
    }

    override fun setSurface(holder: SurfaceHolder?) {
        if (destroyed) return
        exoPlayer.setVideoSurfaceHolder(holder)
    }

    override fun setVideoQuality(qualityId: String) {
        playbackSession?.source?.setVideoQuality(qualityId)
    }

    override fun skipAd() {
        playbackSession?.skipAd()
    }

    override fun timeShift(offset: Double) {
        playbackSession?.timeShift(offset)
    }

    /**
     * Not guarded by destroyed, but after destroy the session is already null, so nothing happens.
     */
    override fun unload() {
        playbackSession?.stop()
        clearPlaybackSession()
    }

    override fun unmute() {
        if (destroyed) return
        when (store.store.connectionState.value) {
            ConnectionState.Connected -> store.dispatch(ObservableState.UnmuteRemote)
            else -> store.dispatch(ObservableState.UnmuteLocal)
        }
    }

    override val audio: AudioTrack?
        get() = playbackSession?.source?.selectedAudioTrack

    override val audioQuality: AudioQuality?
        get() = playbackSession?.source?.selectedAudioQuality

    override val availableAudio: List<AudioTrack>
        get() = playbackSession?.source?.availableAudioTracks ?: listOf()

    override val availableAudioQualities: List<AudioQuality>
        get() = playbackSession?.source?.availableAudioQualities ?: listOf()

    override val availableVideoQualities: List<VideoQuality>
        get() = playbackSession?.source?.availableVideoQualities ?: listOf()

    /**
     * The fixed buffer API from construction is used when no session exists.
     */
    override val buffer: BufferApi
        get() = playbackSession?.buffer ?: limitedBufferApi

    /**
     * After destroy the constructor config is returned instead of the config service's current
     * one.
     */
    override val config: PlayerConfig
        get() = if (destroyed) playerConfig else configService.playerConfig

    override val currentTime: Double
        get() = playbackSession?.currentTime ?: 0.0

    override val currentVideoFrameRate: Float
        get() = playbackSession?.currentVideoFrameRate ?: 0.0f

    override val droppedVideoFrames: Int
        get() = playbackSession?.droppedVideoFrames ?: 0

    override val isAd: Boolean
        get() = playbackSession?.isAd ?: false

    override val isLive: Boolean
        get() = playbackSession?.source?.isLive ?: false

    override val isPaused: Boolean
        get() = playbackSession?.isPaused ?: false

    override val isPlaying: Boolean
        get() = playbackSession?.isPlaying ?: false

    override val isStalled: Boolean
        get() = playbackSession?.isStalled ?: false

    override val lowLatency: LowLatencyApi
        get() = playbackSession?.lowLatency ?: NoOpLowLatencyApi

    /**
     * Negative infinity when there is no session.
     */
    override val maxTimeShift: Double
        get() = playbackSession?.maxTimeShift ?: Double.NEGATIVE_INFINITY

    override val playbackAudioData: AudioQuality?
        get() = playbackSession?.audioQuality

    /**
     * Reads 1.0 without a session, and the setter is dropped without one, so a speed set before
     * load is not kept.
     */
    override var playbackSpeed: Float
        get() = playbackSession?.playbackSpeed ?: 1.0f
        set(speed) {
            playbackSession?.playbackSpeed = speed
        }

    override val playbackTimeOffsetToAbsoluteTime: Double
        get() = playbackSession?.playbackTimeOffsetToAbsoluteTime ?: 0.0

    override val playbackTimeOffsetToRelativeTime: Double
        get() = playbackSession?.playbackTimeOffsetToRelativeTime ?: 0.0

    override val playbackVideoData: VideoQuality?
        get() = playbackSession?.videoQuality

    /**
     * Without a session the empty playlist manager is returned, so callers never receive null.
     */
    override val playlist: PlaylistFacade
        get() = playbackSession?.adApi ?: EmptyPlaylistManager

    override val source: SourceBase?
        get() = playbackSession?.source

    override val timeShift: Double
        get() = playbackSession?.timeShift ?: Double.NEGATIVE_INFINITY

    override val videoQuality: VideoQuality?
        get() = playbackSession?.source?.selectedVideoQuality

    /**
     * The getter uses the store's currentVolume helper, and the setter sends the value to remote
     * state only when Connected. Neither is guarded by destroyed.
     */
    override var volume: Int
        get() = store.store.currentVolume().value
        set(volume) {
            if (store.store.connectionState.value == ConnectionState.Connected) {
                store.dispatch(ObservableState.SetRemoteVolume(volume))
            } else {
                store.dispatch(ObservableState.SetLocalVolume(volume))
            }
        }

    override val vr: VrApi
        get() = playbackSession?.vr ?: vrApi

    /**
     * Has to run before the first load, since loadPlaylist reads the component.
     */
    fun setPlayerComponent(playerComponent: PlayerComponent) {
        this.playerComponent = playerComponent
    }

    private fun handleError(event: ErrorEvent) {
        // Every error code unloads the session first. Codes other than the two license codes then
        // leave the player open to a new load.
        unload()

        when (event.code) {
            // License failures tear down the whole player through destroy.
            PlayerErrorCode.LicenseKeyNotFound, PlayerErrorCode.LicenseAuthenticationFailed -> {
                destroy()
                if (!destroyed) {
                    releaseResources()
                }
            }
            else -> Unit
        }
    }

    override fun destroy() {
        releaseResources()
    }

    private fun loadPlaylist(config: PlaylistConfig) {
        // The old session is disposed and the playlist options are updated before the new session
        // is built. A failure below therefore leaves playbackSession null.
        clearPlaybackSession()
        configService.updatePlaylistOptions(config.options)

        runCatching {
            // The factory's component gets its builder bound to it, and the component's controller
            // becomes the new session.
            playbackSession = playerComponent.playlistFactory.create(config).let { component ->
                component.playlistBuilder.bind(component)
                component.playlistController
            }
        }.onFailure { handleLoadFailure(config, it) }
        .onSuccess {
            // Active is emitted before autoplay, and only on success.
            eventEmitter.emit(PlayerEvent.Active())
            autoplayIfEnabled()
        }
    }

    private fun handleLoadFailure(config: PlaylistConfig, error: Throwable) {
        // Event errors go to the error service. A source error is emitted on the status of the
        // source whose id matches, and nothing is emitted when no id matches. Any other throwable
        // propagates out of load.
        when (error) {
            is PlayerError.PlayerEventError -> deficiencyService.emitError(error.event)
            is PlayerError.SourceError -> config.toInternalSources()
                .find { it.id == error.sourceId }?.sourceStatus?.emit(error.errorEvent)
            else -> throw error
        }
    }
}
