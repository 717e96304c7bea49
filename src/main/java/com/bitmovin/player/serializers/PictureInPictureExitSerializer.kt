/*
 * Serializes the picture-in-picture exit player event, which carries no data, as an empty
 * structure and rebuilds it from one. Encoding writes only the start and end of the structure;
 * decoding opens the structure, accepts it only if it contains no elements, and then creates a new
 * event instance. The file-level opt-ins allow use of the serialization library's internal and
 * experimental API, such as the plugin-style descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PictureInPictureExitSerializer : KSerializer<PlayerEvent.PictureInPictureExit> {
    /**
     * The last argument is the element count; zero means the descriptor declares no fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0)
    /**
     * The empty block means only the structure's boundaries are written, for example {} in JSON.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureExit) = encoder.encodeStructure(descriptor) { }
    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureExit {
        decoder.decodeStructure(descriptor) {
            // Sequential decoding reads elements in declared order without indices; with zero
            // elements there is nothing to read in that mode.
            if (!decodeSequentially()) {
                // The event has no elements, so any index other than DECODE_DONE is unknown
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // decodeStructure has already closed the structure, so the input is fully consumed before
        // the event is built.
        return PlayerEvent.PictureInPictureExit()
    }
}
