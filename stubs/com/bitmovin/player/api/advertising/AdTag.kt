// Stand-in for the player SDK's public API (not served): an ad tag url, the ad configurations that carry one and the break configuration.
package com.bitmovin.player.api.advertising

data class AdTag(val url: String, val type: AdTagType)

enum class AdTagType { Vast, Vmap, Unknown }

interface AdTagConfig : AdConfig {
    val tag: AdTag
}

interface AdBreakConfig : AdConfig {
    val id: String
    val position: String
    val skippableAfter: Double?
}
