/*
 * Converts PlayerEvent.Destroy, an event with no properties, to and from an empty structure under
 * the event class's serial name. Encoding opens and closes the structure without writing anything.
 * Decoding consumes the structure, rejects any element the input tries to supply, and builds a
 * fresh Destroy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.Destroy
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DestroySerializer : KSerializer<Destroy> {
    /**
     * With zero elements, every index a decoder reports other than DECODE_DONE is unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0)

    override fun deserialize(decoder: Decoder): Destroy = decoder.decodeStructure(descriptor) {
        // In sequential mode there is nothing to read, so only the index-driven path needs a loop,
        // which ends as soon as the decoder reports DECODE_DONE.
        if (!decodeSequentially()) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        Destroy()
    }

    /**
     * The empty block still emits the start and end of a structure, for example {} in JSON.
     */
    override fun serialize(encoder: Encoder, value: Destroy) = encoder.encodeStructure(descriptor) {
    }
}
