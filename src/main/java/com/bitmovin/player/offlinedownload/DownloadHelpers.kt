/*
 * Works out the weight each download carries in the averaged progress, and wraps construction of
 * the tracker, the handler thread and the handler in plain functions that a caller can replace or
 * stub.
 */
package com.bitmovin.player.offlinedownload

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.bitmovin.player.download2.OfflineStreamKey
import com.bitmovin.player.util.ManifestMimeType
import com.bitmovin.player.offline.BitmovinDownloadManager

/**
 * Weight of this download when averaging the overall progress.
 */
fun Download.getDownloadPriority() = when {
    // A WebVtt subtitle request (request.h) weighs 1. Otherwise the first stream key's trackIndex
    // maps 2 to 10, 1 to 4 and 3 to 1. Any other index, no key, or a key that is not an
    // OfflineStreamKey falls back to 5.
    request.h == ManifestMimeType.SubtitleMimeType.WebVtt.mimeType -> 1
    else -> (request.streamKeys.firstOrNull() as? OfflineStreamKey)?.trackIndex?.let {
        when(it) {
            2 -> 10
            1 -> 4
            3 -> 1
            else -> null
        }
    } ?: 5
}

fun createProgressTracker(downloadManager: BitmovinDownloadManager, updateIntervalMs: Long)
    = DownloadProgressTracker(downloadManager, updateIntervalMs)

fun createHandlerThread(name: String) = HandlerThread(name)

fun createHandler(looper: Looper) = Handler(looper)
