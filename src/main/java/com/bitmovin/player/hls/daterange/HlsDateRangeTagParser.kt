/*
 * Parses one date-range line into DateRangeMetadata with dates in seconds, or returns an error
 * naming the first rule the attributes break. Checks run in order: required ID and START-DATE,
 * END-DATE validity and ordering, END-ON-NEXT needing CLASS and excluding DURATION or END-DATE,
 * then non-negative durations. Attributes whose keys start with X- are carried over as client
 * attributes.
 */
package com.bitmovin.player.hls.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.util.HeaderParser
import com.bitmovin.player.util.toSecondsDouble
import com.google.android.exoplayer2.util.Util

/**
 * Parser for the HLS `EXT-X-DATERANGE` tag.
 */
internal class HlsDateRangeTagParser(
    private val hlsManifestParser: HeaderParser
) : PlaylistLoaderFactory {
    override fun createLoader(data: String): PlaylistLoader {
        // The prefix is removed only when present, so a line without it reaches the header parser
        // unchanged.
        val attributes = hlsManifestParser.parseHeaders(data.removePrefix("#EXT-X-DATERANGE:"))

        val id = attributes["ID"] ?: return PlaylistLoader.Error("Missing required attribute \"ID\".")
        val startDate = attributes["START-DATE"]
            ?: return PlaylistLoader.Error("Missing required attribute \"START-DATE\".")
        // Any exception thrown while parsing the date becomes an error result instead of
        // propagating.
        val startDateSeconds = runCatching { Util.parseXsDateTime(startDate).toSecondsDouble() }.getOrNull()
            ?: return PlaylistLoader.Error("Invalid \"START-DATE\": $startDate.")

        val endDate = attributes["END-DATE"]
        val endDateSeconds = endDate?.let {
            runCatching { Util.parseXsDateTime(endDate).toSecondsDouble() }.getOrNull()
                ?: return PlaylistLoader.Error("Invalid \"END-DATE\": $endDate.")
        }
        // Equal start and end dates are accepted, giving a zero-length range.
        if (endDateSeconds != null && endDateSeconds < startDateSeconds) {
            return PlaylistLoader.Error("\"END-DATE\" must be greater or equal to \"START-DATE\".")
        }

        val endOnNext = attributes.containsKey("END-ON-NEXT")
        val classLabel = attributes["CLASS"]
        if (endOnNext && classLabel == null) {
            return PlaylistLoader.Error(
                "\"END-ON-NEXT\" attribute without \"CLASS\" attribute."
            )
        }

        // A DURATION that is not a number is treated as absent rather than rejected, and so is
        // PLANNED-DURATION below.
        val duration = attributes["DURATION"]?.toDoubleOrNull()
        // Because of that, a non-numeric DURATION alongside END-ON-NEXT does not trigger this
        // error.
        if (endOnNext && (duration != null || endDateSeconds != null)) {
            return PlaylistLoader.Error(
                "A tag with an \"END-ON-NEXT\" attribute MUST NOT contain \"DURATION\" or\n \"END-DATE\" attributes."
            )
        }
        if (duration != null && duration < 0) {
            return PlaylistLoader.Error("\"DURATION\" must not be negative.")
        }

        val plannedDuration = attributes["PLANNED-DURATION"]?.toDoubleOrNull()
        if (plannedDuration != null && plannedDuration < 0) {
            return PlaylistLoader.Error("\"PLANNED-DURATION\" must not be negative.")
        }

        val clientAttributes: MutableMap<String, Any?> = mutableMapOf()
        // Only keys beginning with X- are kept, with values exactly as the header parser returned
        // them.
        attributes.forEach { (key, value) -> if (key.startsWith("X-")) clientAttributes[key] = value }

        return PlaylistLoader.Success(
            DateRangeMetadata(
                id = id,
                classLabel = classLabel,
                startDate = startDateSeconds,
                duration = TimeOffsetAdjuster.adjustOffset(duration, startDateSeconds, endDateSeconds),
                plannedDuration = plannedDuration,
                endOnNext = endOnNext,
                attributes = clientAttributes
            )
        )
    }
}
