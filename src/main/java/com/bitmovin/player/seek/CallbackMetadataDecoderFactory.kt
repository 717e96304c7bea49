/*
 * Wraps each decoder from the delegate factory in a CallbackMetadataDecoder so the optional
 * callback receives decoded metadata, while format support stays the delegate's decision.
 */
package com.bitmovin.player.seek

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory

internal class CallbackMetadataDecoderFactory(
    private val decoderFactory: d_2,
    private val onMetadataDecoded: ((metadata: a_2, presentationTime: Double) -> Unit)?,
) : d_2 {
    override fun createDecoder(format: Format): c_2 {
        val decoder = decoderFactory.createDecoder(format)
        // The same callback instance is shared by every decoder this factory creates.
        return CallbackMetadataDecoder(decoder, onMetadataDecoded)
    }

    override fun supportsFormat(format: Format): Boolean {
        return decoderFactory.supportsFormat(format)
    }
}
