package com.bitmovin.player.quality;

import com.bitmovin.player.core.ConfigService;

/**
 * Each get() resolves the ConfigService provider and returns a new PlaybackConfigTrackFilter;
 * nothing is cached between calls.
 */
public final class ControllerFactory implements eq.b_2<PlaybackConfigTrackFilter> {
    private final pr.a_2<ConfigService> config;

    public ControllerFactory(pr.a_2<ConfigService> config) {
        this.config = config;
    }

    @Override
    public PlaybackConfigTrackFilter get() {
        return create(config.get());
    }

    public static ControllerFactory create(pr.a_2<ConfigService> config) {
        return new ControllerFactory(config);
    }

    public static PlaybackConfigTrackFilter create(ConfigService config) {
        return new PlaybackConfigTrackFilter(config);
    }
}
