/*
 * A Dagger factory that builds a new SeekController on every get() call from the
 * PlaybackStateHolder its single provider yields; newInstance builds one without any provider.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.state.PlaybackStateHolder;

public final class StreamTimelineFactory implements dagger.internal.Factory<SeekController> {
    /**
     * Holds the PlaybackStateHolder provider.
     */
    private final javax.inject.Provider<PlaybackStateHolder> configProvider;

    public StreamTimelineFactory(javax.inject.Provider<PlaybackStateHolder> stateHolderProvider) {
        this.configProvider = stateHolderProvider;
    }

    public static StreamTimelineFactory create(javax.inject.Provider<PlaybackStateHolder> stateHolderProvider) {
        return new StreamTimelineFactory(stateHolderProvider);
    }

    public static SeekController newInstance(PlaybackStateHolder playbackStateHolder) {
        return new SeekController(playbackStateHolder);
    }

    @Override
    public SeekController get() {
        return newInstance(this.configProvider.get());
    }
}
