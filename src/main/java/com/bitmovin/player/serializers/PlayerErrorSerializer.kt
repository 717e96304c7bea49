/*
 * Converts PlayerEvent.Error to and from a two-element structure of code and message. The code is
 * delegated to PlayerErrorCodeSerializer and the message is written as a plain string. Both
 * elements are required: decoding tracks them in a bit mask and throws the missing-field exception
 * unless both were read. Only these two properties are encoded, and decoding always passes null as
 * the event's third constructor argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PlayerErrorSerializer : KSerializer<PlayerEvent.Error> {

    /**
     * Index 0 is code and index 1 is message. serialize and deserialize refer to the elements by
     * these positions, so reordering them here changes both.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Error", null, 2).apply {
            addElement("code", false)
            addElement("message", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Error {
        val composite = decoder.beginStructure(descriptor)
        var code: PlayerErrorCode? = null
        var message: String? = null
        // Bit n is set once element n has been read
        var seen = 0

        // In sequential mode both elements are read in order, and seen becomes 3, binary 11.
        if (composite.decodeSequentially()) {
            code = composite.decodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer, null)
            message = composite.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                // Elements may come in either order. An index other than 0 or 1 aborts decoding
                // with UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        code = composite.decodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer, code)
                        seen = seen or 1
                    }
                    1 -> {
                        message = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If only code arrived, seen is 1, and 1 and 3 is 1, not 3, so the exception is thrown and
        // reports message as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Both assertions are reached only after the mask check confirms that each element was
        // read by a non-nullable reader. The third argument is always null because nothing is
        // decoded for it.
        return PlayerEvent.Error(code!!, message!!, null)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Error) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                PlayerErrorCodeSerializer,
                value.code,
            )
            encodeStringElement(descriptor, 1, value.message)
        }
    }

}
