// Stand-in for the player SDK's public API (not served): one ad of a break.
package com.bitmovin.player.api.advertising

interface Ad {
    val id: String?
    val isLinear: Boolean
    val width: Int
    val height: Int
    val clickThroughUrl: String?
}
