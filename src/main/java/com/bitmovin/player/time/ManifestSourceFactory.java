/*
 * Dagger factory for ExoPlayerSourceTimelineListener. Each get() reads a String, a
 * ConfigStateHolder and a PlayerEngine from the stored providers, in that order, and builds a new
 * listener through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.ConfigStateHolder;

public final class ManifestSourceFactory implements dagger.internal.Factory<ExoPlayerSourceTimelineListener> {
    /**
     * Supplies the String that becomes the listener's first constructor argument; settingsProvider
     * gives the ConfigStateHolder and sessionProvider the PlayerEngine.
     */
    private final javax.inject.Provider<String> urlProvider;
    private final javax.inject.Provider<ConfigStateHolder> settingsProvider;
    private final javax.inject.Provider<PlayerEngine> sessionProvider;

    public ManifestSourceFactory(javax.inject.Provider<String> urlProvider, javax.inject.Provider<ConfigStateHolder> settingsProvider, javax.inject.Provider<PlayerEngine> sessionProvider) {
        this.urlProvider = urlProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ExoPlayerSourceTimelineListener get() {
        return create(this.urlProvider.get(), this.settingsProvider.get(), this.sessionProvider.get());
    }

    /**
     * Stores the providers without reading them.
     */
    public static ManifestSourceFactory create(javax.inject.Provider<String> urlProvider, javax.inject.Provider<ConfigStateHolder> settingsProvider, javax.inject.Provider<PlayerEngine> sessionProvider) {
        return new ManifestSourceFactory(urlProvider, settingsProvider, sessionProvider);
    }

    /**
     * Builds from ready instances in the constructor's argument order.
     */
    public static ExoPlayerSourceTimelineListener create(String str, ConfigStateHolder configStateHolder, PlayerEngine playerEngine) {
        return new ExoPlayerSourceTimelineListener(str, configStateHolder, playerEngine);
    }
}
