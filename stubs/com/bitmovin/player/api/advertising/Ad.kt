// Stand-in for the player SDK's public API (not served): one ad of a break.
package com.bitmovin.player.api.advertising

interface Ad {
    val id: String?
    val isLinear: Boolean
    val width: Int
    val height: Int
    val clickThroughUrl: String?
    val mediaFileUrl: String?
    val data: AdData?
}

// A linear ad: it interrupts the content for its duration.
interface LinearAd : Ad {
    val duration: Double
    val skippableAfter: Double?
}

// An overlay ad: shown over the playing content.
interface OverlayAd : Ad
