/*
 * Converts a PlayerEvent.Warning to and from a two-element structure of its code and message. The
 * code is delegated to PlayerWarningCodeSerializer and the message is written as a plain string,
 * in the order code, then message. Decoding accepts either order, sets bit 1 for the code and bit
 * 2 for the message, and builds the Warning only once the mask equals 3. The non-null assertions
 * in the constructor call are therefore reached only after both elements were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent.Warning
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PlayerWarningSerializer : KSerializer<Warning> {
    /**
     * Both elements are required, so neither is skipped when encoding and both must appear when
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Warning", null, 2).apply {
        addElement("code", isOptional = false)
        addElement("message", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: Warning) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, value.code)
        encodeStringElement(descriptor, 1, value.message)
    }

    override fun deserialize(decoder: Decoder): Warning = decoder.decodeStructure(descriptor) {
        var code: PlayerWarningCode? = null
        var message: String? = null
        // bit mask of the elements read so far
        var seen = 0

        // Sequential formats supply the code, then the message, in descriptor order, so both are
        // read in one pass and the mask is set straight to 3.
        if (decodeSequentially()) { // sequential decoding protocol
            code = decodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer)
            message = decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The code read so far is passed as the old value, which a format may use
                        // when "code" repeats.
                        code = decodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, code)
                        seen = seen or 1
                    }

                    1 -> {
                        // A repeated "message" simply replaces the earlier string.
                        message = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: a structure with only "message" leaves seen at 2, which fails here and reports
        // "code" as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        Warning(
            code = code!!,
            message = message!!,
        )
    }
}
