/*
 * Snapshot of the playback position, the duration and an optional buffer position, which
 * BasePlayer polls and compares by value.
 */
package com.valraro.tfkplayer.common

data class PlaybackProgress(
    val position: Long,
    val duration: Long,
    val bufferPosition: Long? = null // Nullable
) {
    override fun toString(): String {
        return "TFKProgress(position=$position, duration=$duration, bufferPosition=$bufferPosition)"
    }
}
