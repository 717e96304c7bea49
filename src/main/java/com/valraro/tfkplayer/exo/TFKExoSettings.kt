/*
 * Gathers the options for one playback in an immutable data class: only url is required, and every
 * other setting has a default, so callers name just what they change.
 */
package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import java.util.Locale

/**
 * drm holds a function that produces a DrmSessionManager rather than a manager, so building these
 * settings creates no session; position defaults to -1 rather than 0.
 */
data class TFKExoSettings(
    val url: String,
    val cacheUri: String? = null,
    val offlineMediaSource: MediaSource? = null,
    val position: Long = -1,
    val loop: Boolean = false,
    val drm: (() -> DrmSessionManager)? = null,
    val adUrl: String? = null,
    val hideDefaultAdUIElements: Boolean = false,
    val subtitleUrl: String? = null,
    val startBitrate: Long? = null,
    val resizeMode: Int = 0,
    val userLocale: Locale = Locale.getDefault(),
    val imaSdkType: ImaSdkType = ImaSdkType.EXO,
    val imaDebugMode: Boolean = false,
    val loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null,
    val friendlyObstructions: List<AdOverlayInfo> = emptyList(),
    val addHttpSourceLogging: Boolean = false,
) {
    /**
     * Picks one of two IMA SDK integrations, with EXO as the default for imaSdkType.
     */
    enum class ImaSdkType {
        EXO,
        LEGACY
    }
}
