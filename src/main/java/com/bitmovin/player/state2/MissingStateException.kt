/*
 * Unchecked exception naming a state key class and an ID with no registered state; a null ID
 * prints as null.
 */
package com.bitmovin.player.state2

import com.bitmovin.player.state.StateKey
import kotlin.reflect.KClass

class MissingStateException(stateClass: KClass<out StateKey<*>>, id: String?) :
    RuntimeException("No state for ${stateClass.simpleName} with ID $id is registered.")
