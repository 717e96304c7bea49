package com.bitmovin.player.di2;

import android.content.Context;

import com.bitmovin.player.util.ComponentFactory;

/**
 * Builds an ih.b_2 from a ComponentFactory and an Android Context through FollowAuthorComponent.
 */
public final class ContextFactory implements eq.b_2<ih.b_2> {

    private final pr.a_2<ComponentFactory> componentFactoryProvider;

    private final pr.a_2<Context> contextProvider;

    public ContextFactory(pr.a_2<ComponentFactory> componentFactoryProvider, pr.a_2<Context> contextProvider) {
        this.componentFactoryProvider = componentFactoryProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(pr.a_2<ComponentFactory> componentFactoryProvider, pr.a_2<Context> contextProvider) {
        return new ContextFactory(componentFactoryProvider, contextProvider);
    }

    /**
     * The arguments are passed in this order, componentFactory first and context second.
     */
    public static ih.b_2 combine(ComponentFactory componentFactory, Context context) {
        return eq.d_2.d(FollowAuthorComponent.INSTANCE.provide(componentFactory, context));
    }

    @Override
    public ih.b_2 get() {
        // The ComponentFactory is fetched before the Context, each once per invocation.
        return combine(this.componentFactoryProvider.get(), this.contextProvider.get());
    }
}
