/*
 * Converts PlayerEvent.CastWaitingForDevice to and from a structure holding one required element,
 * castPayload, whose CastPayload value is handed to the contextual serializer registered with the
 * format. Decoding either reads the element in order or loops over the indexes the format reports,
 * and it fails with the missing-field exception if castPayload is absent; encoding always writes
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.ContextualSerializer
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
internal object CastWaitingForDeviceSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice", null, 1).apply {
            addElement("castPayload", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        val composite = decoder.beginStructure(descriptor)
        var castPayload: CastPayload? = null
        // Bit n is set once element n has been read
        var seen = 0

        // In sequential mode the only element is read at once, and seen is set to 1 without
        // consulting indexes.
        if (composite.decodeSequentially()) {
            castPayload = composite.decodeSerializableElement(descriptor, 0, ContextualSerializer(CastPayload::class, null, arrayOf()), null)
            seen = 1
        } else {
            while (true) {
                // The loop ends only on DECODE_DONE. Any index except 0 throws, so input with
                // extra keys that the format hands through is rejected.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        castPayload = composite.decodeSerializableElement(descriptor, 0, ContextualSerializer(CastPayload::class, null, arrayOf()), castPayload)
                        seen = seen or 1
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If castPayload never appeared, seen stays 0, and 0 and 1 is 0, so the exception fires
        // before the object is built.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The assertion holds because the mask check above ran first, and the element is decoded
        // with a non-nullable serializer.
        return PlayerEvent.CastWaitingForDevice(castPayload!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(CastPayload::class, null, arrayOf()), value.castPayload)
        }
    }

}
