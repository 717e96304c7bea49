/*
 * Helpers shared by the offline handler: its logger, the track types it accepts, track-type
 * detection for a Format, lookup of a track's stream key through the DownloadHelper, and filtering
 * of option entries by action.
 */
package com.bitmovin.player.offlinedownload

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.bitmovin.player.api.offline.options.OfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.offline2.OfflineDownloadEntry
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import mimetypes.MimeTypeUtil

internal val logger: Logger = LoggerFactory.getLogger(OfflineDownloadHandler::class.java)
/**
 * TRACK_TYPE_UNKNOWN is not in this list, so formats that detectTrackType cannot classify are
 * dropped by collectTrackFormats.
 */
internal val supportedTrackTypes = listOf(C.TRACK_TYPE_TEXT, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO)

/**
 * The type comes from the sample mime type. Without one, a format with both width and height set
 * counts as video, for example a 1280x720 format with no mime type, and anything else is unknown.
 */
internal fun Format.detectTrackType()  = sampleMimeType?.let { MimeTypeUtil.getTrackType(it) }
        ?: if (width != Format.NO_VALUE && height != Format.NO_VALUE) { C.TRACK_TYPE_VIDEO } else { C.TRACK_TYPE_UNKNOWN }

internal fun DownloadHelper.findStreamKey(
    periodIndex: Int,
    trackGroup: TrackGroup,
    trackIndex: Int
): StreamKey? {
    // Finds the first renderer whose mapped groups contain this group. The result pairs the
    // renderer index with the group's index within that renderer.
    val mappedTrackIndices = (0 until getMappedTrackInfo(periodIndex).rendererCount).firstNotNullOfOrNull {
        val mappedTrackIndex = getMappedTrackInfo(periodIndex)
            .getTrackGroups(it).indexOf(trackGroup)

            if (mappedTrackIndex != -1) { it to mappedTrackIndex } else { null }
        }

    if (mappedTrackIndices == null) {
        logger.warn("Unable to retrieve valid stream key for ${trackGroup.getFormat(trackIndex)}.")
        return null
    }

    // Clearing first leaves only this one track selected, so the request built below holds just
    // its stream key. The helper stays in this single-track selection afterwards.
    clearTrackSelections(periodIndex)
    addTrackSelectionForSingleRenderer(
        periodIndex,
        mappedTrackIndices.first,
        DefaultTrackSelector.Parameters.X,
        listOf(DefaultTrackSelector.SelectionOverride(mappedTrackIndices.second, trackIndex))
    )

    // Takes the first stream key of the request that belongs to the queried period, or null if
    // there is none.
    return getDownloadRequest(null).streamKeys.firstOrNull {
        it.periodIndex == periodIndex
    }
}

/**
 * Entries with a null action or a different action are dropped. Matching entries are cast to
 * OfflineDownloadEntry and replaced by their getDownloadRequest result.
 */
internal fun List<OfflineOptionEntry>.filterEntriesByAction(type: OfflineOptionEntryAction) =
    mapNotNull { entry ->
        entry.action?.let { entryAction ->
            if (entryAction == type) {
                val trackEntry = entry as OfflineDownloadEntry
                trackEntry.getDownloadRequest()
            } else {
                null
            }
        }
    }
