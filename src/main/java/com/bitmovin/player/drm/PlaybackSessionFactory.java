/*
 * Dagger factory that builds a new CacheProvider2 on every get() from five dependencies: a String,
 * a ScopeProvider, a ConfigStateHolder, a SourceEventListener and a PlayerEngine. get() resolves
 * each provider in turn and passes the results to the static combine, which calls the
 * CacheProvider2 constructor directly with no null check.
 */
package com.bitmovin.player.drm;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackSessionFactory implements dagger.internal.Factory<CacheProvider2> {

    /**
     * A bare String type carries no meaning of its own. The binding that supplies this provider
     * decides which value arrives.
     */
    private final javax.inject.Provider<String> stringProvider;

    private final javax.inject.Provider<ScopeProvider> scopeProviderProvider;

    private final javax.inject.Provider<ConfigStateHolder> configStateHolderProvider;

    private final javax.inject.Provider<SourceEventListener> sourceEventListenerProvider;

    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public PlaybackSessionFactory(javax.inject.Provider<String> stringProvider, javax.inject.Provider<ScopeProvider> scopeProviderProvider, javax.inject.Provider<ConfigStateHolder> configStateHolderProvider, javax.inject.Provider<SourceEventListener> sourceEventListenerProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.stringProvider = stringProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.configStateHolderProvider = configStateHolderProvider;
        this.sourceEventListenerProvider = sourceEventListenerProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static PlaybackSessionFactory create(javax.inject.Provider<String> stringProvider, javax.inject.Provider<ScopeProvider> scopeProviderProvider, javax.inject.Provider<ConfigStateHolder> configStateHolderProvider, javax.inject.Provider<SourceEventListener> sourceEventListenerProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new PlaybackSessionFactory(stringProvider, scopeProviderProvider, configStateHolderProvider, sourceEventListenerProvider, playerEngineProvider);
    }

    public static CacheProvider2 combine(String str, ScopeProvider scopeProvider, ConfigStateHolder configStateHolder, SourceEventListener sourceEventListener, PlayerEngine playerEngine) {
        // The arguments reach the constructor in parameter order. Only the String could be
        // misplaced without a type error, since each of the other four has its own distinct type.
        return new CacheProvider2(str, scopeProvider, configStateHolder, sourceEventListener, playerEngine);
    }

    @Override
    public CacheProvider2 get() {
        // Providers are resolved left to right in constructor order. If any get() throws, no
        // CacheProvider2 is built.
        return combine(this.stringProvider.get(), this.scopeProviderProvider.get(), this.configStateHolderProvider.get(), this.sourceEventListenerProvider.get(), this.playerEngineProvider.get());
    }
}
