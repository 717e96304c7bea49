/*
 * Converts a PlayerEvent.AdFinished event to and from a structure with one optional element, "ad".
 * The ad goes through a contextual serializer that falls back to a nullable polymorphic serializer
 * for Ad, so the concrete ad type is resolved at runtime from the serializers module. Encoding
 * leaves the element out when the ad is null, unless the format asks for defaults. Decoding starts
 * from null, so input without "ad" yields an event with no ad.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent.AdFinished
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AdFinishedSerializer : KSerializer<AdFinished> {
    /**
     * Element index 0 is "ad". Marking it optional lets decoders accept input that omits it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdFinished", null, 1).apply {
        addElement("ad", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AdFinished) = encoder.encodeStructure(descriptor) {
        // The element is written when the format requests defaults or when an ad is present. For
        // example, a null ad with default encoding off produces an empty structure.
        if (shouldEncodeElementDefault(descriptor, 0) || value.ad != null) {
            encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray()), value.ad)
        }
    }

    override fun deserialize(decoder: Decoder): AdFinished = decoder.decodeStructure(descriptor) {
        var ad: Ad? = null

        // Sequential formats deliver elements in descriptor order, so the single element is read
        // directly without asking for indices.
        if (decodeSequentially()) { // sequential decoding protocol
            ad = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray()))
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The ad read so far is handed to the decoder as the old value, which a format
                    // may use when the key repeats.
                    0 -> ad = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray()), ad)

                    // Only index 0 is known; any other index reported before DECODE_DONE is
                    // rejected with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        AdFinished(
            ad = ad,
        )
    }
}
