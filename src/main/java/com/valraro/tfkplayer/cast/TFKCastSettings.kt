/*
 * Value holder that pairs cast config data with a mutable playback position and compares, hashes
 * and prints them by both fields. Because data is fixed at null here, only position tells
 * instances apart, and null data hashes to 0.
 */
package com.valraro.tfkplayer.cast

import com.valraro.tfkchromecast.pojos.ChromecastConfigData as CastConfigData

class TFKCastSettings {
    val data: CastConfigData? = null
    var position: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TFKCastSettings) return false
        if (data != other.data) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String = "TFKCastSettings(data=$data, position=$position)"
}
