package com.bitmovin.player.offline2

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

// Thumbnails carry no bitrate, mime type, codecs or language
internal class ThumbnailOptionEntry(
    id: String?,
    trackKey: StreamKey = StreamKey(0, 0, 0),
    state: OfflineOptionEntryState
) : BaseOfflineOptionEntry(id, -1, null, null, null, trackKey, state),
    ThumbnailOfflineEntry
