/*
 * Dagger factory for DefaultImpressionService. It holds eight providers and, on each get, pulls
 * one value from every provider and passes them to newInstance in constructor order, so each call
 * builds a new service. create is the static entry point that wraps the providers without
 * resolving any of them.
 */
package com.bitmovin.player.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.HttpPoster;
import com.bitmovin.player.core.LicenseKey;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.Clock;
import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackSessionFactory implements dagger.internal.Factory<DefaultImpressionService> {
    /**
     * Field names do not match what the fields supply: each holds the provider passed in the same
     * position. For example, mediaProvider supplies the ScopeProvider and timelineProvider
     * supplies the Clock.
     */
    private final javax.inject.Provider<ScopeProvider> mediaProvider;
    private final javax.inject.Provider<PlaybackStateHolder> networkProvider;
    private final javax.inject.Provider<PlayerEventListener> loaderProvider;
    private final javax.inject.Provider<LicenseKey> eventProvider;
    private final javax.inject.Provider<ConfigService> contextProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<HttpPoster> configProvider;
    private final javax.inject.Provider<Clock> timelineProvider;

    /**
     * The argument order must match create and the field assignments. For instance provider2
     * becomes networkProvider, which supplies the PlaybackStateHolder.
     */
    public PlaybackSessionFactory(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlaybackStateHolder> provider2, javax.inject.Provider<PlayerEventListener> provider3, javax.inject.Provider<LicenseKey> provider4, javax.inject.Provider<ConfigService> provider5, javax.inject.Provider<SharedPreferences> provider6, javax.inject.Provider<HttpPoster> provider7, javax.inject.Provider<Clock> provider8) {
        this.mediaProvider = provider;
        this.networkProvider = provider2;
        this.loaderProvider = provider3;
        this.eventProvider = provider4;
        this.contextProvider = provider5;
        this.preferencesProvider = provider6;
        this.configProvider = provider7;
        this.timelineProvider = provider8;
    }

    @Override
    public DefaultImpressionService get() {
        // Providers are queried in field order at call time, so values are resolved per call
        // rather than captured when the factory is built.
        return newInstance(this.mediaProvider.get(), this.networkProvider.get(), this.loaderProvider.get(), this.eventProvider.get(), this.contextProvider.get(), this.preferencesProvider.get(), this.configProvider.get(), this.timelineProvider.get());
    }

    public static PlaybackSessionFactory create(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlaybackStateHolder> provider2, javax.inject.Provider<PlayerEventListener> provider3, javax.inject.Provider<LicenseKey> provider4, javax.inject.Provider<ConfigService> provider5, javax.inject.Provider<SharedPreferences> provider6, javax.inject.Provider<HttpPoster> provider7, javax.inject.Provider<Clock> provider8) {
        // Constructs the factory only; no provider is queried until get is called.
        return new PlaybackSessionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Usable without providers: it takes already resolved dependencies in the order get passes
     * them and hands them straight to the DefaultImpressionService constructor.
     */
    public static DefaultImpressionService newInstance(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, LicenseKey licenseKey, ConfigService configService, SharedPreferences sharedPreferences, HttpPoster httpPoster, Clock clock) {
        return new DefaultImpressionService(scopeProvider, playbackStateHolder, playerEventListener, licenseKey, configService, sharedPreferences, httpPoster, clock);
    }
}
