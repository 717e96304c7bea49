package com.bitmovin.player.hls.daterange;

/**
 * Every get() reads both sources and builds a new HlsDateRangeParser.
 */
public final class SourceListenerProvider implements eq.b_2<HlsDateRangeParser> {
    private final pr.a_2<PlaylistLoaderFactory> loaderFactoryProvider;
    private final pr.a_2<DateRangeFilter> filterProvider;

    public SourceListenerProvider(pr.a_2<PlaylistLoaderFactory> loaderFactory, pr.a_2<DateRangeFilter> filter) {
        this.loaderFactoryProvider = loaderFactory;
        this.filterProvider = filter;
    }

    @Override
    public HlsDateRangeParser get() {
        return create(this.loaderFactoryProvider.get(), this.filterProvider.get());
    }

    public static SourceListenerProvider create(pr.a_2<PlaylistLoaderFactory> loaderFactory, pr.a_2<DateRangeFilter> filter) {
        return new SourceListenerProvider(loaderFactory, filter);
    }

    /**
     * Argument order must match the HlsDateRangeParser constructor: loader factory first, then
     * filter.
     */
    public static HlsDateRangeParser create(PlaylistLoaderFactory loaderFactory, DateRangeFilter filter) {
        return new HlsDateRangeParser(loaderFactory, filter);
    }
}
