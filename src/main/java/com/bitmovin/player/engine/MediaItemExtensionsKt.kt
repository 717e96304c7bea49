/*
 * Reads a media item's source ID, which must be stored as a String tag.
 */
package com.bitmovin.player.engine

import com.google.android.exoplayer2.MediaItem

internal fun MediaItem.getSourceId(): String {
    val sourceTag = this.localConfiguration?.tag
    return if (sourceTag is String) {
        sourceTag
    } else {
        throw NullPointerException("MediaItem has no source ID attached as a tag")
    }
}
