package com.bitmovin.player.seek

import com.bitmovin.player.support.PlayerUtils
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataInputBuffer

/**
 * Wraps another decoder and passes each non-null result, with its presentation time in seconds, to
 * the optional callback; the result is returned unchanged.
 */
internal class CallbackMetadataDecoder(
    private val decoder: c_2,
    private val onMetadataDecoded: ((a_2, presentationTime: Double) -> Unit)?,
) : c_2 {
    override fun decode(inputBuffer: e_2): a_2? {
        val metadata = decoder.decode(inputBuffer)
        metadata?.let {
            // The input buffer's time carries an offset of 10^12 microseconds (1_000_000_000_000), so subtract it
            // to remove the timestamp prefix
            val messagePresentationTime = inputBuffer.j - 1000000000000
            onMetadataDecoded?.invoke(it, PlayerUtils.microsToSeconds(messagePresentationTime))
        }
        return metadata
    }
}
