package com.bitmovin.player.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeFactory {

    public static final CoroutineScope createMainScope(CoroutineDispatcher dispatchers, String name) {
        return buildScope(dispatchers, name);
    }

    /**
     * Each call builds a fresh context from the dispatcher and a new SupervisorJob. A CoroutineName is added
     * only when name is non-null.
     */
    private static final CoroutineScope buildScope(CoroutineDispatcher dispatchers, String name) {
        kotlin.coroutines.CoroutineContext context = dispatchers.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
        if (name != null) {
            context = context.plus(new CoroutineName(name));
        }

        return CoroutineScopeKt.CoroutineScope(context);
    }
}
