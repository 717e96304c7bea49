/*
 * Handles the FullscreenExit event as an element-less structure. Encoding writes an empty
 * structure. Decoding consumes one, rejects any field, and returns a new FullscreenExit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.FullscreenExit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object FullscreenExitSerializer : KSerializer<FullscreenExit> {
    /**
     * Named by the class's canonical Java name, with no elements declared.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(FullscreenExit::class.java.canonicalName)

    override fun deserialize(decoder: Decoder): FullscreenExit {
        return decoder.decodeStructure(descriptor) {
            // Sequential decoding needs no reads here because the descriptor has zero elements;
            // otherwise indices are pulled until DECODE_DONE.
            if (!decodeSequentially()) {
                while (true) {
                    // A reported index can only be an unknown field, as no declared element exists
                    // to match it.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            return@decodeStructure FullscreenExit()
        }
    }

    override fun serialize(encoder: Encoder, value: FullscreenExit) {
        encoder.encodeStructure(descriptor) {}
    }
}
