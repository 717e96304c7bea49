/*
 * Wraps a player from PlayerFactory.createPlayer, built from the given context, config and a true
 * flag, in a PlayerProxy.
 */
package com.bitmovin.player.ads

import android.content.Context

import com.bitmovin.player.api.PlayerConfig

object PlayerFactory3 {
    @JvmStatic
    fun create(context: Context, playerConfig: PlayerConfig): PlayerProxy {
        return PlayerProxy(PlayerFactory.createPlayer((context), playerConfig, true))
    }
}
