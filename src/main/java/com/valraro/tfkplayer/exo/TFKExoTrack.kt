/*
 * Enumerates three track kinds, each paired with a type string.
 */
package com.valraro.tfkplayer.exo

enum class TFKExoTrack(
    val type: String,
) {
    AUDIO("audio"),
    VIDEO("video"),
    /**
     * SUBTITLE's string is "text", unlike its name.
     */
    SUBTITLE("text"),
    ;
}
