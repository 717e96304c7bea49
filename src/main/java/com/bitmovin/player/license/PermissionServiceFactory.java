/*
 * Dagger factory for DefaultLicensingService. It keeps six providers, and each get resolves all of
 * them and passes the values to newInstance in constructor order, so every call yields a new
 * service. create wraps the providers without querying them.
 */
package com.bitmovin.player.license;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.HttpPoster;
import com.bitmovin.player.core.LicenseKey;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory2.PlayerErrorListener;
import com.bitmovin.player.util.ScopeProvider;

public final class PermissionServiceFactory implements dagger.internal.Factory<DefaultLicensingService> {
    /**
     * As in the other factories, the names do not follow the types. Each field holds the provider
     * of the same position, for example permissionProvider supplies the PlayerErrorListener and
     * configProvider supplies the HttpPoster.
     */
    private final javax.inject.Provider<ScopeProvider> mediaProvider;
    private final javax.inject.Provider<PlayerEventListener> loaderProvider;
    private final javax.inject.Provider<LicenseKey> eventProvider;
    private final javax.inject.Provider<ConfigService> contextProvider;
    private final javax.inject.Provider<PlayerErrorListener> permissionProvider;
    private final javax.inject.Provider<HttpPoster> configProvider;

    public PermissionServiceFactory(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<LicenseKey> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerErrorListener> provider5, javax.inject.Provider<HttpPoster> provider6) {
        this.mediaProvider = provider;
        this.loaderProvider = provider2;
        this.eventProvider = provider3;
        this.contextProvider = provider4;
        this.permissionProvider = provider5;
        this.configProvider = provider6;
    }

    @Override
    public DefaultLicensingService get() {
        // Providers are resolved on each call in field order, never at construction time.
        return newInstance(this.mediaProvider.get(), this.loaderProvider.get(), this.eventProvider.get(), this.contextProvider.get(), this.permissionProvider.get(), this.configProvider.get());
    }

    public static PermissionServiceFactory create(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<LicenseKey> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerErrorListener> provider5, javax.inject.Provider<HttpPoster> provider6) {
        // Only builds the factory; the providers stay unqueried until get runs.
        return new PermissionServiceFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Takes already resolved dependencies in the same order get passes them, so tests or manual
     * wiring can skip the providers.
     */
    public static DefaultLicensingService newInstance(ScopeProvider scopeProvider, PlayerEventListener playerEventListener, LicenseKey licenseKey, ConfigService configService, PlayerErrorListener playerErrorListener, HttpPoster httpPoster) {
        return new DefaultLicensingService(scopeProvider, playerEventListener, licenseKey, configService, playerErrorListener, httpPoster);
    }
}
