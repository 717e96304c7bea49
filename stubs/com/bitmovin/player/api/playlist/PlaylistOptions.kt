// Stand-in for the player SDK's public API (not served): how a playlist plays.
package com.bitmovin.player.api.playlist

data class PlaylistOptions(val preloadAllSources: Boolean = false)
