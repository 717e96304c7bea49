package com.bitmovin.player.api

import android.content.Context
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import kotlin.reflect.KClass

/**
 * Stand-in for the Bitmovin player API (not served): the player the app drives. [create] gives a plain
 * stand-in renderer that decodes nothing: it keeps position, play state and subtitle choice and sends the
 * events a real player sends for them. It follows the stand-in cast device of BitmovinCastManager.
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
    override val isLive get() = false
    override var currentTime = 0.0
    override val duration = 0.0
    override var timeShift = 0.0
    override val maxTimeShift = 0.0
    override val playbackTimeOffsetToRelativeTime = 0.0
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
        currentTime = sourceConfig.options.startOffset?.coerceAtLeast(0.0) ?: 0.0
        emit(SourceEvent.Load(sourceConfig))
        emit(SourceEvent.Loaded(sourceConfig))
        sourceConfig.subtitleTracks.forEach { emit(SourceEvent.SubtitleAdded(it)) }
        emit(PlayerEvent.Ready())
        if (config.playbackConfig.isAutoplayEnabled) play()
    }

    override fun play() {
        if (source == null || isPlaying) return
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
    }

    override fun pause() {
        if (!isPlaying) return
        isPlaying = false
        emit(PlayerEvent.Paused(currentTime))
    }

    override fun seek(time: Double) {
        currentTime = time.coerceAtLeast(0.0)
        emit(PlayerEvent.TimeChanged(currentTime))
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
        emit(PlayerEvent.Destroy())
        BitmovinCastManager.getInstance().unregister(this)
        listeners.clear()
        source = null
    }
}
