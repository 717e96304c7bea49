/*
 * Immutable pair of a bitrate in kbps and a frame rate, compared by value.
 */
package com.valraro.tfkplayer.common.quality

data class TFKQuality(val bitrateKbps: Int, val frameRate: Int) {
    companion object {
        const val NO_BITRATE = -1
    }
}
