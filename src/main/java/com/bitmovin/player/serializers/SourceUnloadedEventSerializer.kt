/*
 * Converts SourceEvent.Unloaded, which carries no properties, to and from an empty structure. The
 * descriptor declares zero elements. Serialize opens and closes a structure without writing
 * anything, which in JSON gives "{}". Deserialize accepts only an empty structure and then builds
 * a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SourceEvent.Unloaded]
 */
@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
internal object SourceUnloadedEventSerializer : KSerializer<SourceEvent.Unloaded> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Unloaded", null, 0)

    override fun deserialize(decoder: Decoder): SourceEvent.Unloaded {
        decoder.decodeStructure(descriptor) {
            // Outside sequential mode exactly one index is read. Only DECODE_DONE is accepted, so
            // any element in the input throws UnknownFieldException.
            if (!decodeSequentially()) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {}
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A fresh instance is returned each time, because the event has no decoded state to carry.
        return SourceEvent.Unloaded()
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Unloaded) {
        encoder.encodeStructure(descriptor) {
            // No properties to be set
        }
    }
}
