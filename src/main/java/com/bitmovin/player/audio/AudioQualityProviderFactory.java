/*
 * Dagger factory that builds a new RemoteSelectedAudioTrackProcessor on every get. The scope,
 * playback state holder and cast messaging service are pulled from their providers on each call
 * and forwarded unchanged to the static create. The provider-based create builds the factory, and
 * the instance-based create builds the processor without going through providers.
 */
package com.bitmovin.player.audio;

import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioQualityProviderFactory implements Factory<RemoteSelectedAudioTrackProcessor> {
    private final Provider<ScopeProvider> contextProvider;
    private final Provider<PlaybackStateHolder> playerProvider;
    /**
     * Provides the CastMessagingService, despite the field name.
     */
    private final Provider<CastMessagingService> adProvider;

    public AudioQualityProviderFactory(Provider<ScopeProvider> context, Provider<PlaybackStateHolder> player, Provider<CastMessagingService> ad) {
        this.contextProvider = context;
        this.playerProvider = player;
        this.adProvider = ad;
    }

    @Override
    public RemoteSelectedAudioTrackProcessor get() {
        ScopeProvider scopeProvider = this.contextProvider.get();
        PlaybackStateHolder playbackStateHolder = this.playerProvider.get();
        CastMessagingService castMessagingService = this.adProvider.get();
        // The order is scope, playback state, then messaging service, matching the processor
        // constructor; swapping two arguments of different types would not compile.
        return create(scopeProvider, playbackStateHolder, castMessagingService);
    }

    public static AudioQualityProviderFactory create(Provider<ScopeProvider> context, Provider<PlaybackStateHolder> player, Provider<CastMessagingService> ad) {
        return new AudioQualityProviderFactory(context, player, ad);
    }

    public static RemoteSelectedAudioTrackProcessor create(ScopeProvider context, PlaybackStateHolder player, CastMessagingService ad) {
        return new RemoteSelectedAudioTrackProcessor(context, player, ad);
    }
}
