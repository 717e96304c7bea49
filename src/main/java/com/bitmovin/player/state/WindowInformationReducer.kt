package com.bitmovin.player.state

import com.bitmovin.player.time.WindowInformation

internal class WindowInformationReducer(private val action: PlayerEvent2.WindowInformationAction) : (WindowInformation?) -> WindowInformation? {
    /**
     * Ignores the current value; null from the action clears the window information.
     */
    override fun invoke(it: WindowInformation?): WindowInformation? {
        return action.windowInformation
    }
}
