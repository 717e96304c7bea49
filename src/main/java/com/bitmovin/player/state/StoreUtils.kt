package com.bitmovin.player.state

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal fun <T : StateKey<out Any?>> Map<StoreRegistration, StateKey<out Any?>>.find(
    stateClass: KClass<T>,
    storeId: String?
) : T? {
    // Exact class and id match; subclasses of stateClass are not found.
    val registration = StoreRegistration(stateClass, storeId)
    val state = this[registration]

    // Returns null instead of throwing when the stored state is not a T.
    return state as? T
}

internal fun ComponentRegistry.dispatchPlaybackAction(action: StoreActions) {
    // Does nothing when no PlaybackState with a null id is registered.
    getComponent(PlaybackState::class, null)?.dispatch(action)
}

internal fun ComponentRegistry.dispatchPlayerAction(action: ObservableState) {
    getComponent(NetworkCapabilities2::class, null)?.dispatch(action)
}

internal fun ComponentRegistry.dispatchSourceAction(action: PlayerEvent2) {
    val sourceId = action.sourceId
    // Routed by the action's sourceId; with no state for that id, the action is dropped.
    getComponent(SourceStore::class, sourceId)?.dispatch(action)
}

/**
 * The state of class [T] under [storeId], looked up by its class (throws MissingStateException when absent).
 */
internal inline fun <reified T : StateKey<*>> ComponentRegistry.createComponent(storeId: String?): T =
    createComponent(T::class, storeId)

/**
 * The state of class [T] under [storeId], or null.
 */
internal inline fun <reified T : StateKey<*>> ComponentRegistry.getComponent(storeId: String?): T? =
    getComponent(T::class, storeId)
