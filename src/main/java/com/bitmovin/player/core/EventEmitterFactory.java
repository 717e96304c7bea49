package com.bitmovin.player.core;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.trackselection.CodecParametersAdjuster;
import com.bitmovin.player.trackselection.CodecTrackSelector;

/**
 * Produces a PlaylistController, not an event emitter, and builds a new one on each get().
 */
public final class EventEmitterFactory implements eq.b_2<PlaylistController> {
    /**
     * Field names don't follow their types: analyticsProvider gives the PlayerEngine, coreProvider
     * the CodecTrackSelector, and listenerProvider the CodecParametersAdjuster.
     */
    private final pr.a_2<PlayerEngine> analyticsProvider;
    private final pr.a_2<Context> contextProvider;
    private final pr.a_2<CodecTrackSelector> coreProvider;
    private final pr.a_2<CodecParametersAdjuster> listenerProvider;
    private final pr.a_2<PlayerConfig> configProvider;
    private final pr.a_2<SourceRegistry> registryProvider;

    /**
     * The constructor, get() and both create methods share this order: context, config, registry,
     * track selector, parameters adjuster, engine.
     */
    public EventEmitterFactory(pr.a_2<Context> contextProvider, pr.a_2<PlayerConfig> configProvider, pr.a_2<SourceRegistry> registryProvider, pr.a_2<CodecTrackSelector> coreProvider, pr.a_2<CodecParametersAdjuster> listenerProvider, pr.a_2<PlayerEngine> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.registryProvider = registryProvider;
        this.coreProvider = coreProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PlaylistController get() {
        return create(this.contextProvider.get(), this.configProvider.get(), this.registryProvider.get(), this.coreProvider.get(), this.listenerProvider.get(), this.analyticsProvider.get());
    }

    public static EventEmitterFactory create(pr.a_2<Context> contextProvider, pr.a_2<PlayerConfig> configProvider, pr.a_2<SourceRegistry> registryProvider, pr.a_2<CodecTrackSelector> coreProvider, pr.a_2<CodecParametersAdjuster> listenerProvider, pr.a_2<PlayerEngine> analyticsProvider) {
        return new EventEmitterFactory(contextProvider, configProvider, registryProvider, coreProvider, listenerProvider, analyticsProvider);
    }

    public static PlaylistController create(Context context, PlayerConfig playerConfig, SourceRegistry sourceRegistry, CodecTrackSelector codecTrackSelector, CodecParametersAdjuster codecParametersAdjuster, PlayerEngine playerEngine) {
        return new PlaylistController(context, playerConfig, sourceRegistry, codecTrackSelector, codecParametersAdjuster, playerEngine);
    }
}
