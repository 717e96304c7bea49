// Stand-in for the player SDK's public API (not served): the sprite/thumbnail track of a source.
package com.bitmovin.player.api.media.thumbnail

data class ThumbnailTrack(val url: String)
