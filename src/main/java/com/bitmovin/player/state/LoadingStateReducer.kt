/*
 * Sets the source loading state to the one in the action, whatever the current state is.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.source.LoadingState

internal class LoadingStateReducer(private val action: PlayerEvent2.SourceLoadingStateAction) : (LoadingState) -> LoadingState {
    override fun invoke(it: LoadingState): LoadingState {
        return action.loadingState
    }
}
