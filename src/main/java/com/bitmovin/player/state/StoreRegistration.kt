/*
 * Key for the state map: a state class paired with an optional store id.
 */
package com.bitmovin.player.state

import kotlin.reflect.KClass

internal data class StoreRegistration(
    val stateClass: KClass<out StateKey<*>>,
    val storeId: String?
)
