package com.bitmovin.player.util;

import android.content.Context;

/**
 * Every get() resolves the Context from the provider at that moment and builds a new
 * ContextDisplaySizeProvider; nothing is cached.
 */
public final class DisplayResolverProvider implements eq.b_2<ContextDisplaySizeProvider> {
    private final pr.a_2<Context> contextProvider;
    
    public DisplayResolverProvider(pr.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextDisplaySizeProvider get() {
        return createResolver(this.contextProvider.get());
    }

    public static DisplayResolverProvider create(pr.a_2<Context> contextProvider) {
        return new DisplayResolverProvider(contextProvider);
    }

    /**
     * Static path that builds the resolver directly from a Context, with no provider instance
     * needed.
     */
    public static ContextDisplaySizeProvider createResolver(Context context) {
        return new ContextDisplaySizeProvider(context);
    }
}
