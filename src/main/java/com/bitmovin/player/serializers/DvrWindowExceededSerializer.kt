/*
 * Serializes the field-less DvrWindowExceeded event as an empty structure and rebuilds it from
 * one. Encoding writes no elements, and decoding creates a fresh event only when the structure
 * ends right away.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object DvrWindowExceededSerializer : KSerializer<PlayerEvent.DvrWindowExceeded> {

    /**
     * The descriptor declares no elements, so every element index the decoder reports is invalid.
     */
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded")

    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            // The first index read must be DECODE_DONE, and any other index throws a
            // SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> PlayerEvent.DvrWindowExceeded()
                else -> throw SerializationException("unexpected index: $i")
            }
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.DvrWindowExceeded) {
        // The empty block only opens and closes the structure, so JSON output is {}.
        encoder.encodeStructure(descriptor) {}
    }

}
