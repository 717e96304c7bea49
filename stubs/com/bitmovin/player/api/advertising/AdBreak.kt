// Stand-in for the player SDK's public API (not served): a break of ads at one position.
package com.bitmovin.player.api.advertising

interface AdBreak : AdBreakConfig {
    override val id: String
    val scheduleTime: Double
    val ads: List<Ad>
}
