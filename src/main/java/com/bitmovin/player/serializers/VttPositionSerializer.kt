/*
 * Encodes a VttPosition as a bare value: an Int taken from its number for a PositionValue, and the
 * string "auto" for any other position.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerializationException
import com.bitmovin.player.media.subtitle.vtt.VttPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VttPositionSerializer : KSerializer<VttPosition> {
    override val descriptor: SerialDescriptor = VttPosition.serializer().descriptor

    override fun deserialize(decoder: Decoder): VttPosition {
        throw SerializationException("Deserializing VttPosition not implemented")
    }

    /**
     * Every subtype other than PositionValue reaches the else branch, so the output is always
     * either a number or "auto".
     */
    override fun serialize(encoder: Encoder, value: VttPosition) = when (value) {
        is VttPosition.PositionValue -> encoder.encodeInt(value.number)
        else -> encoder.encodeString("auto")
    }
}
