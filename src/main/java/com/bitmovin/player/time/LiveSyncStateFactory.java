package com.bitmovin.player.time;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * firstProvider and secondProvider share a type, so swapping them still compiles. The first
 * becomes the third constructor argument and the second the fourth.
 */
public final class LiveSyncStateFactory implements eq.b_2<DefaultPlaybackTimeTranslator> {
    private final pr.a_2<ScopeProvider> timelineProvider;
    private final pr.a_2<PlaybackStateHolder> eventSource;
    private final pr.a_2<PlaybackTimeRange> firstProvider;
    private final pr.a_2<PlaybackTimeRange> secondProvider;

    /**
     * timelineProvider supplies the ScopeProvider and eventSource supplies the
     * PlaybackStateHolder.
     */
    public LiveSyncStateFactory(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventSource, pr.a_2<PlaybackTimeRange> firstProvider, pr.a_2<PlaybackTimeRange> secondProvider) {
        this.timelineProvider = timelineProvider;
        this.eventSource = eventSource;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DefaultPlaybackTimeTranslator get() {
        return create(this.timelineProvider.get(), this.eventSource.get(), this.firstProvider.get(), this.secondProvider.get());
    }

    public static LiveSyncStateFactory create(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventSource, pr.a_2<PlaybackTimeRange> firstProvider, pr.a_2<PlaybackTimeRange> secondProvider) {
        return new LiveSyncStateFactory(timelineProvider, eventSource, firstProvider, secondProvider);
    }

    public static DefaultPlaybackTimeTranslator create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlaybackTimeRange playbackTimeRange, PlaybackTimeRange playbackTimeRange2) {
        return new DefaultPlaybackTimeTranslator(scopeProvider, playbackStateHolder, playbackTimeRange, playbackTimeRange2);
    }
}
