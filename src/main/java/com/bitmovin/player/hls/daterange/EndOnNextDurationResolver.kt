package com.bitmovin.player.hls.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

/**
 * Resolves the duration of `EXT-X-DATERANGE` tags with the `END-ON-NEXT` attribute
 * based on the start date of the next `EXT-X-DATERANGE` tag with the same class as the class of
 * this `EXT-X-DATERANGE` tag.
 */
internal class EndOnNextDurationResolver : DateRangeFilter {
    /**
     * Searches only later entries with the same classLabel, so list order matters. E.g. starts 10
     * and 25 give duration 15. Without a later match the entry stays unchanged.
     */
    override fun filterDateRanges(metadata: List<DateRangeMetadata>): List<DateRangeMetadata> {
        return metadata
            .mapIndexed { index, dateRange ->
                metadata
                    .takeIf { dateRange.endOnNext }
                    ?.subList(
                        fromIndex = (index + 1).coerceAtMost(metadata.size),
                        toIndex = metadata.size
                    )
                    ?.firstOrNull { it.classLabel == dateRange.classLabel }
                    ?.let { next ->
                        dateRange.copy(
                            duration = next.startDate - dateRange.startDate
                        )
                    } ?: dateRange
            }
    }
}
