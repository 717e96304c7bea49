/*
 * Unchecked exception naming the runtime class of the state key and the already-registered ID.
 */
package com.bitmovin.player.state2

import com.bitmovin.player.state.StateKey

class DuplicateStateException(state: StateKey<*>, id: String?) :
    RuntimeException("A state for ${state::class.simpleName} with ID $id is already registered.")
