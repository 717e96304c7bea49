/*
 * Shifts date ranges by subtracting one offset from each start date, returning copies with all
 * other fields unchanged.
 */
package com.bitmovin.player.hls.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal object DateRangeShifter {
    private fun List<DateRangeMetadata>.shiftDateRanges(offset: Double): List<DateRangeMetadata> {
        return map { metadata ->
            metadata.copy(
                startDate = metadata.startDate - offset
            )
        }
    }

    /**
     * For example, a start of 1000.0 with offset 400.0 becomes 600.0.
     */
    fun offsetDateRanges(
        ranges: List<DateRangeMetadata>,
        offset: Double
    ) = ranges.shiftDateRanges(offset)
}
