/*
 * Routes player API calls to a local player or, when a remote session exists, to an optional
 * remote player, and owns the startup load and the teardown of all collaborating services.
 * Construction loads the playlist config into the local loader and, if present, the remote loader.
 * Most queries and commands go through getActiveControl, which picks the remote player only while
 * casting. play, pause, seek, isPaused and isPlaying use getPlaybackControl, which also picks the
 * remote player while a session is still connecting. dispose must run last: it releases services,
 * players and sources, removes the playback state from the store and emits an inactive event.
 */
package com.bitmovin.player.core

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.audio.RemoteSelectedAudioTrackProcessor
import com.bitmovin.player.buffer.BufferSettingsProcessingService
import com.bitmovin.player.cast.CastControl
import com.bitmovin.player.cast.CastPlaybackController
import com.bitmovin.player.cast.CastPlaybackCoordinator
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.factory3.PlaylistFacade
import com.bitmovin.player.factory3.TrackChangeListener
import com.bitmovin.player.impression.SessionBinding
import com.bitmovin.player.lowlatency.RoutingLowLatencyApi
import com.bitmovin.player.metadata.CastPlaybackListener
import com.bitmovin.player.quality.PlaybackQualityTranslator
import com.bitmovin.player.source.AnalyticsEventBridge
import com.bitmovin.player.state.PlaybackState
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.subtitle2.ExternallyControlledSubtitleHandler
import com.bitmovin.player.subtitle2.RemoteSelectedSubtitleTrackProcessor
import com.bitmovin.player.time.SeekManager
import com.bitmovin.player.time.TimelineObserver
import com.bitmovin.player.vr.CastAwareVrApi

/**
 * [PlayerApi] implementation that routes playback calls to the local player or,
 * while a remote session is active, to the remote player.
 */
