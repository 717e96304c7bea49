// Stand-in for the player SDK's public API (not served): one scheduled ad slot with its sources.
package com.bitmovin.player.api.advertising

class AdItem @JvmOverloads constructor(
    val tag: String = "pre",
    val sources: Array<@kotlinx.serialization.Contextual AdSource>,
    override val replaceContentDuration: Double? = null,
    // Seconds before its position at which the item starts loading.
    val preloadOffset: Double = 0.0,
) : AdConfig {
    // Where the item plays: "pre", "post", a time in seconds or a percentage of the content.
    val position: String get() = tag
}
