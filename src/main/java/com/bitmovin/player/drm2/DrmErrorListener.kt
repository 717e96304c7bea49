/*
 * Logs each DRM session manager error and reports it to the source error listener, with a code
 * chosen by exception type: HTTP response failures, expired keys, or anything else.
 */
package com.bitmovin.player.drm2

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.factory2.SourceErrorListener

internal class DrmErrorListener(private val deficiencyService: SourceErrorListener) : DrmSessionEventListener {
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        LoggerHolder.getLogger().error("DRM Session error: ", error)
        when (error) {
            is HttpDataSource.InvalidResponseCodeException -> {
                // The HTTP status is passed as the extra detail, so 403 becomes "403".
                deficiencyService.reportError(
                        SourceErrorCode.DrmRequestFailed,
                        error,
                        error.responseCode.toString()
                )
            }
            is KeysExpiredException -> {
                deficiencyService.reportError(
                        SourceErrorCode.DrmKeyExpired,
                        error
                )
            }
            else -> {
                // Any other exception falls back to the general DRM code and passes its message,
                // or an empty string when the message is null.
                deficiencyService.reportError(
                        SourceErrorCode.DrmGeneral,
                        error,
                        error.message ?: ""
                )
            }
        }
    }
}
