/*
 * Provides stateless lookups that locate DRM-carrying formats and DASH representations for the
 * offline DRM downloader, plus a factory for it. Downloaded HLS data is scanned period by period,
 * then group by group, then track by track, and the first Format with drmInitData wins. DASH
 * lookups index the manifest by a StreamKey's period, group and track indices.
 */
package com.bitmovin.player.offline4

import android.util.Pair
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.bitmovin.player.offline.OfflineContent

object OfflineMediaUtils {

    /**
     * Null-safe pair accessors, so a missing pair yields null rather than throwing.
     */
    fun <F, S> getFirst(pair: Pair<F, S>?): F? = pair?.first

    fun <F, S> getSecond(pair: Pair<F, S>?): S? = pair?.second

    /**
     * The indices are not range-checked here, so a stream key that does not match the manifest
     * throws during the lookup.
     */
    fun getGroupType(manifest: DashManifest, streamKey: StreamKey): Int =
        manifest.getPeriod(streamKey.periodIndex).c[streamKey.groupIndex].b

    fun getAdaptationSet(manifest: DashManifest, streamKey: StreamKey): Representation {
        return manifest.getPeriod(streamKey.periodIndex).c[streamKey.groupIndex].c[streamKey.trackIndex]
    }

    // First format of all stream elements that carries DRM data
    private fun firstStreamFormat(trackArray: ib.a_2): Format? {
        val list = mutableListOf<Format>()
        trackArray.f.forEach { array: ib.a_2.b_2 ->
            list.addAll(array.j)
        }
        return list.firstOrNull { x: Format ->
            x.t != null
        }
    }

    fun smoothManifestSource(trackArray: ib.a_2): Format? = firstStreamFormat(trackArray)

    /**
     * Scans periods in order, so the result is the first DRM-carrying format of the earliest
     * period that has one, or null when none does.
     */
    fun offlineFormatFromDownload(downloadHelper: DownloadHelper): Format? {
        val list = mutableListOf<Format>()
        for (periodIndex in 0 until downloadHelper.u()) {
            firstFormatInTrackGroups(downloadHelper.getTrackGroups(periodIndex))?.let { format ->
                list.add(format)
            }
        }
        return list.firstOrNull()
    }

    /**
     * Keeps only the per-group first matches and returns the first, so group order decides the
     * result.
     */
    private fun firstFormatInTrackGroups(trackGroups: TrackGroupArray): Format? {
        val list = mutableListOf<Format>()
        repeat(trackGroups.f) { index ->
            firstFormatInTrackGroup(trackGroups.get(index))?.let { format ->
                list.add(format)
            }
        }
        return list.firstOrNull()
    }

    /**
     * Stops at the first track whose format has drmInitData set, or returns null if no track has
     * any.
     */
    private fun firstFormatInTrackGroup(trackGroup: TrackGroup): Format? {
        return (0 until trackGroup.f).firstNotNullOfOrNull { trackGroup.c(it).takeIf { format -> format.drmInitData != null } }
    }

    /**
     * Leaves checkTrackStates at its default of true, so an empty track-state store clears the
     * stored license.
     */
    internal fun createDrmDownloader(
        offlineContent: OfflineContent,
        userAgent: String,
        streamKeys: List<StreamKey>
    ): OfflineDrmDownloader = OfflineDrmDownloader(offlineContent, userAgent, streamKeys = streamKeys)
}
