/*
 * Passes every PlaybackController call on to a fixed list of child controllers in list order, so
 * several schedules can be driven as one; with an empty list each call does nothing.
 */
package com.bitmovin.player.util

internal class CompositeSchedule<T>(private val schedules: List<PlaybackController<T>>) :
    PlaybackController<T> {

    private var callback: ((time: Long, data: T) -> Unit)? = null

    override fun advanceTo(time: Long) {
        schedules.forEach { it.advanceTo(time) }
    }

    override fun seekTo(time: Long) {
        schedules.forEach { it.seekTo(time) }
    }

    override fun disable() {
        schedules.forEach { it.disable() }
    }

    override fun enable() {
        schedules.forEach { it.enable() }
    }

    override fun setEventHandler(callback: (time: Long, data: T) -> Unit) {
        this.callback = callback
        // All children report through this one callback.
        schedules.forEach { it.setEventHandler(callback) }
    }

    override fun reset() {
        schedules.forEach { it.reset() }
    }
}
