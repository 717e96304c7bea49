/*
 * Names streaming source kinds, each paired with a file extension string.
 */
package com.valraro.tfkplayer.common

enum class TFKSource(val extension: String) {
    SS("ismv"),
    DASH("mpd"),
    HLS("m3u8"),
    DEFAULT("")
}
