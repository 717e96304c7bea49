/*
 * Supplies PlaybackConfigTrackFilter objects, each built from a ConfigService. get() resolves the
 * provider on every call and builds a new filter. The static create overloads either wrap a
 * provider in a new factory or build a filter directly.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.core.ConfigService;

public final class ControllerFactory implements dagger.internal.Factory<PlaybackConfigTrackFilter> {
    private final javax.inject.Provider<ConfigService> config;

    public ControllerFactory(javax.inject.Provider<ConfigService> config) {
        this.config = config;
    }

    @Override
    public PlaybackConfigTrackFilter get() {
        return create(config.get());
    }

    public static ControllerFactory create(javax.inject.Provider<ConfigService> config) {
        return new ControllerFactory(config);
    }

    public static PlaybackConfigTrackFilter create(ConfigService config) {
        return new PlaybackConfigTrackFilter(config);
    }
}
