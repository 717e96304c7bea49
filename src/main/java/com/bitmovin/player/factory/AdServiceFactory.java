/*
 * Dagger factory that builds an ImageMediaPlaylistParser from four injected dependencies: a
 * ScopeProvider, a ThumbnailFetcher, a SourceErrorListener and a HeaderParser. get resolves each
 * provider anew and delegates to createInstance, which returns a new parser on each call, while
 * create only wraps the providers.
 */
package com.bitmovin.player.factory;

import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.util.HeaderParser;
import com.bitmovin.player.util.ScopeProvider;
import com.bitmovin.player.thumbnail3.ThumbnailFetcher;

public final class AdServiceFactory implements dagger.internal.Factory<ImageMediaPlaylistParser> {

    /**
     * What each provider supplies follows from its type, not its field name: stateProvider yields
     * the ScopeProvider and configProvider the SourceErrorListener.
     */
    private final javax.inject.Provider<ScopeProvider> stateProvider;
    private final javax.inject.Provider<ThumbnailFetcher> sourceProvider;
    private final javax.inject.Provider<SourceErrorListener> configProvider;
    private final javax.inject.Provider<HeaderParser> adsProvider;

    public AdServiceFactory(javax.inject.Provider<ScopeProvider> stateProvider, javax.inject.Provider<ThumbnailFetcher> sourceProvider, javax.inject.Provider<SourceErrorListener> configProvider, javax.inject.Provider<HeaderParser> adsProvider) {
        this.stateProvider = stateProvider;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.adsProvider = adsProvider;
    }

    @Override
    public ImageMediaPlaylistParser get() {
        // The arguments follow the constructor order of scope, thumbnail fetcher, error listener
        // and header parser, and the types force that order.
        return createInstance(this.stateProvider.get(), this.sourceProvider.get(), this.configProvider.get(), this.adsProvider.get());
    }

    public static AdServiceFactory create(javax.inject.Provider<ScopeProvider> stateProvider, javax.inject.Provider<ThumbnailFetcher> sourceProvider, javax.inject.Provider<SourceErrorListener> configProvider, javax.inject.Provider<HeaderParser> adsProvider) {
        return new AdServiceFactory(stateProvider, sourceProvider, configProvider, adsProvider);
    }

    /**
     * Used directly when the dependencies are already at hand, without going through providers.
     */
    public static ImageMediaPlaylistParser createInstance(ScopeProvider scopeProvider, ThumbnailFetcher thumbnailFetcher, SourceErrorListener sourceErrorListener, HeaderParser headerParser) {
        return new ImageMediaPlaylistParser(scopeProvider, thumbnailFetcher, sourceErrorListener, headerParser);
    }
}
