package com.bitmovin.player.api.advertising

/** Stand-in for the Bitmovin player API (not served): one ad tag url. */
class AdSource(val type: AdSourceType, val tag: String)
