package com.bitmovin.player.api.media.subtitle

/** Stand-in for the Bitmovin player API (not served): one subtitle cue. */
class Cue(val start: Double, val end: Double, val text: String?, val positionAnchor: Float? = null)
