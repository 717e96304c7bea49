package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.util.HeaderParser;

/**
 * Every get() reads the HeaderParser source and returns a new HlsDateRangeTagParser.
 */
public final class MetadataProvider implements eq.b_2<HlsDateRangeTagParser> {
    private final pr.a_2<HeaderParser> headerParserProvider;

    public MetadataProvider(pr.a_2<HeaderParser> headerParser) {
        this.headerParserProvider = headerParser;
    }

    @Override
    public HlsDateRangeTagParser get() {
        return create(this.headerParserProvider.get());
    }

    public static MetadataProvider create(pr.a_2<HeaderParser> headerParser) {
        return new MetadataProvider(headerParser);
    }

    /**
     * Builds the parser directly from a HeaderParser, without going through a provider instance.
     */
    public static HlsDateRangeTagParser create(HeaderParser headerParser) {
        return new HlsDateRangeTagParser(headerParser);
    }
}
