/*
 * Supplies HlsDateRangeTagParser instances for dependency injection. Each get() call asks the held
 * HeaderParser provider for a value and passes it to the static create(HeaderParser), so every
 * call builds a new parser. No instance is cached.
 */
package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.util.HeaderParser;

public final class MetadataProvider implements dagger.internal.Factory<HlsDateRangeTagParser> {
    private final javax.inject.Provider<HeaderParser> headerParserProvider;

    public MetadataProvider(javax.inject.Provider<HeaderParser> headerParser) {
        this.headerParserProvider = headerParser;
    }

    @Override
    public HlsDateRangeTagParser get() {
        return create(this.headerParserProvider.get());
    }

    public static MetadataProvider create(javax.inject.Provider<HeaderParser> headerParser) {
        return new MetadataProvider(headerParser);
    }

    public static HlsDateRangeTagParser create(HeaderParser headerParser) {
        return new HlsDateRangeTagParser(headerParser);
    }
}
