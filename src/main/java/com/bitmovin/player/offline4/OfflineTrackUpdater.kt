package com.bitmovin.player.offline4

import android.os.Handler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.download2.DownloadConstants
import com.bitmovin.player.download2.OfflineContentPaths
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.persistence.BitProgressiveKey
import com.bitmovin.player.persistence.BitThumbnailKey
import com.bitmovin.player.persistence.FileStore
import com.bitmovin.player.persistence.TrackKey
import com.bitmovin.player.persistence.TrackState
import com.bitmovin.player.streamkey.DashStreamKey
import com.bitmovin.player.streamkey.HlsStreamKey
import com.bitmovin.player.streamkey.SmoothStreamKey
import com.bitmovin.player.util.ManifestMimeType
import com.bitmovin.player.util.ManifestMimeType.SubtitleMimeType
import com.bitmovin.player.util.ManifestMimeType.VideoMimeType
import java.io.IOException

/**
 * Updates offline track information for a download.
 */
class OfflineTrackUpdater(private val ioHandler: Handler) {

    /**
     * Removes the track states of the given download from the store,
     * or all track states if the download has no track keys.
     *
     * @param offlineContent The offline content associated with the download.
     * @param download The download whose tracks are removed.
     */
    fun scheduleAddTracks(offlineContent: OfflineContent, download: Download) {
        // File work runs on the IO handler's thread. An IOException is only printed, and this
        // update is dropped.
        ioHandler.post {
            val trackStateFile = FileStore(OfflineContentPaths.contentDataFile(offlineContent))
            val streamKeys = buildStreamKeys(download)
            try {
                val trackStates = trackStateFile.load(*DownloadConstants.ALL_TRACK_KEY_DESERIALIZER).toMutableList()
                // With no keys (an unmatched MIME type or an empty key list), every stored track
                // state is cleared, not only this download's.
                if (streamKeys.isEmpty()) {
                    trackStates.clear()
                } else {
                    // Otherwise, only states whose key matches one of the download's keys are
                    // dropped.
                    trackStates.removeAll { it.key in streamKeys }
                }
                trackStateFile.save(*trackStates.toTypedArray())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates the stored track states with the state of the given download.
     *
     * @param offlineContent The offline content associated with the download.
     * @param download The download whose tracks are updated.
     */
    fun scheduleRemoveTracks(offlineContent: OfflineContent, download: Download) {
        ioHandler.post {
            val trackStateFile = FileStore(OfflineContentPaths.contentDataFile(offlineContent))
            // Each key gets one state that carries download.b.
            val trackThatNoLongerExists = createTrackStates(download)
            try {
                val trackStates = trackStateFile.load(*DownloadConstants.ALL_TRACK_KEY_DESERIALIZER).toMutableList()
                // With no keys, no state is replaced. Every stored state is updated with
                // download.b instead.
                val result = if (trackThatNoLongerExists.isEmpty()) {
                    trackStates.onEach {
                        it.update(download.b)
                    }
                } else {
                    // Otherwise, the download's states replace stored ones that have equal keys.
                    mergeTrackStates(
                        trackStates,
                        trackThatNoLongerExists
                    )
                }
                trackStateFile.save(*result.toTypedArray())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prepares track states from the given download.
     *
     * @param download The download to create track states for.
     * @return The created track states.
     */
    private fun createTrackStates(download: Download): List<TrackState> {
        val streamKeys = buildStreamKeys(download)
        val trackStates = mutableListOf<TrackState>()
        streamKeys.forEach {
            trackStates.add(TrackState(it, download.b))
        }
        return trackStates
    }

    /**
     * Builds stream keys from the given download.
     *
     * @param download The download to build stream keys for.
     * @return The built stream keys.
     */
    private fun buildStreamKeys(download: Download): List<TrackKey<*>> {
        // Adaptive formats map each requested stream key. MP4 and WebVTT give one fixed key
        // whatever the request holds. Other types give no keys, which the callers treat as all
        // tracks.
        val mimeType = download.request.mimeType
        return when (mimeType) {
            ManifestMimeType.Dash.mimeType -> {
                download.request.streamKeys.map { streamKey -> streamKey.toDashKey() }
            }
            ManifestMimeType.Hls.mimeType -> {
                download.request.streamKeys.map { streamKey -> streamKey.toHlsKey() }
            }
            ManifestMimeType.SmoothStreaming.mimeType -> {
                download.request.streamKeys.map { streamKey -> streamKey.toSmoothStreamKey() }
            }
            VideoMimeType.Mp4.mimeType -> {
                listOf(BitProgressiveKey())
            }
            SubtitleMimeType.WebVtt.mimeType -> {
                listOf(BitThumbnailKey())
            }
            else -> emptyList()
        }
    }

    /**
     * Merges the given track states, removing duplicates.
     */
    private fun mergeTrackStates(old: MutableList<TrackState>, new: List<TrackState>): MutableList<TrackState> {
        // This mutates and returns old. Keys found in new are dropped first, so each stays unique.
        // Example: old [A, B] and new [B'] give [A, B'].
        old.removeAll { oldItem ->
            new.any { oldItem.key == it.key }
        }
        old.addAll(new)
        return old
    }

    companion object {
        /**
         * Each key holds this stream key's download percentage at the time it is built.
         */
        fun StreamKey.toDashKey() = DashStreamKey(
            periodIndex,
            groupIndex,
            trackIndex,
            DownloadPercentageProvider.getDownloadPercentage(this)
        )

        fun StreamKey.toHlsKey() = HlsStreamKey(
            groupIndex,
            trackIndex,
            DownloadPercentageProvider.getDownloadPercentage(this)
        )

        fun StreamKey.toSmoothStreamKey() = SmoothStreamKey(
            groupIndex,
            trackIndex,
            DownloadPercentageProvider.getDownloadPercentage(this)
        )
    }
}
