/*
 * Stateless helpers for offline downloads: they build content-scoped ids, format stream keys as
 * track keys, create a placeholder option config and a Handler for a HandlerThread, and map
 * integer download state codes to OfflineOptionEntryState.
 */
package com.bitmovin.player.offlinedownload

import android.os.Handler
import android.os.HandlerThread
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.download2.OfflineContentPaths
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline2.OfflineContentConfig
import com.bitmovin.player.offline2.OfflineOptionGroups
import com.bitmovin.player.offline2.ThumbnailOfflineEntry
import com.bitmovin.player.offline2.VideoOptionEntry
import java.util.UUID

internal object OfflineUtils {
    fun createUniqueId(
        path: String,
        offlineContent: OfflineContent
    ): String {
        return prefixWithContentId(path, offlineContent)
    }

    private fun formatTrackKey(id: StreamKey): String {
        return "${id.periodIndex}:${id.groupIndex}:${id.trackIndex}"
    }

    fun createTrackKey(id: StreamKey): String {
        return formatTrackKey(id)
    }

    private fun prefixWithContentId(
        path: String,
        offlineContent: OfflineContent
    ): String {
        // No separator is added here, so getUniqueId("thumb") yields contentPath directly followed
        // by thumb.
        return OfflineContentPaths.contentPath(offlineContent) +
                        path
    }

    fun createPlaceholderEntry(
        state: OfflineOptionEntryState,
        thumbnailOfflineEntry: ThumbnailOfflineEntry?
    ): OfflineContentConfig {
        // A random UUID id makes each placeholder distinct. The -1, null and -1f values and
        // StreamKey(0, 0, 0) fill every field except the given state.
        val videoOptionEntry = VideoOptionEntry(
            UUID.randomUUID().toString(),
            -1,
            null,
            null,
            null,
            -1,
            -1,
            -1f,
            StreamKey(0, 0, 0),
            state
        )

        // Holds one video entry, two empty lists and the optional thumbnail entry.
        return OfflineOptionGroups(
            listOf(videoOptionEntry),
            emptyList(),
            emptyList(),
            thumbnailOfflineEntry
        )
    }

    /**
     * Reads only the first video option; an empty videoOptions list throws
     * IndexOutOfBoundsException.
     */
    fun getVideoAction(offlineContentOptions: OfflineContentOptions) = offlineContentOptions.videoOptions[0].action

    // Maps download state codes to offline option entry states
    fun toOfflineState(state: Int): OfflineOptionEntryState = when (state) {
        // Codes 0 and 7 both map to Suspended. Any code not listed, such as 6, falls back to
        // NotDownloaded.
        0, 7 -> OfflineOptionEntryState.Suspended
        1 -> OfflineOptionEntryState.NotDownloaded
        2 -> OfflineOptionEntryState.Downloading
        5 -> OfflineOptionEntryState.Deleting
        3 -> OfflineOptionEntryState.Downloaded
        4 -> OfflineOptionEntryState.Failed
        else -> OfflineOptionEntryState.NotDownloaded
    }

    fun mapDownloadState(previousState: OfflineOptionEntryState, state: Int)
            : OfflineOptionEntryState = when {
        // Example: Failed with code 0 stays Failed, while Downloading with code 0 becomes
        // Suspended.
        previousState == OfflineOptionEntryState.Failed && state == 0 ->
            OfflineOptionEntryState.Failed
        else -> toOfflineState(state)
    }

    fun createHandler(handlerThread: HandlerThread): Handler {
        // The handler uses the thread's looper, so the thread must already be started, as
        // BaseOfflineDownload does before calling this.
        return Handler(handlerThread.looper)
    }
}
