/*
 * Integer error codes from 100 to 105, kept apart from the 4000-range warning codes.
 */
package com.valraro.tfkplayer.exo

internal object TFKExoError {
    const val INTERNAL = 100
    const val PLAYER_NULL = 101
    const val PLAYBACK_SOURCE = 102
    const val PLAYBACK_RENDERER = 103
    const val PLAYBACK_UNEXPECTED = 104
    const val PLAYBACK_REMOTE = 105
}
