package com.bitmovin.player.factory;

import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.util.HeaderParser;
import com.bitmovin.player.util.ScopeProvider;
import com.bitmovin.player.thumbnail3.ThumbnailFetcher;

/**
 * The provider field names do not match the types they supply. In constructor order,
 * stateProvider, sourceProvider, configProvider and adsProvider map to scopeProvider,
 * thumbnailFetcher, sourceErrorListener and headerParser.
 */
public final class AdServiceFactory implements eq.b_2<ImageMediaPlaylistParser> {

    private final pr.a_2<ScopeProvider> stateProvider;
    private final pr.a_2<ThumbnailFetcher> sourceProvider;
    private final pr.a_2<SourceErrorListener> configProvider;
    private final pr.a_2<HeaderParser> adsProvider;

    public AdServiceFactory(pr.a_2<ScopeProvider> stateProvider, pr.a_2<ThumbnailFetcher> sourceProvider, pr.a_2<SourceErrorListener> configProvider, pr.a_2<HeaderParser> adsProvider) {
        this.stateProvider = stateProvider;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.adsProvider = adsProvider;
    }

    @Override
    public ImageMediaPlaylistParser get() {
        // All four providers are resolved on every call, and a new parser is built each time.
        return createInstance(this.stateProvider.get(), this.sourceProvider.get(), this.configProvider.get(), this.adsProvider.get());
    }

    public static AdServiceFactory create(pr.a_2<ScopeProvider> stateProvider, pr.a_2<ThumbnailFetcher> sourceProvider, pr.a_2<SourceErrorListener> configProvider, pr.a_2<HeaderParser> adsProvider) {
        return new AdServiceFactory(stateProvider, sourceProvider, configProvider, adsProvider);
    }

    public static ImageMediaPlaylistParser createInstance(ScopeProvider scopeProvider, ThumbnailFetcher thumbnailFetcher, SourceErrorListener sourceErrorListener, HeaderParser headerParser) {
        return new ImageMediaPlaylistParser(scopeProvider, thumbnailFetcher, sourceErrorListener, headerParser);
    }
}
