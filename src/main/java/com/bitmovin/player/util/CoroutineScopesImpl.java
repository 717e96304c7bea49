/*
 * Fixes three dispatchers once at construction from the kotlinx Dispatchers. getMainScope returns
 * the IO dispatcher, getDefaultScope returns the Default dispatcher, and getJob returns the Main
 * dispatcher.
 */
package com.bitmovin.player.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineScopesImpl implements CoroutineScopes {
    private final CoroutineDispatcher mainScope;
    private final CoroutineDispatcher defaultScope;
    private final MainCoroutineDispatcher job;

    /**
     * The Dispatchers values are shared singletons, so separate instances hand out the same
     * dispatcher objects.
     */
    public CoroutineScopesImpl() {
        this.mainScope = Dispatchers.getIO();
        this.defaultScope = Dispatchers.getDefault();
        this.job = Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getMainScope() {
        return this.mainScope;
    }

    @Override
    public CoroutineDispatcher getDefaultScope() {
        return this.defaultScope;
    }

    /**
     * Narrows the return type to MainCoroutineDispatcher; ScopeProviderImpl builds its scopes on
     * this value.
     */
    @Override
    public MainCoroutineDispatcher getJob() {
        return this.job;
    }
}
