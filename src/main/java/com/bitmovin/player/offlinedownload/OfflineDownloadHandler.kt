/*
 * Offline download handler built on BaseOfflineDownload that tracks a download state per stream
 * key in an OfflineOptionStateStore. getOptions reads the track groups of period 0 and runs them
 * through collectTrackFormats, createTrackKey and findStreamKey to build video, audio and text
 * option entries with their stored states. selectTracks and listTrackIds add one request or id per
 * stream key to what the base class returns. The download callbacks update or reset the stored
 * states and report stop or completion. getOptions throws unless isDownloading is true, and
 * release clears every stored state.
 */
package com.bitmovin.player.offlinedownload

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.upstream.DataSource
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.download.createDownloadHelper
import com.bitmovin.player.download2.OfflineContentSerializer
import com.bitmovin.player.download2.OfflineStreamKey
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline2.AudioOptionEntry
import com.bitmovin.player.offline2.OfflineContentConfig
import com.bitmovin.player.offline2.OfflineDownloadEntry
import com.bitmovin.player.offline2.OfflineOptionGroups
import com.bitmovin.player.offline2.TextOptionEntry
import com.bitmovin.player.offline2.VideoOptionEntry
import com.bitmovin.player.offline2.getAllOptions
import com.bitmovin.player.persistence.TrackState
import com.bitmovin.player.util.ManifestMimeType

