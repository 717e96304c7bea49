package com.bitmovin.player.api.media.thumbnail

/** Stand-in for the Bitmovin player API (not served): the url of the seek thumbnails. */
class ThumbnailTrack(val url: String)
