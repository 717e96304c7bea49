@file:JvmName("SourceKeyMatchKt")

package com.bitmovin.player.source

/**
 * A null key never matches; each key kind is compared only with its own field.
 */
internal infix fun CombinedPeriodId.matchesKey(key: SourceKey?): Boolean {
    return if (key is SourceKey.Playlist) {
        this.playlist == key
    } else if (key is SourceKey.Source) {
        this.source == key
    } else {
        false
    }
}

/**
 * The same match with both sides as arguments, as some callers write it.
 */
@JvmName("matchesKeyOf")
internal fun matchesKey(periodId: CombinedPeriodId, key: SourceKey?): Boolean = periodId matchesKey key
