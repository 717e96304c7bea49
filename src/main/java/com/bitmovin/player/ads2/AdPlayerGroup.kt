/*
 * Presents one AdPlayer per AdSourceType as a single AdPlayer. A scheduled item goes only to the
 * player for its current source type, while pause, play, release and skip reach every player, and
 * isAd is true when any player reports one.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdSourceType

internal class AdPlayerGroup(
    private val players: Map<AdSourceType, AdPlayer>
) : AdPlayer {
    override fun playScheduledItem(scheduledAdItem: AdBreakController) {
        // With no player registered for the type, nothing plays and an error is logged.
        players[AdLogging.getAdSourceType(scheduledAdItem)]?.playScheduledItem(scheduledAdItem)
            ?: logger.error("no ad player registered for ad type ${AdLogging.getAdSourceType(scheduledAdItem)}")
    }

    override val isAd: Boolean
        get() = players.values.any { it.isAd }

    override fun pause() {
        players.values.forEach { it.pause() }
    }

    override fun play() {
        players.values.forEach { it.play() }
    }

    override fun release() {
        players.values.forEach { it.release() }
    }

    override fun skip() {
        players.values.forEach { it.skip() }
    }

}
