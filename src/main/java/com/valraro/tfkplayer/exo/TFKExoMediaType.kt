/*
 * Describes the current media as dynamic, live or seekable, each false by default.
 */
package com.valraro.tfkplayer.exo

data class TFKExoMediaType(
    val isDynamic: Boolean = false,
    val isLive: Boolean = false,
    val isSeekable: Boolean = false,
)