internal class OfflineDownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    mimeType: ManifestMimeType
) : BaseOfflineDownload(offlineContent, userAgent, context, mimeType.mimeType) {
    /**
     * Backing field for stateStore. It is filled on first read, and release only empties it.
     */
    private var optionStore: OfflineOptionStateStore? = null

    /**
     * Creates the store on first access, so callers never see null.
     */
    val stateStore: OfflineOptionStateStore
        get() {
            if (optionStore == null) {
                optionStore = OfflineOptionStateStore()
            }

            return optionStore!!
        }

    override fun setup() {}

    /**
     * Builds the helper from the base class's sourceUri and downloadType, using the given data
     * source factory.
     */
    override fun createDownloadHelper(dataSourceFactory: DataSource.Factory, context: Context): DownloadHelper {
        return createDownloadHelper(
            sourceUri,
            downloadType,
            context,
            dataSourceFactory
        )
    }

    override fun onTrackStatesLoaded(trackStates: Array<TrackState>) {
        // Keeps only non-null states for which isAvailable returns false. Keys that are not
        // StreamKey become null and are skipped. toMap keeps the last state when a key repeats.
        trackStates.asSequence()
            .filterNotNull()
            .filter { !isAvailable(it) }
            .map { (it.key as? StreamKey) to it.state.toOfflineState() }
            .toMap()
            .forEach { (streamKey, state) ->
                if (streamKey != null) {
                    stateStore.setState(streamKey, state)
                }
            }
    }

    /**
     * Only period 0 is inspected, and every track group in it is read, not only video groups.
     */
    override fun getOptions(): OfflineContentConfig {
        if (!isDownloading) {
            throw IllegalStateException("DownloadHandler not prepared")
        }
        // Read once into a local so that both return paths use the same thumbnail option.
        val thumbnailOption = thumbnailOption
        val videoGroups = downloadHelper.getTrackGroups(0)

        // With no track groups, a single placeholder entry is returned, keyed StreamKey(0, 0, 0).
        if (videoGroups == TrackGroupArray.EMPTY) {
            return createPlaceholderEntry(stateStore.getState(StreamKey(0, 0, 0)), thumbnailOption)
        }
        val trackOptions = collectTrackOptions(videoGroups, 0)
        val (videoOptions, audioOptions, textOptions) = trackOptions

        return OfflineOptionGroups(videoOptions, audioOptions, textOptions, thumbnailOption)
    }

    override fun selectTracks(offlineContentOptions: OfflineContentOptions): List<DownloadRequest> {
        // Computed before the base call, and each key later becomes its own request.
        val downloadKeys = getDownloadStreamKeys(offlineContentOptions)

        val result = super.selectTracks(offlineContentOptions).toMutableList()

        val content = OfflineContentSerializer.serializeContent(offlineContent)
        // Each Download-action key gets a separate request whose id comes from getStreamId and
        // which carries only that key plus the serialized content. Two selected keys add two
        // requests after the base list.
        result.addAll(
            downloadKeys.map {
                DownloadRequest.Builder(getStreamId(it), sourceUri)
                    .setMimeType(downloadType)
                    .setStreamKeys(listOf(it))
                    .setData(content)
                    .build()
        })

        return result
    }

    override fun listTrackIds(offlineContentOptions: OfflineContentOptions): List<String> {
        // Delete-action keys are turned into stream ids and appended after the base ids.
        val deleteKeys = getDeleteStreamKeys(offlineContentOptions)
        val result = super.listTrackIds(offlineContentOptions).toMutableList()
        result.addAll(deleteKeys.map { getStreamId(it) })
        return result
    }

    override fun release() {
        super.release()
        // Empties the states but keeps the store instance, so a later getOptions reports fresh
        // states.
        stateStore.clear()
    }

    /**
     * Maps each stream key to a single format. Tracks of unsupported or unknown type, and tracks
     * with no stream key, are dropped. buildMap keeps insertion order, which sets the order of the
     * options built later.
     */
    @Synchronized
    private fun collectTrackFormats(
        periodIndex: Int,
        trackGroups: TrackGroupArray
    ) : Map<StreamKey, Format> {
        return buildMap {
            for (trackGroupIndex in 0 until trackGroups.length) {
                val group = trackGroups.get(trackGroupIndex)

                for (trackIndex in 0 until group.length) {
                    val track = group.getFormat(trackIndex)
                    val trackType = track.detectTrackType()

                    if (!supportedTrackTypes.contains(trackType)) continue

                    // Building the key changes the helper's track selection for this period (see
                    // findStreamKey).
                    val trackKey = createTrackKey(periodIndex, trackIndex, group, track)
                    if (trackKey == null) continue

                    // When two tracks share a key, a stored text format is always replaced, a
                    // stored audio format is replaced only by a video one, and a stored video
                    // format is kept. For example, audio first and then video under one key leaves
                    // the video format.
                    val existing = this[trackKey]
                    if (existing == null) {
                        this[trackKey] = track
                    } else {
                        val existingType = existing.detectTrackType()
                        val shouldForceAudioTrack = existingType == C.TRACK_TYPE_AUDIO && trackType == C.TRACK_TYPE_VIDEO
                        val shouldForceTextTrack = existingType == C.TRACK_TYPE_TEXT

                        if (shouldForceTextTrack || shouldForceAudioTrack) {
                            this[trackKey] = track
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    private fun createTrackKey(
        periodIndex: Int, trackIndex: Int, group: TrackGroup, track: Format
    ) : OfflineStreamKey? {
        // A null result means no renderer maps this group, and the track is skipped.
        val streamKey = downloadHelper.findStreamKey(periodIndex, group, trackIndex) ?: return null

        return OfflineStreamKey(
            periodIndex, streamKey.groupIndex, streamKey.streamIndex, track.detectTrackType()
        )
    }

    /**
     * Sorts the collected formats into video, audio and text option entries, each paired with its
     * stored state. Type-specific fields are copied into the entries: channels and sample rate for
     * audio, size and frame rate for video.
     */
    @Synchronized
    private fun collectTrackOptions(
        trackGroups: TrackGroupArray,
        periodIndex: Int
    ): Triple<List<VideoOptionEntry>, List<AudioOptionEntry>, List<TextOptionEntry>> {
        val videoOptions = mutableListOf<VideoOptionEntry>()
        val audioOptions = mutableListOf<AudioOptionEntry>()
        val textOptions = mutableListOf<TextOptionEntry>()

        // Map order is preserved, so entries keep the order of groups and tracks.
        val trackFormats = collectTrackFormats(periodIndex, trackGroups)

        for ((trackKey, format) in trackFormats) {
            val trackState = stateStore.getState(trackKey)

            when (format.detectTrackType()) {
                C.TRACK_TYPE_AUDIO -> {
                    audioOptions.add(
                        AudioOptionEntry(
                            format.id,
                            format.bitrate,
                            format.sampleMimeType,
                            format.codecs,
                            format.language,
                            format.channelCount,
                            format.sampleRate,
                            trackKey,
                            trackState
                        )
                    )
                }

                C.TRACK_TYPE_VIDEO -> {
                    videoOptions.add(
                        VideoOptionEntry(
                            format.id,
                            format.bitrate,
                            format.sampleMimeType,
                            format.codecs,
                            format.language,
                            format.width,
                            format.height,
                            format.frameRate,
                            trackKey,
                            trackState
                        )
                    )
                }

                C.TRACK_TYPE_TEXT -> {
                    textOptions.add(
                        TextOptionEntry(
                            format.id,
                            format.bitrate,
                            format.sampleMimeType,
                            format.codecs,
                            format.language,
                            trackKey,
                            trackState
                        )
                    )
                }
            }
        }

        return Triple(videoOptions, audioOptions, textOptions)
    }

    /**
     * HLS, DASH and SmoothStreaming requests update their stream-key states, WebVTT updates
     * subtitle states, and any other mime type changes nothing. A stop is reported only when some
     * state changed and the download has not completed.
     */
    override fun forwardPrepared(download: Download) {
        super.forwardPrepared(download)
        logger.debug("Download changed for ${download.request.id} to ${download.state}")

        val downloadStateChanged = when (download.request.mimeType) {
            in listOf(ManifestMimeType.Hls.mimeType, ManifestMimeType.Dash.mimeType) ->
                updateStreamKeyStates(download)
            ManifestMimeType.SmoothStreaming.mimeType -> updateStreamKeyStates(download)
            ManifestMimeType.SubtitleMimeType.WebVtt.mimeType -> updateSubtitleStates(download)
            else -> false
        }

        if (!downloadStateChanged) { return }

        if (download.state != Download.STATE_COMPLETED) {
            notifyStopped()
        }
    }

    /**
     * After the base removal, the states are reset by mime type. If anything changed, the result
     * is reported as stopped when the progress monitor is in error, and as completed otherwise.
     */
    override fun removeDownloadFromTracker(download: Download) {
        logger.debug("Download ${download.request.id} removed")
        super.removeDownloadFromTracker(download)
        val downloadStateChanged = when (download.request.mimeType) {
            in listOf(ManifestMimeType.Hls.mimeType, ManifestMimeType.Dash.mimeType) ->
                resetStreamKeyStates(download)
            ManifestMimeType.SmoothStreaming.mimeType -> resetStreamKeyStates(download)
            ManifestMimeType.SubtitleMimeType.WebVtt.mimeType -> resetState()
            else -> false
        }

        if (!downloadStateChanged) { return }
        val isStopped = progressMonitor.isError
        if (isStopped) {
            notifyStopped()
        } else {
            // Notify successful remove
            notifyCompleted()
        }
    }

    private fun updateStreamKeyStates(download: Download): Boolean {
        // A request without stream keys applies to every option. This path calls getOptions, so it
        // throws unless isDownloading is true.
        val keys = download.request.streamKeys.ifEmpty {
            getAllOptions(getOptions()).map { (it as OfflineDownloadEntry).getDownloadRequest() }
        }
        var didChange = false
        // Every key is written, but the result is true only if at least one mapped state differs
        // from its previous one.
        keys.forEach {
            val previousState = stateStore.getState(it)
            val state = previousState.mapDownloadState(download.state)
            if (previousState != state) {
                didChange = true
            }
            stateStore.setState(it, state)
        }

        return didChange
    }

    /**
     * Returns whether removing the request changed any tracked state.
     */
    private fun resetStreamKeyStates(download: Download): Boolean {
        val keys = download.request.streamKeys
        // If the download request has no `StreamKeys` attached, the complete state store is wiped.
        if (keys.isEmpty()) {
            // Wiping everything always counts as a change, and the overall downloadState is also
            // reset.
            stateStore.clear()
            downloadState = OfflineOptionEntryState.NotDownloaded
            return true
        }

        // Evaluated before the loop below overwrites the states. For keys a (downloaded) and b
        // (not downloaded) this yields true, and both end up NotDownloaded.
        val shouldReportChange = keys.map { stateStore.getState(it) }
            .any { it != OfflineOptionEntryState.NotDownloaded }

        keys.forEach {
            stateStore.setState(it, OfflineOptionEntryState.NotDownloaded)
        }

        return shouldReportChange
    }

    private fun getDownloadStreamKeys(options: OfflineContentOptions): List<StreamKey> {
        return getAllOptions(options)
            .filterEntriesByAction(OfflineOptionEntryAction.Download)
    }

    private fun getDeleteStreamKeys(options: OfflineContentOptions): List<StreamKey> {
        return getAllOptions(options)
            .filterEntriesByAction(OfflineOptionEntryAction.Delete)
    }
}
