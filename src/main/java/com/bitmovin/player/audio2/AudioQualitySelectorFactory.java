/*
 * Builds AudioQualitySelector instances for dependency injection. Seven fields each supply one
 * constructor argument through get. get reads all seven and passes them to the static create,
 * which constructs the selector. The other static create only wraps the seven holders in a new
 * factory.
 */
package com.bitmovin.player.audio2;

import android.os.Handler;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.trackselection.CodecTrackSelector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioQualitySelectorFactory implements b_2<AudioQualitySelector> {
    /**
     * Supplies the PlayerEventListener used as the selector's event emitter.
     */
    private final a_2<PlayerEventListener> selectorProvider;

    /**
     * Supplies the SourceRegistry.
     */
    private final a_2<SourceRegistry> configProvider;

    /**
     * Supplies the ConfigService.
     */
    private final a_2<ConfigService> sessionProvider;

    /**
     * Supplies the PlayerEngine.
     */
    private final a_2<PlayerEngine> eventProvider;

    /**
     * Supplies the CodecTrackSelector.
     */
    private final a_2<CodecTrackSelector> paramsProvider;

    private final a_2<t_2.b_2> trackSelectionFactoryProvider;

    private final a_2<Handler> handlerProvider;

    public AudioQualitySelectorFactory(a_2<PlayerEventListener> selectorProvider,
            a_2<SourceRegistry> configProvider, a_2<ConfigService> sessionProvider,
            a_2<PlayerEngine> eventProvider, a_2<CodecTrackSelector> paramsProvider,
            a_2<t_2.b_2> trackSelectionFactoryProvider, a_2<Handler> handlerProvider) {
        this.selectorProvider = selectorProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.paramsProvider = paramsProvider;
        this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AudioQualitySelector get() {
        // Argument order must match the selector constructor: listener, registry, config, engine,
        // track selector, selection factory, handler. Each call constructs a new selector.
        return create(selectorProvider.get(), configProvider.get(), sessionProvider.get(), eventProvider.get(), paramsProvider.get(), trackSelectionFactoryProvider.get(), handlerProvider.get());
    }

    public static AudioQualitySelectorFactory create(a_2<PlayerEventListener> selectorProvider,
            a_2<SourceRegistry> configProvider, a_2<ConfigService> sessionProvider,
            a_2<PlayerEngine> eventProvider, a_2<CodecTrackSelector> paramsProvider,
            a_2<t_2.b_2> trackSelectionFactoryProvider, a_2<Handler> handlerProvider) {
        return new AudioQualitySelectorFactory(selectorProvider, configProvider, sessionProvider, eventProvider, paramsProvider, trackSelectionFactoryProvider, handlerProvider);
    }

    public static AudioQualitySelector create(PlayerEventListener eventEmitter, SourceRegistry sources,
            ConfigService playerConfig, PlayerEngine exoPlayer, CodecTrackSelector trackSelector,
            t_2.b_2 trackSelectionFactory, Handler eventHandler) {
        // The selector's constructor calls attach, so the returned instance is already attached.
        return new AudioQualitySelector(eventEmitter, sources, playerConfig, exoPlayer, trackSelector, trackSelectionFactory, eventHandler);
    }
}
