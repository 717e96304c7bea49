// Stand-in for internals of the player SDK (not in the tree): the custom data a cast receiver gets with the media: DRM, metadata and request options.
package com.bitmovin.player.casting.data.caf

import com.bitmovin.player.drm.DrmSystem
import kotlinx.serialization.Serializable

@Serializable
data class CafSourceOptions(val withCredentials: Boolean, val manifestWithCredentials: Boolean)

@Serializable
data class CafDrmConfig(
    val system: DrmSystem,
    val licenseUrl: String,
    val headers: Map<String, String>?,
    val withCredentials: Boolean,
)

@Serializable
data class MediaInfoCustomData(
    val drm: CafDrmConfig?,
    val metadata: Map<String, String>?,
    val options: CafSourceOptions,
)
