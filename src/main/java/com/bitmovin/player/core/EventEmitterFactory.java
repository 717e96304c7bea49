/*
 * Supplies PlaylistController instances to Dagger from six providers. The instance-taking create
 * overload does the construction, and get() only resolves the providers and delegates to it, so
 * each call yields a new controller. The provider-taking create overload builds only the factory
 * itself.
 */
package com.bitmovin.player.core;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.trackselection.CodecParametersAdjuster;
import com.bitmovin.player.trackselection.CodecTrackSelector;

public final class EventEmitterFactory implements dagger.internal.Factory<PlaylistController> {
    /**
     * Field names do not follow the types they supply: analyticsProvider yields the PlayerEngine,
     * coreProvider the CodecTrackSelector and listenerProvider the CodecParametersAdjuster.
     */
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CodecTrackSelector> coreProvider;
    private final javax.inject.Provider<CodecParametersAdjuster> listenerProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<SourceRegistry> registryProvider;

    /**
     * Parameter order differs from field order. get() and both create overloads repeat this
     * parameter order, so reordering parameters means updating all of them.
     */
    public EventEmitterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<SourceRegistry> registryProvider, javax.inject.Provider<CodecTrackSelector> coreProvider, javax.inject.Provider<CodecParametersAdjuster> listenerProvider, javax.inject.Provider<PlayerEngine> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.registryProvider = registryProvider;
        this.coreProvider = coreProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PlaylistController get() {
        // Providers are queried in constructor order. No null check is done, so a null from any
        // provider goes straight into the PlaylistController constructor.
        return create(this.contextProvider.get(), this.configProvider.get(), this.registryProvider.get(), this.coreProvider.get(), this.listenerProvider.get(), this.analyticsProvider.get());
    }

    public static EventEmitterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<SourceRegistry> registryProvider, javax.inject.Provider<CodecTrackSelector> coreProvider, javax.inject.Provider<CodecParametersAdjuster> listenerProvider, javax.inject.Provider<PlayerEngine> analyticsProvider) {
        return new EventEmitterFactory(contextProvider, configProvider, registryProvider, coreProvider, listenerProvider, analyticsProvider);
    }

    public static PlaylistController create(Context context, PlayerConfig playerConfig, SourceRegistry sourceRegistry, CodecTrackSelector codecTrackSelector, CodecParametersAdjuster codecParametersAdjuster, PlayerEngine playerEngine) {
        return new PlaylistController(context, playerConfig, sourceRegistry, codecTrackSelector, codecParametersAdjuster, playerEngine);
    }
}
