package com.bitmovin.player.api.advertising

/** Stand-in for the Bitmovin player API (not served): one scheduled ad break. */
class AdItem(val position: String = "pre", val tag: String = "", val sources: Array<AdSource>)
