package com.valraro.tfkplayer.exo

import bg.i0_2
import ee.y_2
import java.util.Locale

/**
 * Only url is required. userLocale is read from Locale.getDefault() when the settings are built,
 * so later locale changes are not seen.
 */
data class TFKExoSettings(
    val url: String,
    val cacheUri: String? = null,
    val offlineMediaSource: ef.a_2? = null,
    val position: Long = -1,
    val loop: Boolean = false,
    val drm: (() -> y_2)? = null,
    val adUrl: String? = null,
    val hideDefaultAdUIElements: Boolean = false,
    val subtitleUrl: String? = null,
    val startBitrate: Long? = null,
    val resizeMode: Int = 0,
    val userLocale: Locale = Locale.getDefault(),
    val imaSdkType: ImaSdkType = ImaSdkType.EXO,
    val imaDebugMode: Boolean = false,
    val loadErrorHandlingPolicy: i0_2? = null,
    val friendlyObstructions: List<ag.a_2> = emptyList(),
    val addHttpSourceLogging: Boolean = false,
) {
    enum class ImaSdkType {
        EXO,
        LEGACY
    }
}
