// Stand-in for the player SDK's public API (not served): one scheduled ad slot with its sources.
package com.bitmovin.player.api.advertising

class AdItem @JvmOverloads constructor(
    val tag: String = "pre",
    val sources: Array<AdSource>,
    override val replaceContentDuration: Double? = null,
) : AdConfig
