package com.bitmovin.player.state;

import kotlin.reflect.KClass;

/**
 * Components are addressed by a key class together with a string id.
 */
public interface ComponentRegistry {
    void addCallback(Action callback);
    void bindComponent(KClass<? extends StateKey<?>> key, String id);
    <T extends StateKey<?>> T createComponent(KClass<T> key, String id);
    <T extends StateKey<?>> T getComponent(KClass<T> key, String id);
    void addComponent(StateKey<?> stateKey);

    /**
     * Hands the action to the state it is for (the callers' name for addCallback).
     */
    default void dispatch(Action action) {
        addCallback(action);
    }
}
