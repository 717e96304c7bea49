/*
 * Dagger factory for a Cast framework CastContext. get() resolves both dependencies and hands them
 * to the static combine, which other code can also call with instances it already holds.
 */
package com.bitmovin.player.di2;

import android.content.Context;

import com.bitmovin.player.util.ComponentFactory;

/**
 * Builds an com.google.android.gms.cast.framework.CastContext from a ComponentFactory and an Android Context through FollowAuthorComponent.
 */
public final class ContextFactory implements dagger.internal.Factory<com.google.android.gms.cast.framework.CastContext> {

    private final javax.inject.Provider<ComponentFactory> componentFactoryProvider;

    private final javax.inject.Provider<Context> contextProvider;

    public ContextFactory(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<Context> contextProvider) {
        this.componentFactoryProvider = componentFactoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<Context> contextProvider) {
        return new ContextFactory(componentFactoryProvider, contextProvider);
    }

    public static com.google.android.gms.cast.framework.CastContext combine(ComponentFactory componentFactory, Context context) {
        // A null from FollowAuthorComponent is not returned: checkNotNullFromProvides turns it
        // into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FollowAuthorComponent.INSTANCE.provide(componentFactory, context));
    }

    @Override
    public com.google.android.gms.cast.framework.CastContext get() {
        // Java evaluates arguments left to right, so the ComponentFactory is resolved before the
        // Context. Both are fetched again on each call, and no CastContext is kept between calls.
        return combine(this.componentFactoryProvider.get(), this.contextProvider.get());
    }
}
