/*
 * Owns one CoroutineScopesImpl and builds each main scope on its getJob value, the Main
 * dispatcher. Every call yields a new scope with its own SupervisorJob.
 */
package com.bitmovin.player.util;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProviderImpl implements ScopeProvider {
    private final CoroutineScopes dispatchers;

    public ScopeProviderImpl() {
        this.dispatchers = new CoroutineScopesImpl();
    }

    @Override
    public CoroutineScopes getDispatchers() {
        return this.dispatchers;
    }

    @Override
    public CoroutineScope createMainScope(String name) {
        return ScopeFactory.createMainScope(this.getDispatchers().getJob(), name);
    }
}
