/*
 * Describes one downloadable audio rendition: the shared fields and stream key go to the base
 * entry, while channel count and sample rate are audio-only values.
 */
package com.bitmovin.player.offline2

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

internal class AudioOptionEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    override val channelCount: Int,
    override val sampleRate: Int,
    streamKey: StreamKey,
    state: OfflineOptionEntryState
) : BaseOfflineOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), AudioOfflineOptionEntry
