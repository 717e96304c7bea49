/*
 * Dagger factory that derives a PlaybackState from a PlayerConfig and a PlaylistConfig through
 * ChannelSettingsComponent.INSTANCE.providePlaybackState. Both configs are fetched from their
 * providers on every get() and passed to the static combine.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.state.PlaybackState;

public final class PlaylistFactory implements dagger.internal.Factory<PlaybackState> {

    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;

    private final javax.inject.Provider<PlaylistConfig> playlistConfigProvider;

    public PlaylistFactory(javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlaylistConfig> playlistConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    public static PlaylistFactory create(javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlaylistConfig> playlistConfigProvider) {
        return new PlaylistFactory(playerConfigProvider, playlistConfigProvider);
    }

    public static PlaybackState combine(PlayerConfig playerConfig, PlaylistConfig playlistConfig) {
        // checkNotNullFromProvides throws a NullPointerException when the component returns null,
        // so callers can rely on a non-null PlaybackState.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ChannelSettingsComponent.INSTANCE.providePlaybackState(playerConfig, playlistConfig));
    }

    @Override
    public PlaybackState get() {
        // PlayerConfig is resolved before PlaylistConfig because Java evaluates arguments left to
        // right.
        return combine(this.playerConfigProvider.get(), this.playlistConfigProvider.get());
    }
}
