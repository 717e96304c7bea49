/*
 * Encodes ViewingDirection as a ViewingDirectionSurrogate holding pitch, roll and yaw. It decodes
 * by reading that surrogate and building a new ViewingDirection from the same three values.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ViewingDirectionSerializer : KSerializer<ViewingDirection> {
    override val descriptor: SerialDescriptor = ViewingDirectionSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ViewingDirection) {
        with(value) {
            encoder.encodeSerializableValue(
                ViewingDirectionSurrogate.serializer(),
                ViewingDirectionSurrogate(pitch, roll, yaw),
            )
        }
    }

    override fun deserialize(decoder: Decoder): ViewingDirection {
        return decoder.decodeSerializableValue(ViewingDirectionSurrogate.serializer()).let {
            ViewingDirection(pitch = it.pitch, roll = it.roll, yaw = it.yaw)
        }
    }
}
