/*
 * Converts PlayerEvent.AdError to and from a four-element structure of adItem, code, message and
 * adConfig by calling kotlinx.serialization directly. The descriptor fixes each element's index,
 * and deserialize and serialize both address elements by those indexes, so the three must change
 * together. Decoding reads the elements, marks each one in a bit mask, and rejects input that
 * lacks any of the first three. Encoding always writes the first three elements, and writes
 * adConfig only when it is set or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal object AdErrorSerializer : KSerializer<PlayerEvent.AdError> {

    /**
     * The order of addElement calls sets indexes 0 to 3. Only adConfig is flagged optional, which
     * matches the required-field mask 7 (bits 0, 1 and 2) in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdError", null, 4).apply {
            addElement("adItem", false)
            addElement("code", false)
            addElement("message", false)
            addElement("adConfig", true)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdError {
        val composite = decoder.beginStructure(descriptor)
        var adItem: AdItem? = null
        var code = 0
        var message: String? = null
        var adConfig: AdConfig? = null
        // Bit n is set once element n has been read
        var seen = 0

        // When the format promises every element in descriptor order, the index loop is skipped,
        // all four elements are read directly, and every bit is marked.
        if (composite.decodeSequentially()) {
            // AdItem is resolved through the contextual serializers registered with the format,
            // with no fallback serializer.
            adItem = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdItem::class, null, arrayOf()), null)
            code = composite.decodeIntElement(descriptor, 1)
            message = composite.decodeNullableSerializableElement(descriptor, 2, serializer<String>(), null)
            // AdConfig is also looked up contextually, but it falls back to the nullable
            // polymorphic AdConfig serializer when no contextual one is registered.
            adConfig = composite.decodeNullableSerializableElement(
                descriptor,
                3,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, arrayOf()),
                null,
            )
            // 15 is binary 1111, one bit for each of the four elements.
            seen = 15
        } else {
            while (true) {
                // Elements may arrive in any order. An index above 3 aborts decoding, and a
                // repeated index decodes that element again, with the earlier value passed as
                // previousValue.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        adItem = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdItem::class, null, arrayOf()), adItem)
                        seen = seen or 1
                    }
                    1 -> {
                        code = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        message = composite.decodeNullableSerializableElement(descriptor, 2, serializer<String>(), message)
                        seen = seen or 4
                    }
                    3 -> {
                        adConfig = composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, arrayOf()),
                            adConfig,
                        )
                        seen = seen or 8
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Mask 7 covers elements 0 to 2. For example, input with adItem and code but no message
        // gives seen = 3; 3 and 7 is 3, not 7, so the missing-field exception is thrown. adItem
        // and message are decoded as nullable, so an explicit null still counts as present.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // When bit 8 is clear, adConfig becomes null, so an absent adConfig and an explicit null
        // produce the same event.
        return PlayerEvent.AdError(adItem, code, message, if ((seen and 8) == 0) null else adConfig)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdError) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AdItem::class, null, arrayOf()),
                value.adItem,
            )
            encodeIntElement(descriptor, 1, value.code)
            encodeNullableSerializableElement(descriptor, 2, serializer<String>(), value.message)
            // A null adConfig is left out unless the format forces defaults. Decoding maps the
            // absence back to null, so the round trip keeps the value.
            if (shouldEncodeElementDefault(descriptor, 3) || value.adConfig != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, arrayOf()),
                    value.adConfig,
                )
            }
        }
    }

}
