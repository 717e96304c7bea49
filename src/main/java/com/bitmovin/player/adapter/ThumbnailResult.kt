/*
 * Outcome of a thumbnail lookup: Success may hold null, Failure holds a message.
 */
package com.bitmovin.player.adapter

import com.bitmovin.player.api.media.thumbnail.Thumbnail

sealed class ThumbnailResult {
    data class Success(
        val thumbnail: Thumbnail?
    ): ThumbnailResult()
    data class Failure(
        val message: String
    ): ThumbnailResult()
}
