/*
 * Declares the step that takes a list of date-range metadata and returns a filtered list.
 */
package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.List;

public interface DateRangeFilter {
    List<DateRangeMetadata> filterDateRanges(List<DateRangeMetadata> list);
}
