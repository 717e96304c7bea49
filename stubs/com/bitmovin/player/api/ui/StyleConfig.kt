package com.bitmovin.player.api.ui

/** Stand-in for the Bitmovin player API (not served): whether the built-in UI and first frame show. */
class StyleConfig(val isUiEnabled: Boolean = true, val isHideFirstFrame: Boolean = false)
