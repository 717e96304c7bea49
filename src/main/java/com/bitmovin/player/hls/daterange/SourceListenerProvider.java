/*
 * Builds HlsDateRangeParser objects from a PlaylistLoaderFactory and a DateRangeFilter. get()
 * resolves both providers on every call and passes them, in that order, to the static create, so
 * each call yields a new parser. The create overload taking providers returns this factory
 * instead.
 */
package com.bitmovin.player.hls.daterange;

public final class SourceListenerProvider implements dagger.internal.Factory<HlsDateRangeParser> {
    private final javax.inject.Provider<PlaylistLoaderFactory> loaderFactoryProvider;
    private final javax.inject.Provider<DateRangeFilter> filterProvider;

    public SourceListenerProvider(javax.inject.Provider<PlaylistLoaderFactory> loaderFactory, javax.inject.Provider<DateRangeFilter> filter) {
        this.loaderFactoryProvider = loaderFactory;
        this.filterProvider = filter;
    }

    @Override
    public HlsDateRangeParser get() {
        return create(this.loaderFactoryProvider.get(), this.filterProvider.get());
    }

    public static SourceListenerProvider create(javax.inject.Provider<PlaylistLoaderFactory> loaderFactory, javax.inject.Provider<DateRangeFilter> filter) {
        return new SourceListenerProvider(loaderFactory, filter);
    }

    public static HlsDateRangeParser create(PlaylistLoaderFactory loaderFactory, DateRangeFilter filter) {
        return new HlsDateRangeParser(loaderFactory, filter);
    }
}
