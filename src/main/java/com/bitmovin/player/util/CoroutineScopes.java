/*
 * Exposes three coroutine dispatchers through getters named job, main scope and default scope.
 */
package com.bitmovin.player.util;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoroutineScopes {
    CoroutineDispatcher getJob();

    CoroutineDispatcher getMainScope();

    CoroutineDispatcher getDefaultScope();
}
