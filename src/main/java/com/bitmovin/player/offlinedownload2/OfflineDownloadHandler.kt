/*
 * Manages an offline download of a progressive MP4 source on top of BaseOfflineDownload, keeping
 * the video file's state in downloadState apart from the base state and handing WebVTT subtitle
 * downloads to the base preparation path. Loaded track states seed downloadState, forwardPrepared
 * and removeDownloadFromTracker update it, and getOptions reports it as a placeholder entry.
 * selectTracks and listTrackIds add the video file to the base requests and ids according to the
 * video action set on the options.
 */
package com.bitmovin.player.offlinedownload2

import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSource
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.download2.OfflineContentSerializer
import com.bitmovin.player.downloadhelper.createOfflineSource
import com.bitmovin.player.util.ManifestMimeType.SubtitleMimeType
import com.bitmovin.player.util.ManifestMimeType.VideoMimeType
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offlinedownload.BaseOfflineDownload
import com.bitmovin.player.offlinedownload.createPlaceholderEntry
import com.bitmovin.player.offlinedownload.getVideoAction
import com.bitmovin.player.offlinedownload.mapDownloadState
import com.bitmovin.player.offlinedownload.toOfflineState
import com.bitmovin.player.persistence.TrackState
import com.bitmovin.player.support.equalsSafe

internal class OfflineDownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context
) : BaseOfflineDownload(
    offlineContent, userAgent, context, VideoMimeType.Mp4.mimeType
) {

    /**
     * State of the single video file; reset by setup and by removal of the MP4 download.
     */
    private var downloadState: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded

    override fun onTrackStatesLoaded(trackStates: Array<TrackState>) {
        for (trackState in trackStates) {
            // Every unavailable track overwrites the value, so with several the last one in the
            // array wins; available tracks leave it unchanged.
            if (!isTrackAvailable(trackState)) {
                downloadState = trackState.state.toOfflineState()
            }
        }
    }

    override fun forwardPrepared(download: Download) {
        super.forwardPrepared(download)
        var stopped = false

        if (equalsSafe(download.request.mimeType, VideoMimeType.Mp4.mimeType)) {
            val mappedState = downloadState.mapDownloadState(download.state)
            // Compared before downloadState is overwritten, so any change of mapped state counts
            // as stopped and an unchanged state does not.
            stopped = mappedState != downloadState
            state = OfflineOptionEntryState.NotDownloaded
            downloadState = mappedState
        } else if (equalsSafe(download.request.mimeType, SubtitleMimeType.WebVtt.mimeType)) {
            stopped = startPrepare(download)
        }

        if (stopped && download.state != Download.STATE_COMPLETED) {
            notifyStopped()
        }
    }

    override fun removeDownloadFromTracker(download: Download) {
        super.removeDownloadFromTracker(download)
        // Downloads of other mime types get only the base removal.
        if (equalsSafe(download.request.mimeType, VideoMimeType.Mp4.mimeType)) {
            state = OfflineOptionEntryState.NotDownloaded
            downloadState = OfflineOptionEntryState.NotDownloaded
        } else if (equalsSafe(download.request.mimeType, SubtitleMimeType.WebVtt.mimeType)) {
            resetState()
        }
    }

    override fun getOptions(): OfflineContentOptions {
        // Throws IllegalStateException until downloading is set, so callers must prepare the
        // handler first.
        check(downloading) { "DownloadHandler not prepared" }

        return createPlaceholderEntry(downloadState, thumbnailOption)
    }

    override fun createDownloadHelper(
        dataSourceFactory: DataSource.Factory,
        context: Context
    ): DownloadHelper {
        return createOfflineSource(sourceUri, downloadType, context)
    }

    override fun selectTracks(offlineContentOptions: OfflineContentOptions): List<DownloadRequest> {
        // Copied into an ArrayList so the video request can be appended without changing the list
        // the base returned.
        val downloadRequests =
            ArrayList(super.selectTracks(offlineContentOptions))

        val initData = OfflineContentSerializer.serializeContent(offlineContent)
        // With no video action set, only the base requests are returned.
        val videoAction = offlineContentOptions.getVideoAction() ?: return downloadRequests
        // The request id comes from the same stream key that listTrackIds adds on Delete, and the
        // serialized content travels with it as request data.
        if (videoAction == OfflineOptionEntryAction.Download) {
            // The progressive file is addressed by an all-zero stream key
            downloadRequests.add(
                DownloadRequest.Builder(
                    getStreamId(StreamKey(0, 0, 0)),
                    sourceUri
                ).setMimeType(VideoMimeType.Mp4.mimeType).setData(initData).build()
            )
        }

        return downloadRequests
    }

    override fun listTrackIds(offlineContentOptions: OfflineContentOptions): List<String> {
        val trackIds = ArrayList(super.listTrackIds(offlineContentOptions))
        // Only a Delete action adds the video id; Download or no action leaves the base ids as
        // they are.
        val videoAction = offlineContentOptions.getVideoAction() ?: return trackIds
        if (videoAction == OfflineOptionEntryAction.Delete) {
            trackIds.add(getStreamId(StreamKey(0, 0, 0)))
        }
        return trackIds
    }

    /**
     * Resets only downloadState; the base state is not touched here.
     */
    override fun setup() {
        downloadState = OfflineOptionEntryState.NotDownloaded
    }

}
