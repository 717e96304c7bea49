package com.bitmovin.player.time;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * get() builds a new ExoPlayerSourceTimelineListener from the URL string, the config holder and
 * the engine, in that order. One static create wraps providers and the other constructs directly.
 */
public final class ManifestSourceFactory implements eq.b_2<ExoPlayerSourceTimelineListener> {
    private final pr.a_2<String> urlProvider;
    private final pr.a_2<ConfigStateHolder> settingsProvider;
    private final pr.a_2<PlayerEngine> sessionProvider;

    public ManifestSourceFactory(pr.a_2<String> urlProvider, pr.a_2<ConfigStateHolder> settingsProvider, pr.a_2<PlayerEngine> sessionProvider) {
        this.urlProvider = urlProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ExoPlayerSourceTimelineListener get() {
        return create(this.urlProvider.get(), this.settingsProvider.get(), this.sessionProvider.get());
    }

    public static ManifestSourceFactory create(pr.a_2<String> urlProvider, pr.a_2<ConfigStateHolder> settingsProvider, pr.a_2<PlayerEngine> sessionProvider) {
        return new ManifestSourceFactory(urlProvider, settingsProvider, sessionProvider);
    }

    public static ExoPlayerSourceTimelineListener create(String str, ConfigStateHolder configStateHolder, PlayerEngine playerEngine) {
        return new ExoPlayerSourceTimelineListener(str, configStateHolder, playerEngine);
    }
}
