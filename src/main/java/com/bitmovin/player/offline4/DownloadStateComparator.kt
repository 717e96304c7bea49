/*
 * Two download states count as one download when their offline content and track identifier both
 * match.
 */
package com.bitmovin.player.offline4

import com.bitmovin.player.offline.service.BitmovinDownloadState

internal object DownloadStateComparator {
    @JvmStatic
    fun BitmovinDownloadState.isSameDownload(other: BitmovinDownloadState): Boolean =
        offlineContent == other.offlineContent && trackIdentifier == other.trackIdentifier
}
