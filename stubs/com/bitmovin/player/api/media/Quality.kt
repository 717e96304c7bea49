// Stand-in for the player SDK's public API (not served): a rendition with an id, label, bitrate and codec.
package com.bitmovin.player.api.media

interface Quality {
    val id: String
    val label: String?
    val bitrate: Int
    val codec: String?
}
