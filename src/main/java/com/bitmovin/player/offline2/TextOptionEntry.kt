/*
 * Describes one downloadable text track; it adds no fields, passing everything to the base entry
 * and marking itself as a TextOfflineOptionEntry.
 */
package com.bitmovin.player.offline2

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry

internal class TextOptionEntry(
    id: String?,
    bitrate: Int,
    mimeType: String?,
    codecs: String?,
    language: String?,
    streamKey: StreamKey,
    state: OfflineOptionEntryState
) : BaseOfflineOptionEntry(id, bitrate, mimeType, codecs, language, streamKey, state), TextOfflineOptionEntry
