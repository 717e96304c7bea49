/*
 * Observable state changed by applying a function to its value.
 */
package com.bitmovin.player.state;

public interface MutableStateObservable<T> extends StateObservable<T> {
    void update(kotlin.jvm.functions.Function1<? super T, ? extends T> action);
}
