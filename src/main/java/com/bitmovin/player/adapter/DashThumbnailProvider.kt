/*
 * Resolves a thumbnail for a playback time from a DASH manifest's image adaptation set.
 * getThumbnail checks the period index and the time, then works out each representation's tile
 * size and picks the one closest to the requested resolution. It finds the segment covering the
 * time and resolves that segment's URL through the caller's base-URL selector. The grid, segment
 * start, duration and URL go to ThumbnailFactory, and each outcome is returned as a
 * ThumbnailResult.
 */
package com.bitmovin.player.adapter

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.bitmovin.player.util.microsToSeconds
import com.bitmovin.player.thumbnail.ThumbnailFactory
import com.bitmovin.player.thumbnail3.ThumbnailSegmentData
import com.bitmovin.player.thumbnail3.ThumbnailTileData
import com.bitmovin.player.util.Resolution
import com.bitmovin.player.util.manhattanDistanceTo
import com.bitmovin.player.util.toMilliseconds
import com.bitmovin.player.util.toSecondsDouble
import com.google.android.exoplayer2.util.MimeTypes

internal class DashThumbnailProvider(private val thumbnailFactory: ThumbnailFactory) {
    fun getThumbnail(
        time: Double,
        requestedResolution: Resolution,
        manifest: DashManifest,
        periodIndex: Int,
        selectBaseUrl: (List<BaseUrl>) -> String
    ): ThumbnailResult {
        if (periodIndex !in 0 until manifest.periodCount) {
            return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.")
        }
        val period = manifest.getPeriod(periodIndex)

        // Only the first image adaptation set is used. A period without one yields Success with a
        // null thumbnail, not a Failure, and this happens before the time is checked.
        val imageAdaptation = period.adaptationSets.find { it.type == C.TRACK_TYPE_IMAGE }
            ?: return ThumbnailResult.Success(null)
        val imageRepresentations = imageAdaptation.representations
            .filterIsInstance<Representation.MultiSegmentRepresentation>()
            .filter { x_2.p(it.format.containerMimeType) }
        val periodDurationMs = manifest.g(periodIndex)

        val periodStartTimeSec = period.startMs.toSecondsDouble()
        // Runs before a representation is chosen, so a time outside the period fails even when no
        // representation passed the filter.
        if (!isTimeInPeriod(time, periodStartTimeSec, periodDurationMs)) {
            return ThumbnailResult.Failure(
                String.format(
                    "Unable to retrieve DASH image adaptation thumbnail: " +
                            "Requested time %s is not within a period.", time
                )
            )
        }

        val tileDimensionsToRepresentations = imageRepresentations.map { r ->
            val (tileCountX, tileCountY) = r.tileLayout
            // Tile size is the whole image divided by the grid using integer division, e.g.
            // 1280x720 with a 5x5 layout gives 256x144, and a width of 1000 with 3 columns gives
            // 333.
            val dimensions =
                Resolution(r.format.width / tileCountX, r.format.height / tileCountY)
            dimensions to r
        }
        // On ties the earliest representation wins. An empty list, from no multi-segment
        // representation or none passing the filter, becomes a Failure.
        val (tileDimensions, representation) = tileDimensionsToRepresentations.minByOrNull { (dimensions, _) ->
            dimensions manhattanDistanceTo requestedResolution
        }
            ?: return ThumbnailResult.Failure(
                "Unable to retrieve DASH image adaptation thumbnail: No valid " +
                        "representation in image adaptation."
            )

        val thumbnailEventTimeMs = time.toMilliseconds()
        val periodStartTimeMs = periodStartTimeSec.toMilliseconds()
        val timeFromPeriodStartMs = thumbnailEventTimeMs - periodStartTimeMs
        // TIME_UNSET is passed through unchanged because multiplying the sentinel would not give
        // TIME_UNSET back.
        val periodDurationUs = if (periodDurationMs == C.TIME_UNSET) C.TIME_UNSET else periodDurationMs * 1000
        // The offset is formed in milliseconds and scaled by 1000 because getSegmentNum takes
        // microseconds, e.g. a 2500 ms offset is passed as 2500000.
        val segmentNumber = representation.getSegmentNum(timeFromPeriodStartMs * 1000, periodDurationUs)

        val duration =
            representation.getDurationUs(segmentNumber, C.TIME_UNSET).microsToSeconds()

        // Segment times are relative to the period, so the period start is added back to get an
        // absolute start.
        val imageThumbnailStartTimeSec =
            periodStartTimeSec + representation.getTimeUs(segmentNumber).microsToSeconds()

        val (tileCountX, tileCountY) = representation.tileLayout
        val segmentReference = representation.getSegmentUrl(segmentNumber)
        val url = segmentReference.resolveUriString(selectBaseUrl(representation.baseUrls))

        return ThumbnailResult.Success(
            thumbnailFactory.createThumbnail(
                requestedPosition = time,
                thumbnailTileData = ThumbnailTileData(
                    tileDimensions,
                    tileCountX,
                    tileCountY
                ),
                thumbnailSegmentData = ThumbnailSegmentData(
                    start = imageThumbnailStartTimeSec,
                    duration = duration,
                    url = url
                )
            )
        )
    }
}
