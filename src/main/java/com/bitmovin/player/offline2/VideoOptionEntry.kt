/*
 * Describes one downloadable video rendition: common fields and the stream key go to the base
 * entry, and width, height and frame rate are kept as video-specific values.
 */
package com.bitmovin.player.offline2

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

internal class VideoOptionEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val width: Int,
    override val height: Int,
    override val frameRate: Float,
    streamKey: StreamKey,
    state: OfflineOptionEntryState
) : BaseOfflineOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), VideoOfflineOptionEntry
