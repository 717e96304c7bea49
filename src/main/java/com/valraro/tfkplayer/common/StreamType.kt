package com.valraro.tfkplayer.common

/** Stream format, told by the extension [value] found in the url (see PlayerHelper.detectStreamType). */
enum class StreamType(val value: String) {
    SS("ism"),
    DASH("mpd"),
    HLS("m3u8"),
    DEFAULT(""),
}
