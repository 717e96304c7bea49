/*
 * Converts PlayerEvent.FullscreenEnabled to and from an empty structure. The descriptor declares
 * zero elements, so encoding opens and at once closes the structure, and decoding only consumes
 * the structure's bounds before returning a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object FullscreenEnabledSerializer : KSerializer<PlayerEvent.FullscreenEnabled> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenEnabled {
        decoder.beginStructure(descriptor).apply {
            // In non-sequential mode the loop reads until DECODE_DONE; with zero declared
            // elements, any index the decoder reports raises UnknownFieldException.
            if (!decodeSequentially()) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // A fresh instance is returned each time, since no decoded value feeds into it.
        return PlayerEvent.FullscreenEnabled()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenEnabled) {
        encoder.apply {
            beginStructure(descriptor).apply {
                // No fields
                endStructure(descriptor)
            }
        }
    }
}
