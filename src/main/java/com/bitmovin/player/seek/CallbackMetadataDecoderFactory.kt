package com.bitmovin.player.seek

import com.bitmovin.android.exoplayer2.Format
import wa.a_2
import wa.c_2
import wa.d_2

/**
 * Wraps every decoder the inner factory creates so decoded metadata reaches the callback; format
 * support is left to the inner factory.
 */
internal class CallbackMetadataDecoderFactory(
    private val decoderFactory: d_2,
    private val onMetadataDecoded: ((metadata: a_2, presentationTime: Double) -> Unit)?,
) : d_2 {
    override fun createDecoder(format: Format): c_2 {
        val decoder = decoderFactory.createDecoder(format)
        return CallbackMetadataDecoder(decoder, onMetadataDecoded)
    }

    override fun supportsFormat(format: Format): Boolean {
        return decoderFactory.supportsFormat(format)
    }
}
