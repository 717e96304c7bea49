// Stand-in for the player SDK's public API (not served): the IMA ad break configuration, break, data and UI elements.
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.vast.VastAdData

interface ImaAdTagConfig : AdTagConfig {
    val fallbackTags: Array<AdTag>
}

interface ImaAdBreakConfig : AdBreakConfig, ImaAdTagConfig

interface ImaAdBreak : AdBreak, ImaAdBreakConfig {
    val currentFallbackIndex: Int?
}

interface ImaAdData : VastAdData {
    val dealId: String?
    val traffickingParameters: String?
}

enum class ImaUiElement { AdAttribution, Countdown }
