/*
 * Drives playback on a Cast receiver behind the PlayerApi interface by handing each call to
 * injected services. Property reads come either from the shared PlaybackStateHolder or from the
 * time, quality and playback services; the holder's current time and state are read fresh on each
 * access. Play and pause go through ContentPlaybackController with the same store and event
 * emitter, while seeking, time shifting and speed changes go to PlaybackController2. Construction
 * registers the session listener and reports a session that is already connected. release removes
 * that listener and then disposes the Cast and playback services.
 */
package com.bitmovin.player.core

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.ads.PlayerApi
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.audio2.PlaybackAudioSource
import com.bitmovin.player.cast.CastAvailableTracksForwarder
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.cast.CastPlayerStateForwarder
import com.bitmovin.player.cast.CastSessionListener2
import com.bitmovin.player.cast.CastSourceMapper
import com.bitmovin.player.cast.CastStateTracker
import com.bitmovin.player.cast.CaptionRenderer
import com.bitmovin.player.cast.getConnectedSession
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.ContentPlaybackController
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.time.PlaybackTimeRange
import com.bitmovin.player.videoquality.PlaybackQualityData

internal class CastPlayer2(
    private val store: PlaybackStateHolder,

    private val castContext: CastContext,
    private val castMessagingService: CastMessagingService,
    private val eventEmitter: PlayerEventListener,

    private val configService: ConfigService,
    private val timeService: LatencyController,
    private val playbackTimeProvider: PlaybackTimeRange,
    private val playbackService: PlaybackController2,
    private val videoQualityService: PlaybackQualityData,
    private val audioQualityService: PlaybackAudioSource,
    private val remoteTrackChangeObserver: CastAvailableTracksForwarder,
    private val remoteDurationObserver: CastPlayerStateForwarder,
    override val lowLatency: LowLatencyApi,
    private val vrApi: VrApi,
    private val castSessionManagerListener: CastSessionListener2,
    private val castSourcesManager: CaptionRenderer,
    private val castSourcesMapper: CastSourceMapper,
    private val cafStateConverter: CastStateTracker,
) : PlayerApi {
    private val vr = vrApi

    /**
     * Backs isAd and starts false, so the player reports no ad unless this flag is set.
     */
    private var adActive: Boolean = false

    override val currentTime: Double
        get() = store.playbackState.currentTime.value
    override val currentVideoFrameRate: Float
        get() = 0.0F
    override val droppedVideoFrames: Int
        get() = playbackService.state
    override val duration: Double?
        get() = null
    override val maxTimeShift: Double
        get() = timeService.maxTimeShift
    override val playbackAudioData: AudioQuality
        get() = audioQualityService.playbackAudioData
    override val playbackSpeed: Float
        get() = playbackService.playbackSpeed
    override val playbackTimeOffsetToAbsoluteTime: Double
        get() = playbackTimeProvider.seekableEnd
    override val playbackTimeOffsetToRelativeTime: Double
        get() = playbackTimeProvider.seekableStart
    override val playbackVideoData: VideoQuality
        get() = videoQualityService.playbackVideoData
    override val timeShift: Double
        get() = timeService.timeShift
    override val isAd: Boolean
        get() = adActive
    override val isLive: Boolean
        get() = playbackService.isLive
    /**
     * isPaused and isStalled each match one state, whereas isPlaying defers to isPlaybackActive,
     * which decides which states count as playing.
     */
    override val isPaused: Boolean
        get() = playbackState == PlaybackState.Paused
    override val isPlaying: Boolean
        get() = playbackState.isPlaybackActive()
    override val isStalled: Boolean
        get() = playbackState == PlaybackState.Stalled

    /**
     * Adding the listener before checking for a live session lets sessions that start later reach
     * castSessionManagerListener, while initCastSession handles a session that was already
     * connected when the player was built.
     */
    init {
        addCastListener()
        initCastSession()
    }

    override fun applyPlaybackSpeed(speed: Float) {
        playbackService.playbackSpeed = speed
    }

    override fun pause() {
        // Every pause made through this API is flagged as a user interaction.
        ContentPlaybackController.pause(store, eventEmitter, isUserInteraction = true)
    }

    /**
     * Finished playback is not restarted through ContentPlaybackController. Calling play() after
     * the end calls reset on the playback service instead.
     */
    override fun play() {
        if (playbackState == PlaybackState.Finished) {
            playbackService.reset()
        } else {
            ContentPlaybackController.play(store, eventEmitter)
        }
    }

    override fun scheduleAd(adItem: AdItem) {
    }

    override fun seek(time: Double) {
        playbackService.seek(time)
    }

    override fun skipAd() {
    }

    override fun timeShift(offset: Double) {
        playbackService.timeShift(offset)
    }

    override fun getVr(): VrApi? {
        return vr
    }

    /**
     * The listener is removed first so that no session callbacks reach it while the services below
     * are being disposed.
     */
    override fun release() {
        removeCastListener()
        castMessagingService.dispose()

        castSourcesManager.dispose()
        castSourcesMapper.destroy()

        cafStateConverter.dispose()
        remoteTrackChangeObserver.dispose()

        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        remoteDurationObserver.dispose()
    }

    override fun setRemoteVolume(volume: Int) {
    }

    /**
     * The safe calls make this a no-op when no session is connected or when the session has no
     * remote media client.
     */
    override fun syncRemotePlayback() {
        castContext.getConnectedSession()?.getRemoteMediaClient()?.R()
    }

    /**
     * Reads the store's state again on each access, so the is-properties and play() always see the
     * latest value.
     */
    private val playbackState: PlaybackState
        get() = store.playbackState.state.value

    private fun removeCastListener() {
        castContext.getSessionManager().removeSessionManagerListener(castSessionManagerListener, CastSession::class.java)
    }

    private fun addCastListener() {
        castContext.getSessionManager().addSessionManagerListener(castSessionManagerListener, CastSession::class.java)
    }

    /**
     * Only a session returned by getConnectedSession is passed on, and onCastConnected checks
     * isConnected again before it touches the store.
     */
    private fun initCastSession() {
        castContext.getConnectedSession()?.onCastConnected(eventEmitter, store)
    }
}
