/*
 * Carries one parsed image stream tag's address, bandwidth, codecs, resolution, name and language.
 */
package com.bitmovin.player.factory

import com.bitmovin.player.util.Resolution

internal data class ImageStreamInfo(
    val uri: String,
    val bandwidth: Int,
    val codecs: List<String>,
    val resolution: Resolution,
    val name: String?,
    val language: String?
)
