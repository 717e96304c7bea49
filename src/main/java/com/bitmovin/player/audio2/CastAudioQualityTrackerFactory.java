/*
 * Builds CastAudioQualityTracker instances for dependency injection. get reads the three fields
 * and passes their values to the static create, which constructs the tracker. The other static
 * create wraps the holders in a new factory.
 */
package com.bitmovin.player.audio2;

import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastAudioQualityTrackerFactory implements b_2<CastAudioQualityTracker> {
    /**
     * Supplies the CastMessagingService.
     */
    private final a_2<CastMessagingService> contextProvider;

    /**
     * Supplies the PlayerEventListener used as the event emitter.
     */
    private final a_2<PlayerEventListener> eventProvider;

    /**
     * Supplies the SourceRegistry.
     */
    private final a_2<SourceRegistry> configProvider;

    public CastAudioQualityTrackerFactory(a_2<CastMessagingService> contextProvider,
            a_2<PlayerEventListener> eventProvider, a_2<SourceRegistry> configProvider) {
        this.contextProvider = contextProvider;
        this.eventProvider = eventProvider;
        this.configProvider = configProvider;
    }

    @Override
    public CastAudioQualityTracker get() {
        // Order matches the tracker constructor: cast service, listener, registry. Each call
        // builds a new tracker, which subscribes during construction.
        return create(contextProvider.get(), eventProvider.get(), configProvider.get());
    }

    public static CastAudioQualityTrackerFactory create(a_2<CastMessagingService> contextProvider,
            a_2<PlayerEventListener> eventProvider, a_2<SourceRegistry> configProvider) {
        return new CastAudioQualityTrackerFactory(contextProvider, eventProvider, configProvider);
    }

    public static CastAudioQualityTracker create(CastMessagingService cast, PlayerEventListener eventEmitter,
            SourceRegistry sources) {
        return new CastAudioQualityTracker(cast, eventEmitter, sources);
    }
}
