/*
 * Serializes LowLatencySynchronizationConfig by hand as a three-element structure in which only
 * playbackRate is required. The two thresholds default to 1.0 and 4.0. Each is written only when
 * it differs from its default or the format asks for defaults, and each is restored to its default
 * on decode when its key is absent. A three-bit mask records which elements were read, and
 * decoding fails only when the playbackRate bit is missing.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object LowLatencySynchronizationConfigSerializer : KSerializer<LowLatencySynchronizationConfig> {
    /**
     * No generated serializer is passed, so the descriptor carries only names and optional flags;
     * the true flag marks both thresholds as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LowLatencySynchronizationConfig", null, 3)
            .apply {
                addElement("playbackRateThreshold", true)
                addElement("seekThreshold", true)
                addElement("playbackRate", false)
            }

    override fun deserialize(decoder: Decoder): LowLatencySynchronizationConfig {
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var playbackRateThreshold = 0.0
        var seekThreshold = 0.0
        var playbackRate = 0f
        var bitMask = 0
        if (input.decodeSequentially()) {
            playbackRateThreshold = input.decodeDoubleElement(descriptor, 0)
            seekThreshold = input.decodeDoubleElement(descriptor, 1)
            playbackRate = input.decodeFloatElement(descriptor, 2)
            bitMask = 0x07
        } else
            while (index != CompositeDecoder.DECODE_DONE) {
                // Indexes other than 0 to 2 throw UnknownFieldException.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        playbackRateThreshold = input.decodeDoubleElement(descriptor, 0)
                        bitMask = bitMask or 0x01
                    }
                    1 -> {
                        seekThreshold = input.decodeDoubleElement(descriptor, 1)
                        bitMask = bitMask or 0x02
                    }
                    2 -> {
                        playbackRate = input.decodeFloatElement(descriptor, 2)
                        bitMask = bitMask or 0x04
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        input.endStructure(descriptor)
        // Only playbackRate is required; the thresholds fall back to their defaults
        if (0x04 != (bitMask and 0x04)) {
            throwMissingFieldException(bitMask, 0x04, descriptor)
        }
        // Example: input with only playbackRate 1.2 leaves bitMask at 0x04, so the config is built
        // with threshold 1.0, seek threshold 4.0 and rate 1.2. These default literals must stay in
        // step with the ones in serialize.
        return LowLatencySynchronizationConfig(
            if (bitMask and 0x01 == 0) 1.0 else playbackRateThreshold,
            if (bitMask and 0x02 == 0) 4.0 else seekThreshold,
            playbackRate
        )
    }

    override fun serialize(encoder: Encoder, value: LowLatencySynchronizationConfig) {
        val output = encoder.beginStructure(descriptor)
        // compareTo treats NaN as unequal to 1.0, so a NaN threshold is still written. A value of
        // exactly 1.0 is skipped unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.playbackRateThreshold.compareTo(1.0) != 0)
            output.encodeDoubleElement(descriptor, 0, value.playbackRateThreshold)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.seekThreshold.compareTo(4.0) != 0)
            output.encodeDoubleElement(descriptor, 1, value.seekThreshold)
        // playbackRate has no default, so it is written every time.
        output.encodeFloatElement(descriptor, 2, value.playbackRate)
        output.endStructure(descriptor)
    }
}
