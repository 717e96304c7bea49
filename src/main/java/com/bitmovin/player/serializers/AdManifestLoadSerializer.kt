/*
 * Converts PlayerEvent.AdManifestLoad to and from a two-element structure, with adConfig at index
 * 0 and adBreak at index 1. Both values go through contextual serializers that fall back to
 * polymorphic ones. deserialize reads the elements either in fixed order or by index in any order,
 * records which ones arrived in a bit mask, and builds the event only once adConfig is known to be
 * present. serialize always writes adConfig but writes adBreak only when it is non-null or the
 * format asks for defaults, which matches the optional flag the descriptor gives adBreak.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdManifestLoadSerializer : KSerializer<PlayerEvent.AdManifestLoad> {
    /**
     * The second argument of addElement marks an element as optional, so adConfig is required and
     * adBreak may be left out. Both methods rely on the indices 0 and 1 given here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad", null, 2).apply {
            addElement("adConfig", false)
            addElement("adBreak", true)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoad {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var bitMask = 0
        var adConfig: Any? = null
        var adBreak: Any? = null
        // When the format promises every element in declared order, both are read straight through
        // and the mask is set to 3 (bits 1 and 2) without any per-element tracking.
        if (compositeDecoder.decodeSequentially()) {
            adConfig = compositeDecoder.decodeSerializableElement(
                descriptor, 0,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()), null
            )
            // The nullable polymorphic serializer is cast so it fits the fallback parameter of
            // ContextualSerializer, which means the decoded adBreak may be null.
            adBreak = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 1,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray()
                ),
                null
            )
            bitMask = 3
        } else {
            var stopDecode = 1
            while (stopDecode != 0) {
                // An index of -1 ends the loop, 0 and 1 pick the element, and any other index
                // raises UnknownFieldException.
                val element = compositeDecoder.decodeElementIndex(descriptor)
                when (element) {
                    -1 -> {
                        stopDecode = 0
                    }
                    0 -> {
                        // The value read so far is passed in as the previous value, so if the key
                        // appears twice the decoder receives the earlier result.
                        adConfig = compositeDecoder.decodeSerializableElement(
                            descriptor, 0,
                            ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                            adConfig
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        adBreak = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 1,
                            ContextualSerializer(
                                AdBreak::class,
                                PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                emptyArray()
                            ),
                            adBreak
                        )
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input holding only adBreak leaves the mask at 2, and 2 and 1 gives 0, not
        // 1, so throwMissingFieldException reports adConfig as missing.
        if (1 != bitMask and 1) {
            throwMissingFieldException(bitMask, 1, this.descriptor)
        }
        // adBreak is kept only when bit 2 is set and is null otherwise. The cast of adConfig
        // depends on the check above having passed.
        return PlayerEvent.AdManifestLoad(adConfig as AdConfig, adBreak.takeIf { 2 and bitMask != 0 } as AdBreak?)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoad) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor, 0,
            ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
            value.adConfig
        )
        // Formats set to encode defaults write an explicit null here. Otherwise a null adBreak is
        // left out, and deserialize turns its absence back into null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray()
                ),
                value.adBreak
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
