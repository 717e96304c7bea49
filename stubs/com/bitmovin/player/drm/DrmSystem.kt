// Stand-in for an internal of the player SDK (not in the tree): the DRM systems a cast receiver knows.
package com.bitmovin.player.drm

import kotlinx.serialization.Serializable

@Serializable
enum class DrmSystem { Widevine, Clearkey, Playready }
