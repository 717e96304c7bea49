package com.bitmovin.player.time;

import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Each get() builds a fresh SeekController from the current state holder.
 */
public final class StreamTimelineFactory implements eq.b_2<SeekController> {
    /**
     * Holds the PlaybackStateHolder provider, whatever the name suggests.
     */
    private final pr.a_2<PlaybackStateHolder> configProvider;

    public StreamTimelineFactory(pr.a_2<PlaybackStateHolder> stateHolderProvider) {
        this.configProvider = stateHolderProvider;
    }

    public static StreamTimelineFactory create(pr.a_2<PlaybackStateHolder> stateHolderProvider) {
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
