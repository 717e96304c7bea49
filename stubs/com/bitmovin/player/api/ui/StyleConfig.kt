// Stand-in for the player SDK's public API (not served): the look of the player's own UI.
package com.bitmovin.player.api.ui

data class StyleConfig(
    var isUiEnabled: Boolean = true,
    var isHideFirstFrame: Boolean = false,
    var playerUiCss: String? = null,
    var supplementalPlayerUiCss: String? = null,
    var playerUiJs: String? = null,
    var scalingMode: ScalingMode = ScalingMode.Fit,
)
