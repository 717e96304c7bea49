/*
 * Implements Player by handing every member to a wrapped player, and relays that player's playback
 * and source events to a set of AdEventListener callbacks. The init block registers private
 * handlers through on(), which forwards to the wrapped player, so those handlers run on the
 * wrapped player's events. Two flags shape what listeners see. awaitingFirstPlay turns the first
 * Play after construction or loadUrl into onFirstPlay. playbackEnded lets PlaybackFinished and
 * SourceEvent.Unloaded together yield a single onPlaybackFinished until the next SourceEvent.Load.
 * TimeChanged events go to an AdQuartileTracker, which is given references to the callback set,
 * current time and duration.
 */
package com.bitmovin.player.ads

import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistApi
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.ads2.AdEventListener

import kotlin.reflect.KClass

class PlayerProxy(
    private val player: Player
) : Player {
    /**
     * A read-only set that += and -= replace with a new set, so a listener added or removed during
     * a forEach does not disturb the pass in progress. Adding an equal listener twice keeps one
     * entry.
     */
    private var videoAdPlayerCallbacks = emptySet<AdEventListener>()

    /**
     * Given property references rather than values, so every read through them sees the callback
     * set, time and duration of that moment. Declared above the init block, so it exists before
     * onTimeChanged is registered.
     */
    private val adPlaybackCoordinator = AdQuartileTracker(
        ::videoAdPlayerCallbacks,
        ::currentTime,
        ::duration
    )

    /**
     * Fired for every player Error event, and no error details are passed to listeners.
     */
    private fun notifyAdError() {
        videoAdPlayerCallbacks.forEach { it.onError() }
    }

    fun addVideoAdPlayerCallback(videoAdPlayerCallback: AdEventListener) {
        videoAdPlayerCallbacks += videoAdPlayerCallback
    }

    /**
     * Nothing in this class calls this or notifyContentResume; listeners get these signals only
     * when an outside caller invokes them.
     */
    fun notifyContentComplete() {
        videoAdPlayerCallbacks.forEach { it.onContentComplete() }
    }

    fun notifyContentResume() {
        videoAdPlayerCallbacks.forEach { it.onContentResume() }
    }

    /**
     * The Error event itself is dropped; only the fact that an error occurred reaches listeners.
     */
    private fun onError(error: PlayerEvent.Error) {
        notifyAdError()
    }

    private fun onPlaying(playing: PlayerEvent.Playing) {
        videoAdPlayerCallbacks.forEach { it.onPlaying(playing.time) }
    }

    private var awaitingFirstPlay = true

    /**
     * After loadUrl, the first Play makes each listener's onFirstPlay run, and a later Play calls
     * onPlay(time). The flag is cleared only after the loop, so all listeners in one pass take the
     * same branch. It is cleared even when the set is empty.
     */
    private fun onPlay(play: PlayerEvent.Play) {
        videoAdPlayerCallbacks.forEach { callback ->
            if (awaitingFirstPlay) {
                callback.onFirstPlay()
            } else {
                callback.onPlay(play.time)
            }
        }
        awaitingFirstPlay = false
    }

    /**
     * Shared by the finish and unload handlers, so that whichever event comes first reports the
     * end and the other is ignored.
     */
    private var playbackEnded = false

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        // With PlaybackFinished followed by Unloaded, listeners get onPlaybackFinished once, not
        // twice.
        if (playbackEnded) return

        playbackEnded = true
        videoAdPlayerCallbacks.forEach { it.onPlaybackFinished() }
    }

    /**
     * Unloading a source that has not finished is reported to listeners as a finished playback.
     */
    private fun onSourceUnloaded(unloaded: SourceEvent.Unloaded) {
        if (playbackEnded) return

        playbackEnded = true
        videoAdPlayerCallbacks.forEach { it.onPlaybackFinished() }
    }

    private fun onSourceLoad(load: SourceEvent.Load) {
        // Re-arms the end report for the next source. No listener is notified here; loadUrl sends
        // its own onLoad.
        playbackEnded = false
    }

    private fun onSourceLoaded(loaded: SourceEvent.Loaded) {
        videoAdPlayerCallbacks.forEach { it.onSourceLoaded() }
    }

    private fun onTimeChanged(changed: PlayerEvent.TimeChanged) {
        // Time updates are not relayed directly; the tracker decides from them what listeners
        // receive.
        adPlaybackCoordinator.onEvent(changed)
    }

    private fun onPaused(paused: PlayerEvent.Paused) {
        videoAdPlayerCallbacks.forEach { it.onPaused(paused.time) }
    }

    fun loadUrl(url: String) {
        // Only IllegalArgumentException is caught; any other exception from fromUrl leaves loadUrl
        // before a listener is told or anything is loaded.
        val source = try {
            SourceConfig.fromUrl(url)
        } catch (e: IllegalArgumentException) {
            // Fall back to a progressive source when the type can't be derived from the URL
            SourceConfig(url = url, type = SourceType.Progressive)
        }

        // Listeners get onLoad with the resolved config before the wrapped player starts loading
        // it.
        videoAdPlayerCallbacks.forEach {
            it.onLoad(source)
        }

        load(source)
        // Reset only here, so a source loaded through load() directly keeps the cleared flag, and
        // its first Play arrives as onPlay rather than onFirstPlay.
        awaitingFirstPlay = true
    }

    fun removeVideoAdPlayerCallback(videoAdPlayerCallback: AdEventListener) {
        // Removing a listener that is not in the set leaves the set unchanged.
        videoAdPlayerCallbacks -= videoAdPlayerCallback
    }

    init {
        // Registered once at construction through this class's own on(), so the wrapped player
        // holds these handlers. Events it raised before the proxy was built are not seen.
        on(PlayerEvent.Error::class, ::onError)
        on(PlayerEvent.Paused::class, ::onPaused)
        on(PlayerEvent.Play::class, ::onPlay)
        on(PlayerEvent.Playing::class, ::onPlaying)
        on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        on(SourceEvent.Unloaded::class, ::onSourceUnloaded)
        on(SourceEvent.Loaded::class, ::onSourceLoaded)
        on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
        on(SourceEvent.Load::class, ::onSourceLoad)
    }

    /**
     * From here on each member forwards to the wrapped player unchanged; the listener logic above
     * is all this class adds.
     */
    override fun destroy() = player.destroy()

    override fun castStop() = player.castStop()

    override fun castVideo() = player.castVideo()

    /**
     * A plain load neither notifies listeners nor resets awaitingFirstPlay; only loadUrl does
     * both.
     */
    override fun load(sourceConfig: SourceConfig) = player.load(sourceConfig)

    override fun load(playlistConfig: PlaylistConfig) = player.load(playlistConfig)

    override fun load(source: Source) = player.load(source)

    override fun preload() = player.preload()

    override fun play() = player.play()

    override fun pause() = player.pause()

    override val playbackAudioData: AudioQuality get() = player.playbackAudioData

    override val playbackVideoData: VideoQuality get() = player.playbackVideoData

    override fun seek(time: Double) = player.seek(time)

    override fun timeShift(time: Double) = player.timeShift(time)

    override fun mute() = player.mute()

    override fun unmute() = player.unmute()

    override val config: PlayerConfig get() = player.config

    override fun setSurface(holder: SurfaceHolder?) = player.setSurface(holder)

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override fun onPause() = player.onPause()

    override fun onResume() = player.onResume()

    override fun onStart() = player.onStart()

    override fun onStop() = player.onStop()

    override val isCasting: Boolean get() = player.isCasting

    override val isCastAvailable: Boolean get() = player.isCastAvailable

    override val audio: AudioTrack? get() = player.audio

    override val availableAudio: List<AudioTrack> get() = player.availableAudio

    override val availableAudioQualities: List<AudioQuality> get() = player.availableAudioQualities

    override val audioQuality: AudioQuality? get() = player.audioQuality

    override val availableSubtitles: List<SubtitleTrack> get() = player.availableSubtitles

    override val availableVideoQualities: List<VideoQuality> get() = player.availableVideoQualities

    override val playlist: PlaylistApi get() = player.playlist

    override val buffer: BufferApi get() = player.buffer

    override val vr: VrApi get() = player.vr

    override val lowLatency: LowLatencyApi get() = player.lowLatency

    override val subtitle: SubtitleTrack? get() = player.subtitle

    override val videoQuality: VideoQuality? get() = player.videoQuality

    override fun setAudio(trackId: String) = player.setAudio(trackId)

    override fun setSubtitle(trackId: String?) = player.setSubtitle(trackId)

    override fun removeSubtitle(trackId: String) = player.removeSubtitle(trackId)

    override fun setVideoQuality(qualityId: String) = player.setVideoQuality(qualityId)

    override fun setAudioQuality(qualityId: String) = player.setAudioQuality(qualityId)

    override val isAd: Boolean get() = player.isAd

    override val isMuted: Boolean get() = player.isMuted

    override val isPaused: Boolean get() = player.isPaused

    override val isPlaying: Boolean get() = player.isPlaying

    override val isStalled: Boolean get() = player.isStalled

    override val isLive: Boolean get() = player.isLive

    override val timeShift: Double get() = player.timeShift

    override val maxTimeShift: Double get() = player.maxTimeShift

    override val playbackTimeOffsetToAbsoluteTime: Double get() = player.playbackTimeOffsetToAbsoluteTime

    override val playbackTimeOffsetToRelativeTime: Double get() = player.playbackTimeOffsetToRelativeTime

    override fun getThumbnail(time: Double): Thumbnail? = player.getThumbnail(time)

    override fun scheduleAd(adItem: AdItem) = player.scheduleAd(adItem)

    override fun setAdViewGroup(adViewGroup: ViewGroup?) = player.setAdViewGroup(adViewGroup)

    override val duration: Double get() = player.duration

    override val source: Source? get() = player.source

    override val currentTime: Double get() = player.currentTime

    override fun <T : Event> off(eventListener: EventListener<in T>) = player.off(eventListener)

    override fun <T : Event> off(action: (T) -> Unit) = player.off(action)

    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) = player.off(eventClass, action)

    override fun <T : Event> off(eventClass: Class<T>, eventListener: EventListener<in T>) = player.off(eventClass, eventListener)

    /**
     * Listeners added through the proxy attach to the wrapped player, the same way the init block
     * attaches its own handlers.
     */
    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) = player.on(eventClass, action)

    override fun <T : Event> on(eventClass: Class<T>, eventListener: EventListener<in T>) = player.on(eventClass, eventListener)

    override fun skipAd() = player.skipAd()

    override fun <T : Event> next(eventClass: KClass<T>, action: (T) -> Unit) = player.next(eventClass, action)

    override fun <T : Event> next(eventClass: Class<T>, eventListener: EventListener<in T>) = player.next(eventClass, eventListener)

    override fun setMaxSelectableVideoBitrate(kbits: Int) = player.setMaxSelectableVideoBitrate(kbits)

    override val droppedVideoFrames: Int get() = player.droppedVideoFrames

    override val currentVideoFrameRate: Float get() = player.currentVideoFrameRate

    /**
     * Reads and writes both go straight to the wrapped player; the proxy keeps no copy of the
     * speed.
     */
    override var playbackSpeed: Float
        get() = player.playbackSpeed
        set(playbackSpeed) {
            player.playbackSpeed = playbackSpeed
        }

    /**
     * Like playbackSpeed, the volume is stored only in the wrapped player.
     */
    override var volume: Int
        get() = player.volume
        set(volume) {
            player.volume = volume
        }
}
