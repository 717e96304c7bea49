/*
 * Sets the remote duration to the action's value, null included, ignoring the old one.
 */
package com.bitmovin.player.state

internal class RemoteDurationReducer(private val action: PlayerEvent2.RemoteDurationAction) : (Double?) -> Double? {
    override fun invoke(it: Double?): Double? {
        return action.duration
    }
}
