/*
 * Converts ScalingModeChanged events to and from a two-element structure holding the previous and
 * the new ScalingMode. Both directions share one descriptor, so element 0 is always from and
 * element 1 is always to. Decoding fills these slots in whatever order the input gives them, and
 * it needs both before it builds the event.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.ScalingMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

internal object ScalingModeChangedSerializer : KSerializer<PlayerEvent.ScalingModeChanged> {

    /**
     * The element order here sets the indices used by deserialize and serialize, so reordering
     * these lines swaps the fields.
     */
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged") {
        element("from", serialDescriptor<ScalingMode>())
        element("to", serialDescriptor<ScalingMode>())
    }

    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            // Null marks a field not yet read, and a repeated element overwrites the earlier
            // value.
            var from: ScalingMode? = null
            var to: ScalingMode? = null

            // Loops until the decoder reports DECODE_DONE, so the elements can arrive in any
            // order.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> from = decodeSerializableElement(descriptor, i, serializer<ScalingMode>())
                    1 -> to = decodeSerializableElement(descriptor, i, serializer<ScalingMode>())
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("unexpected index: $i")
                }
            }

            // A missing element throws, and from is checked first, so input with only to fails
            // with "missing field: from".
            PlayerEvent.ScalingModeChanged(from ?: throw SerializationException("missing field: from"), to ?: throw SerializationException("missing field: to"))
        }

    /**
     * Writes from at index 0 and then to at index 1, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.ScalingModeChanged) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer<ScalingMode>(), value.from)
            encodeSerializableElement(descriptor, 1, serializer<ScalingMode>(), value.to)
        }
    }

}
