/*
 * Converts the parameterless PlayerEvent.FullscreenEnter to and from an empty structure. Encoding
 * writes only the structure's start and end. Decoding consumes the structure, rejects any element
 * it finds, and returns a new event instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object FullscreenEnterSerializer : KSerializer<PlayerEvent.FullscreenEnter> {
    /**
     * The descriptor has zero elements, so any index a keyed decoder reports counts as unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.FullscreenEnter", null, 0)

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenEnter) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenEnter {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Sequential formats have no elements to read for this empty structure
        if (!input.decodeSequentially()) {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    // An empty object such as {} in JSON ends the loop at once.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // A fresh instance is returned each time, and nothing from the input is carried over.
        return PlayerEvent.FullscreenEnter()
    }
}
