package com.bitmovin.player.drm;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Creates a new CacheProvider2 on every get(), so no instance is shared between callers through
 * this class.
 */
public final class PlaybackSessionFactory implements eq.b_2<CacheProvider2> {

    private final pr.a_2<String> stringProvider;

    private final pr.a_2<ScopeProvider> scopeProviderProvider;

    private final pr.a_2<ConfigStateHolder> configStateHolderProvider;

    private final pr.a_2<SourceEventListener> sourceEventListenerProvider;

    private final pr.a_2<PlayerEngine> playerEngineProvider;

    public PlaybackSessionFactory(pr.a_2<String> stringProvider, pr.a_2<ScopeProvider> scopeProviderProvider, pr.a_2<ConfigStateHolder> configStateHolderProvider, pr.a_2<SourceEventListener> sourceEventListenerProvider, pr.a_2<PlayerEngine> playerEngineProvider) {
        this.stringProvider = stringProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.configStateHolderProvider = configStateHolderProvider;
        this.sourceEventListenerProvider = sourceEventListenerProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static PlaybackSessionFactory create(pr.a_2<String> stringProvider, pr.a_2<ScopeProvider> scopeProviderProvider, pr.a_2<ConfigStateHolder> configStateHolderProvider, pr.a_2<SourceEventListener> sourceEventListenerProvider, pr.a_2<PlayerEngine> playerEngineProvider) {
        return new PlaybackSessionFactory(stringProvider, scopeProviderProvider, configStateHolderProvider, sourceEventListenerProvider, playerEngineProvider);
    }

    /**
     * Five positional arguments are passed to the constructor unchanged: the string, the scope
     * provider, the config state holder, the event listener and the engine. Reordering the
     * constructor parameters would change which value lands where.
     */
    public static CacheProvider2 combine(String str, ScopeProvider scopeProvider, ConfigStateHolder configStateHolder, SourceEventListener sourceEventListener, PlayerEngine playerEngine) {
        return new CacheProvider2(str, scopeProvider, configStateHolder, sourceEventListener, playerEngine);
    }

    @Override
    public CacheProvider2 get() {
        // Dependencies are fetched left to right in constructor order, one get() call each per
        // invocation.
        return combine(this.stringProvider.get(), this.scopeProviderProvider.get(), this.configStateHolderProvider.get(), this.sourceEventListenerProvider.get(), this.playerEngineProvider.get());
    }
}
