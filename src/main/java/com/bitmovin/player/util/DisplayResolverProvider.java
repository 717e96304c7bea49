/*
 * Dagger factory that turns an injected Context provider into a ContextDisplaySizeProvider. On
 * every call, get asks the provider for a Context and wraps it in a new
 * ContextDisplaySizeProvider.
 */
package com.bitmovin.player.util;

import android.content.Context;

public final class DisplayResolverProvider implements dagger.internal.Factory<ContextDisplaySizeProvider> {
    private final javax.inject.Provider<Context> contextProvider;
    
    public DisplayResolverProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextDisplaySizeProvider get() {
        return createResolver(this.contextProvider.get());
    }

    public static DisplayResolverProvider create(javax.inject.Provider<Context> contextProvider) {
        return new DisplayResolverProvider(contextProvider);
    }

    /**
     * Static path for callers that already hold a Context; get delegates here.
     */
    public static ContextDisplaySizeProvider createResolver(Context context) {
        return new ContextDisplaySizeProvider(context);
    }
}
