package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import kotlin.reflect.KClass
import standin.StandInMedia

/**
 * Stand-in for the Bitmovin player API (not served): the player the app drives. [create] gives a plain
 * stand-in renderer that decodes nothing: it keeps position (one second a second while playing, on the main
 * looper), play state and subtitle choice and sends the events a real player sends for them. Length and
 * liveness of a stream come from [StandInMedia]. It follows the stand-in cast device of BitmovinCastManager.
 */
interface Player : EventEmitter<Event> {
    val config: PlayerConfig
    val isPlaying: Boolean
    val isAd: Boolean
    val isCasting: Boolean
    val isLive: Boolean
    val currentTime: Double
    val duration: Double
    val timeShift: Double
    val maxTimeShift: Double
    val playbackTimeOffsetToRelativeTime: Double
    val availableSubtitles: List<SubtitleTrack>
    val subtitle: SubtitleTrack?

    fun load(sourceConfig: SourceConfig)
    fun play()
    fun pause()
    fun seek(time: Double)
    fun timeShift(offset: Double)
    fun setSubtitle(trackId: String?)
    fun destroy()

    companion object {
        @JvmStatic
        fun create(context: Context, config: PlayerConfig): Player = StandInPlayer(config)
    }
}

private class StandInPlayer(override val config: PlayerConfig) : Player, BitmovinCastManager.CastTarget {
    private val listeners = mutableMapOf<KClass<*>, MutableList<(Event) -> Unit>>()
    private var source: SourceConfig? = null

    override var isPlaying = false
    override val isAd = false
    override var isCasting = false
    override var isLive = false
    override var currentTime = 0.0
    override var duration = 0.0
    override var timeShift = 0.0
    override var maxTimeShift = 0.0
    override var playbackTimeOffsetToRelativeTime = 0.0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            currentTime += 1.0
            emit(PlayerEvent.TimeChanged(currentTime))
            if (!isLive && duration > 0 && currentTime >= duration) finish() else handler.postDelayed(this, 1000)
        }
    }
    override val availableSubtitles get() = source?.subtitleTracks.orEmpty()
    override var subtitle: SubtitleTrack? = null

    init {
        BitmovinCastManager.getInstance().register(this)
    }

    override fun onCastStarted(deviceName: String) {
        isCasting = true
        emit(PlayerEvent.CastStarted(deviceName))
    }

    override fun onCastStopped() {
        isCasting = false
        emit(PlayerEvent.CastStopped())
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) {
        listeners.getOrPut(eventClass) { mutableListOf() }.add(action as (Event) -> Unit)
    }

    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) {
        listeners[eventClass]?.remove(action)
    }

    private fun emit(event: Event) {
        listeners[event::class]?.toList()?.forEach { it(event) }
    }

    override fun load(sourceConfig: SourceConfig) {
        source = sourceConfig
        val media = StandInMedia.of(sourceConfig.url)
        isLive = media?.live ?: false
        duration = if (isLive) 0.0 else media?.durationSeconds ?: 0.0
        maxTimeShift = if (isLive) -3600.0 else 0.0
        currentTime = if (isLive) 0.0 else sourceConfig.options.startOffset?.coerceAtLeast(0.0) ?: 0.0
        playbackTimeOffsetToRelativeTime = if (isLive) System.currentTimeMillis() / 1000.0 else 0.0
        emit(SourceEvent.Load(sourceConfig))
        media?.failure?.let {
            emit(SourceEvent.Error(SourceErrorCode.General, it.message ?: "Source could not be loaded", it))
            return
        }
        emit(SourceEvent.Loaded(sourceConfig))
        if (duration > 0) emit(SourceEvent.DurationChanged(0.0, duration))
        sourceConfig.subtitleTracks.forEach { emit(SourceEvent.SubtitleAdded(it)) }
        emit(PlayerEvent.Ready())
        if (config.playbackConfig.isAutoplayEnabled) play()
    }

    override fun play() {
        if (source == null || isPlaying) return
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
        handler.postDelayed(tick, 1000)
    }

    override fun pause() {
        if (!isPlaying) return
        isPlaying = false
        handler.removeCallbacks(tick)
        emit(PlayerEvent.Paused(currentTime))
    }

    override fun seek(time: Double) {
        currentTime = if (duration > 0) time.coerceIn(0.0, duration) else time.coerceAtLeast(0.0)
        emit(PlayerEvent.TimeChanged(currentTime))
        if (isPlaying && duration > 0 && currentTime >= duration) finish()
    }

    private fun finish() {
        isPlaying = false
        handler.removeCallbacks(tick)
        emit(PlayerEvent.PlaybackFinished())
    }

    override fun timeShift(offset: Double) {
        timeShift = offset.coerceIn(maxTimeShift, 0.0)
    }

    override fun setSubtitle(trackId: String?) {
        val old = subtitle
        subtitle = availableSubtitles.firstOrNull { it.id == trackId }
        emit(SourceEvent.SubtitleChanged(old, subtitle))
    }

    override fun destroy() {
        isPlaying = false
        handler.removeCallbacks(tick)
        emit(PlayerEvent.Destroy())
        BitmovinCastManager.getInstance().unregister(this)
        listeners.clear()
        source = null
    }
}
