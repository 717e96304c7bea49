/*
 * Starts DRM license updates for downloaded content by posting a downloader, built from the
 * download's stream keys, onto an IO Handler. configure must run before any update starts, because
 * it sets the handler, the user agent and the error callback; otherwise an
 * UninitializedPropertyAccessException is thrown. setDrmUpdatesDisabled(true) turns both entry
 * points into no-ops. Downloader errors are mapped to error codes and forwarded to the configured
 * callback.
 */
package com.bitmovin.player.offline4

import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.offline.OfflineContent
import logging.Log
import java.io.IOException

internal class OfflineDrmUpdater {
    private lateinit var ioHandler: Handler
    private var userAgent: String? = null
    /**
     * Receives the content id, the mapped error code and the message arguments. It stays null
     * until configure.
     */
    private var errorCallback: ((contentId: String, errorCode: ErrorCode, args: Array<out String>) -> Unit)? = null
    private var drmUpdatesDisabled = false

    private val drmUpdateListener = object : OfflineDrmDownloader.Listener {
        override fun onFinished(contentId: String, renewed: Boolean) {
            Log.debug("Bitmovin", "Finished DRM update for $contentId")
        }

        override fun onError(contentId: String, exception: Exception) {
            // For example, an IOException with a null message becomes FileAccessDenied with args
            // [""], and any exception not listed becomes PlayerErrorCode.General with no args.
            val (errorCode, errorArgs) = when (exception) {
                is o_2.a_2 -> SourceErrorCode.DrmGeneral to arrayOf(exception.message ?: "")
                is IOException -> OfflineErrorCode.FileAccessDenied to arrayOf(exception.message ?: "")
                is UnsupportedDrmException -> SourceErrorCode.DrmUnsupported to arrayOf<String>()
                else -> PlayerErrorCode.General to arrayOf<String>()
            }
            // If configure was never called, the error surfaces as
            // UninitializedPropertyAccessException instead of being dropped.
            errorCallback?.invoke(contentId, errorCode, errorArgs)
            ?: throw UninitializedPropertyAccessException("errorCallback")
        }
    }

    fun startDrmUpdate(offlineContent: OfflineContent, download: Download) {
        if (drmUpdatesDisabled) {
            return
        }

        // Unlike onDownloadCompleted, this starts an update whatever the download's state.
        startDrmUpdateTask(offlineContent, download.request.streamKeys)
    }

    fun setDrmUpdatesDisabled(drmUpdatesDisabled: Boolean) {
        this.drmUpdatesDisabled = drmUpdatesDisabled
    }

    fun configure(
        ioHandler: Handler,
        userAgent: String,
        errorCallback: (contentId: String, errorCode: ErrorCode, args: Array<out String>) -> Unit,
    ) {
        this.ioHandler = ioHandler
        this.userAgent = userAgent
        this.errorCallback = errorCallback
    }

    fun onDownloadCompleted(offlineContent: OfflineContent, download: Download) {
        when {
            drmUpdatesDisabled -> return
            // Only a download whose state equals 3 starts an update; every other state is ignored.
            download.state == 3 -> startDrmUpdateTask(offlineContent, download.request.streamKeys)
        }
    }

    private fun startDrmUpdateTask(
        content: OfflineContent,
        list: List<StreamKey>,
    ) {
        val userAgent = userAgent ?: throw UninitializedPropertyAccessException("userAgent")
        val downloader = OfflineMediaUtils.createDrmDownloader(content, userAgent, list)
        downloader.setListener(drmUpdateListener)

        // post returns at once; completion and errors arrive later through drmUpdateListener.
        ioHandler.post(downloader)
    }
}
