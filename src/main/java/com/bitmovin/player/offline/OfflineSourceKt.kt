package com.bitmovin.player.offline

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Constructs a [DownloadHelper] for a given [Uri] and MIME type.
 *
 * @param sourceUri The [Uri] of the media to be downloaded.
 * @param downloadType The MIME type of the media.
 * @param context The current [Context].
 */
fun createOfflineSource(
    sourceUri: Uri,
    downloadType: String,
    context: Context,
): DownloadHelper {
    // Only the URI and MIME type are set on the MediaItem; everything else is left to the
    // library's defaults for the context.
    return DownloadHelper.forMediaItem(
        context,
        MediaItem.Builder()
            .setUri(sourceUri)
            .setMimeType(downloadType)
            .build()
    )
}

/**
 * Constructs a [DownloadHelper] for a given [Uri] and MIME type.
 *
 * @param sourceUri The [Uri] of the media to be downloaded.
 * @param downloadType The MIME type of the media.
 * @param context The current [Context].
 * @param dataSourceFactory A [DataSource.Factory] to use for downloading the media.
 */
fun createOfflineSource(
    sourceUri: Uri,
    downloadType: String,
    context: Context,
    dataSourceFactory: DataSource.Factory
): DownloadHelper {
    // Unlike the context-only overload, the caller's data source factory is used, with default
    // renderers built from the context. The last argument is left null.
    return DownloadHelper.forMediaItem(
        MediaItem.Builder()
            .setUri(sourceUri)
            .setMimeType(downloadType)
            .build(),
        DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        DefaultRenderersFactory(context),
        dataSourceFactory,
        null
    )
}

/**
 * Constructs a [DownloadHelper] for a given [MediaItem].
 *
 * @param mediaItem The [MediaItem] of the stream to be downloaded.
 * @param mediaSource An optional [MediaSource] for the [MediaItem].
 * @param trackSelectorParameters The [DefaultTrackSelector.Parameters] used to select the tracks.
 * @param rendererCapabilities The [RendererCapabilities] of each available renderer.
 */
fun createOfflineSource(
    mediaItem: MediaItem,
    mediaSource: MediaSource?,
    trackSelectorParameters: DefaultTrackSelector.Parameters,
    rendererCapabilities: Array<RendererCapabilities>
): DownloadHelper {
    // The arguments are passed straight to the DownloadHelper constructor; a null mediaSource is
    // passed through as is.
    return DownloadHelper(
        mediaItem,
        mediaSource,
        trackSelectorParameters,
        rendererCapabilities
    )
}
