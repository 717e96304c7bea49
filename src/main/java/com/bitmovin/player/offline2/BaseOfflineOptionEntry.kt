/*
 * Common base for downloadable option entries: holds the descriptive fields and a fixed state,
 * returns its stream key as the download request, and checks any requested action against that
 * state.
 */
package com.bitmovin.player.offline2

import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

internal abstract class BaseOfflineOptionEntry(
    override val id: String?,
    override val bitrate: Int,
    override val mimeType: String?,
    override val codecs: String?,
    override val language: String?,
    private val streamKey: StreamKey,
    override val state: OfflineOptionEntryState
) : OfflineDownloadEntry {

    override fun getDownloadRequest(): StreamKey =
        streamKey

    override var action: OfflineOptionEntryAction? = null
        @Throws(IllegalOperationException::class)
        set(value) {
            // Clearing the action skips validation, so null is accepted in any state.
            if (value == null) {
                field = null
                return
            }

            // If validation throws, the field keeps its previous value.
            OfflineOptionEntryValidator.validate(state, value)
            field = value
        }
}
