/*
 * Converts PlayerEvent.AdManifestLoaded to and from a structure of three elements: adConfig,
 * adBreak and downloadTime. The two ad objects go through contextual serializers with a
 * polymorphic fallback, so a serializer registered for AdConfig or AdBreak in the format's module
 * takes precedence. The long is written directly. Deserialize fills local variables and records
 * each decoded element in a bit mask, then rejects input that lacks a required element before
 * building the event. The file-level suppression lets the code reach library members marked
 * internal, such as PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [PlayerEvent.AdManifestLoaded]
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdManifestLoadedSerializer : KSerializer<PlayerEvent.AdManifestLoaded> {
    /**
     * Element indices 0, 1 and 2 here must match the indices used in deserialize and serialize.
     * Only adBreak is flagged optional, so it is the only element that may be absent from the
     * input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded", null, 3).apply {
            addElement("adConfig", false)
            addElement("adBreak", true) // Optional property
            addElement("downloadTime", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoaded {
        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        // This zero is never returned for missing input, because the mask check throws first when
        // element 2 was not decoded.
        var downloadTime = 0L
        // Bit mask of the decoded elements
        var seenElements = 0

        decoder.decodeStructure(descriptor) {
            // Sequential mode means the format delivers every element once, in declared order, so
            // each element is read by its fixed index with no index loop. The mask is set to 7
            // (bits 1, 2 and 4).
            if (decodeSequentially()) {
                adConfig = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                    null
                )
                // Casting the nullable polymorphic serializer lets an explicit null adBreak decode
                // instead of failing.
                adBreak = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        arrayOf()
                    ),
                    null
                )
                downloadTime = decodeLongElement(descriptor, 2)
                seenElements = 7
            } else {
                // Reads element indices until DECODE_DONE, in whatever order the input holds them.
                // Each branch passes its current value as the previous value and ORs its own bit
                // into the mask.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            adConfig = decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                                adConfig
                            )
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            adBreak = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                ContextualSerializer(
                                    AdBreak::class,
                                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                    arrayOf()
                                ),
                                adBreak
                            )
                            seenElements = seenElements or 2
                        }
                        2 -> {
                            downloadTime = decodeLongElement(descriptor, 2)
                            seenElements = seenElements or 4
                        }
                        // An index outside 0..2 means the descriptor and the input disagree, so
                        // decoding stops with UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // adConfig and downloadTime are required
        if ((seenElements and 5) != 5) {
            // For example, input holding only adConfig and adBreak gives mask 3. Then 3 and 5 is
            // 1, not 5, so the call reports downloadTime as missing.
            throwMissingFieldException(seenElements, 5, descriptor)
        }

        // Reaching this line means bit 1 is set, so adConfig was decoded. The cast only removes
        // nullability.
        return PlayerEvent.AdManifestLoaded(adConfig as AdConfig, adBreak, downloadTime)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoaded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), arrayOf()),
                value.adConfig
            )
            // A null adBreak is skipped unless the format asks for defaults to be encoded. On
            // decode an absent adBreak stays null, so the value still round-trips.
            if (shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        arrayOf()
                    ),
                    value.adBreak
                )
            }
            // downloadTime is always written, because it is required on decode.
            encodeLongElement(descriptor, 2, value.downloadTime)
        }
    }
}
