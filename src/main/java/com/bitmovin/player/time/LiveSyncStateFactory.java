/*
 * Dagger factory for DefaultPlaybackTimeTranslator. Each get() reads a ScopeProvider, a
 * PlaybackStateHolder and two PlaybackTimeRange values from the stored providers and builds a new
 * translator through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class LiveSyncStateFactory implements dagger.internal.Factory<DefaultPlaybackTimeTranslator> {
    private final javax.inject.Provider<ScopeProvider> timelineProvider;
    private final javax.inject.Provider<PlaybackStateHolder> eventSource;
    /**
     * firstProvider and secondProvider share the type PlaybackTimeRange, so swapping them would
     * still compile. firstProvider must feed the third constructor argument and secondProvider the
     * fourth.
     */
    private final javax.inject.Provider<PlaybackTimeRange> firstProvider;
    private final javax.inject.Provider<PlaybackTimeRange> secondProvider;

    public LiveSyncStateFactory(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventSource, javax.inject.Provider<PlaybackTimeRange> firstProvider, javax.inject.Provider<PlaybackTimeRange> secondProvider) {
        this.timelineProvider = timelineProvider;
        this.eventSource = eventSource;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DefaultPlaybackTimeTranslator get() {
        // The providers are read in constructor-argument order: scope, playback state, first
        // range, second range.
        return create(this.timelineProvider.get(), this.eventSource.get(), this.firstProvider.get(), this.secondProvider.get());
    }

    /**
     * Only stores the providers; nothing is fetched until get().
     */
    public static LiveSyncStateFactory create(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventSource, javax.inject.Provider<PlaybackTimeRange> firstProvider, javax.inject.Provider<PlaybackTimeRange> secondProvider) {
        return new LiveSyncStateFactory(timelineProvider, eventSource, firstProvider, secondProvider);
    }

    /**
     * Builds from ready instances, with the two ranges passed in the same order as the
     * translator's constructor.
     */
    public static DefaultPlaybackTimeTranslator create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlaybackTimeRange playbackTimeRange, PlaybackTimeRange playbackTimeRange2) {
        return new DefaultPlaybackTimeTranslator(scopeProvider, playbackStateHolder, playbackTimeRange, playbackTimeRange2);
    }
}
