// Stand-in for the player SDK's public API (not served): a track with an id and label.
package com.bitmovin.player.api.media

interface Track {
    val id: String
    val label: String?
    val url: String?
    val isDefault: Boolean
}
