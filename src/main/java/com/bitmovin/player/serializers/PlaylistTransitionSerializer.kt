/*
 * Serializes a playlist transition event as a two-element structure holding its from and to
 * sources. Both are required: decoding sets one mask bit per element and throws a missing-field
 * error unless both bits are set. The two sides use different serializers. from is always
 * polymorphic, while to first looks for a contextual Source serializer in the module and falls
 * back to the polymorphic one only if none is found.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object PlaylistTransitionSerializer : KSerializer<PlaylistTransition> {
    /**
     * Index 0 is from and index 1 is to; write, both decode paths and the mask bits all depend on
     * this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition", null, 2).apply {
            addElement("from", false)
            addElement("to", false)
        }

    override fun deserialize(decoder: Decoder): PlaylistTransition {
        val input = decoder.beginStructure(descriptor)
        var index: Int
        var from: Source? = null
        var to: Source? = null
        var bitMask = 0
        if (input.decodeSequentially()) {
            from = input.decodeSerializableElement(descriptor, 0, sourceSerializer(), from)
            to = input.decodeSerializableElement(descriptor, 1, contextualSourceSerializer(), to)
            bitMask = 0x03
        } else
            while (input.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        from = input.decodeSerializableElement(descriptor, 0, sourceSerializer(), from)
                        bitMask = bitMask or 0x01
                    }
                    1 -> {
                        to = input.decodeSerializableElement(descriptor, 1, contextualSourceSerializer(), to)
                        bitMask = bitMask or 0x02
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        input.endStructure(descriptor)
        // Example: input containing only from leaves bitMask at 0x01, so the error is thrown
        // before to!! is reached.
        if (0x03 != (bitMask and 0x03)) {
            throwMissingFieldException(bitMask, 0x03, descriptor)
        }
        return PlaylistTransition(
            from!!,
            to!!
        )
    }

    override fun serialize(encoder: Encoder, value: PlaylistTransition) {
        val output = encoder.beginStructure(descriptor)
        // Each element must use the same serializer as in deserialize. Otherwise, when a
        // contextual Source serializer differs from the polymorphic one, data written here could
        // not be read back.
        output.encodeSerializableElement(descriptor, 0, sourceSerializer(), value.from)
        output.encodeSerializableElement(descriptor, 1, contextualSourceSerializer(), value.to)
        output.endStructure(descriptor)
    }

    /**
     * Builds a new polymorphic serializer on each call, so Source subclasses must be registered in
     * the active serializers module.
     */
    private fun sourceSerializer(): KSerializer<Source> = PolymorphicSerializer(Source::class)

    // Uses a contextual serializer if one is registered, else falls back to the polymorphic one
    private fun contextualSourceSerializer(): KSerializer<Source> =
        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray())
}
