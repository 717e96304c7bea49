/*
 * Holds a playback position and duration, with an optional buffered position.
 */
package com.valraro.tfkplayer.common

data class TFKProgress(
    val position: Long,
    val duration: Long,
    val bufferPosition: Long? = null
) {

}
