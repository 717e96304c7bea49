/*
 * Dagger factory for DashThumbnailProvider. Each get() asks the stored provider for a
 * ThumbnailFactory2 and passes it to the static create overload, which constructs a new
 * DashThumbnailProvider on every call.
 */
package com.bitmovin.player.adapter;

import com.bitmovin.player.thumbnail3.ThumbnailFactory2;

public final class AdapterFactory implements dagger.internal.Factory<DashThumbnailProvider> {
    private final javax.inject.Provider<ThumbnailFactory2> sourceProvider;

    @Override
    public DashThumbnailProvider get() {
        return create(this.sourceProvider.get());
    }

    public AdapterFactory(javax.inject.Provider<ThumbnailFactory2> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static AdapterFactory create(javax.inject.Provider<ThumbnailFactory2> sourceProvider) {
        return new AdapterFactory(sourceProvider);
    }

    public static DashThumbnailProvider create(ThumbnailFactory2 thumbnailFactory) {
        return new DashThumbnailProvider(thumbnailFactory);
    }
}
