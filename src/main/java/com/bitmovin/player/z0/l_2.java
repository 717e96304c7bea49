/*
 * Kotlin suspend function seen from Java. It takes a URL string and completes with an n_2 through
 * the continuation.
 */
package com.bitmovin.player.z0;

public interface l_2 {
    Object a(String url, kotlin.coroutines.Continuation<? super n_2> continuation);
}
