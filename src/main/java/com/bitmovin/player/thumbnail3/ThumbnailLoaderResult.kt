/*
 * Outcome of a thumbnail load: either the raw bytes or a source warning to report.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.api.event.SourceEvent

internal sealed class ThumbnailLoaderResult {
    data class Success(val data: ByteArray) : ThumbnailLoaderResult() {
        /**
         * Data classes compare arrays by reference, so equality, hashCode and toString are based
         * on the byte content instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int = data.contentHashCode()

        override fun toString() = "Success(data=${data.contentToString()})"
    }

    data class Failure(val warning: SourceEvent.Warning) : ThumbnailLoaderResult()
}