internal class DefaultPlayer(
    playlistConfig: PlaylistConfig,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val sourceRegistry: MutableSourceList,
    private val sourceProvider: SourceRegistry,
    private val localSourceLoader: PlaylistController,
    private val localPlayer: LocalPlayer,
    private val adsService: SessionBinding?,
    private val playlistTransitioningService: TrackChangeListener,
    private val exoPlayerPlaybackStateTranslator: ExoPlayerAdapter,
    private val playbackProcessingService: PlaybackEventEmitter,
    private val playheadModeProcessingService: SeekManager,
    private val playlistApi: PlaylistFacade,
    private val bufferApi: BufferApi,
    private val bufferSettingsProcessingService: BufferSettingsProcessingService,
    private val metadataService: CastPlaybackListener,
    private val activePeriodTranslator: AnalyticsEventBridge,
    private val playbackQualityTranslator: PlaybackQualityTranslator,
    private val externallyControlledSubtitleHandler: ExternallyControlledSubtitleHandler,
    private val playbackTimeTranslator: TimelineObserver,
    private val startOffsetService: LocalStartOffsetService,
    private val remoteControlSession: CastControl?,
    private val playlistLoader: CastPlaybackController?,
    private val playbackController: CastPlayer2?,
    private val playbackSession: CastPlaybackCoordinator?,
    private val subtitleTrackManager: RemoteSelectedSubtitleTrackProcessor?,
    private val mediaTrackTracker: RemoteSelectedAudioTrackProcessor?,
) : PlayerApi {
    // Built once from the same players and session used for routing here, and getLowLatency
    // returns this same instance on every call.
    private val lowLatencyApi: LowLatencyApi =
        RoutingLowLatencyApi(
            localPlayer = localPlayer,
            remotePlayer = playbackController,
            remoteSessionController = remoteControlSession,
        )
    // Like lowLatencyApi, created once at construction and handed out unchanged by getVr.
    private val vrApi =
        CastAwareVrApi(
            localPlayer = localPlayer,
            remotePlayer = playbackController,
            remoteSessionController = remoteControlSession,
        )

    // Runs during construction, so both loaders are loaded before any API method can be called.
    // The remote loader gets the remote player's current speed as a Double, or 1.0 when no remote
    // player was supplied.
    init {
        localSourceLoader.load(playlistConfig)
        playlistLoader?.loadPlaylist(
            playlistConfig,
            playbackController?.playbackSpeed?.toDouble() ?: 1.0,
        )
    }

    // Only called from dispose, after services are disposed and the local player is torn down. The
    // remote loader, player and session are optional and each is skipped when null.
    private fun disposePlaybackResources() {
        localPlayer.release()
        playlistLoader?.dispose()
        playbackController?.release()
        playbackSession?.rebindListeners()
    }

    // Nullable services (ads, remote subtitle and remote audio processors) are skipped when
    // absent. dispose runs this before any player is torn down or released.
    private fun disposeServices() {
        adsService?.dispose()
        bufferSettingsProcessingService.dispose()
        playbackProcessingService.dispose()
        playheadModeProcessingService.dispose()
        metadataService.dispose()
        playlistTransitioningService.dispose()
        exoPlayerPlaybackStateTranslator.dispose()
        activePeriodTranslator.dispose()
        playbackQualityTranslator.dispose()
        subtitleTrackManager?.dispose()
        mediaTrackTracker?.dispose()
        externallyControlledSubtitleHandler.dispose()
        playbackTimeTranslator.dispose()
        startOffsetService.dispose()
    }

    // Order matters here: services first, then local teardown, then player resources, then
    // sources, then the store's PlaybackState entry (removed with a null key). The Inactive event
    // is emitted last, after everything else is released.
    override fun dispose() {
        disposeServices()
        localPlayer.tearDown()
        disposePlaybackResources()
        sourceRegistry.dispose()
        store.removeState(PlaybackState::class, null)
        eventEmitter.emit(PlayerEvent.Inactive())
    }

    override fun scheduleAd(adItem: AdItem) {
        getActiveControl().scheduleAd(adItem)
    }

    // The local limit is always updated. The remote player is called only while the session
    // reports casting, so a connecting session leaves it untouched.
    override fun setMaxSelectableVideoBitrate(bitrateInBps: Int) {
        localPlayer.updateMaxSelectableVideoBitrate(bitrateInBps)
        if (remoteControlSession?.isCasting == true) {
            playbackController?.setRemoteVolume(bitrateInBps)
        }
    }

    // Applied to both players regardless of session state, so each holds the last requested speed.
    // The remote call is skipped when no remote player exists.
    override fun setPlaybackSpeed(playbackSpeed: Float) {
        playbackController?.applyPlaybackSpeed(playbackSpeed)
        localPlayer.updatePlaybackSpeed(playbackSpeed)
    }

    // Returns the remote player when a session is casting or connecting, otherwise the local
    // player. If playbackController is null, takeIf yields null and the elvis falls back to
    // localPlayer even with an active session.
    private fun getPlaybackControl(): com.bitmovin.player.ads.PlayerApi =
        playbackController.takeIf { isRemoteSessionActive() } ?: localPlayer

    // Narrower than getPlaybackControl: while a session is only connecting, this still returns
    // localPlayer.
    private fun getActiveControl(): com.bitmovin.player.ads.PlayerApi =
        playbackController.takeIf { remoteControlSession?.isCasting == true } ?: localPlayer

    // Returns false when no remote session controller was supplied.
    private fun isRemoteSessionActive(): Boolean =
        remoteControlSession?.let { session ->
            session.isCasting || session.isConnecting()
        } ?: false

    override fun getAdApi(): PlaylistFacade = playlistApi

    override fun getBuffer(): BufferApi = bufferApi

    override fun getLiveEdge(): Double? = getActiveControl().liveEdge

    override fun getSource(): Source2 = sourceProvider.currentSource

    override fun getVideoQuality(): VideoQuality = getActiveControl().playbackVideoData

    override fun getAudioQuality(): AudioQuality = getActiveControl().playbackAudioData

    override fun getCurrentTime(): Double = getActiveControl().currentTime

    override fun getCurrentVideoFrameRate(): Float = getActiveControl().currentVideoFrameRate

    override fun getDroppedVideoFrames(): Int = getActiveControl().droppedVideoFrames

    override fun getLowLatency(): LowLatencyApi = lowLatencyApi

    override fun getMaxTimeShift(): Double = getActiveControl().maxTimeShift

    override fun getPlaybackSpeed(): Float = getActiveControl().playbackSpeed

    override fun getPlaybackTimeOffsetToAbsoluteTime(): Double =
        getActiveControl().playbackTimeOffsetToAbsoluteTime

    override fun getPlaybackTimeOffsetToRelativeTime(): Double =
        getActiveControl().playbackTimeOffsetToRelativeTime

    override fun getTimeShift(): Double = getActiveControl().timeShift

    override fun getVr(): VrApi = vrApi

    override fun isAd(): Boolean = getActiveControl().isAd

    // Uses getPlaybackControl, so during connecting these report the same player that play, pause
    // and seek drive.
    override fun isPaused(): Boolean = getPlaybackControl().isPaused

    override fun isPlaying(): Boolean = getPlaybackControl().isPlaying

    override fun isStalled(): Boolean = getActiveControl().isStalled

    // Only the remote player is touched; with no remote player this does nothing.
    override fun stop() {
        playbackController?.syncRemotePlayback()
    }

    override fun pause() {
        getPlaybackControl().pause()
    }

    override fun play() {
        getPlaybackControl().play()
    }

    // Goes to neither player directly; the preload request is dispatched as a store action.
    override fun preload() {
        store.dispatch(StoreActions.Preload)
    }

    override fun seek(time: Double) {
        getPlaybackControl().seek(time)
    }

    override fun skipAd() {
        getActiveControl().skipAd()
    }

    // Only applied when the active control reports live content; for other content the request is
    // silently ignored.
    override fun timeShift(time: Double) {
        if (getActiveControl().isLive) {
            getActiveControl().timeShift(time)
        }
    }
}
