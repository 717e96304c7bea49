/*
 * Converts AdaptationConfig to and from a kotlinx.serialization structure of five optional
 * elements, in the same shape the serialization plugin would generate. The descriptor fixes each
 * element's index, and deserialize and serialize address elements only by those indices, so all
 * three must change together. Decoding records each element it reads in a bit mask and uses a
 * default for any element not read; encoding leaves out elements that hold that same default
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.video.quality.VideoAdaptation
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdaptationConfigSerializer : KSerializer<AdaptationConfig> {
    /**
     * Picks the concrete VideoAdaptation subclass at run time from the format's polymorphic
     * registrations, so each implementation that is encoded or decoded must be registered there.
     */
    private val videoAdaptationSerializer = PolymorphicSerializer(VideoAdaptation::class)

    /**
     * The order of addElement calls defines indices 0 to 4; every element is marked optional, so
     * input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.media.AdaptationConfig",
        null,
        5
    ).apply {
        addElement("initialBandwidthEstimateOverride", true)
        addElement("maxSelectableVideoBitrate", true)
        addElement("allowRebuffering", true)
        addElement("preload", true)
        addElement("videoAdaptation", true)
    }

    override fun deserialize(decoder: Decoder): AdaptationConfig {
        // These starting values reach the result only when the matching mask bit is set; otherwise
        // the defaults chosen at construction apply.
        var initialBandwidthEstimateOverride: Long? = null
        var maxSelectableVideoBitrate = 0
        var allowRebuffering = false
        var preload = false
        var videoAdaptation: VideoAdaptation? = null
        // Bit mask of the elements that were read
        var seenElements = 0

        decoder.beginStructure(descriptor).apply {

            // In sequential mode the format delivers every element in index order, so each is read
            // directly and the mask becomes 31 (binary 11111), marking all five as read.
            if (decodeSequentially()) {
                initialBandwidthEstimateOverride =
                    decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
                maxSelectableVideoBitrate = decodeIntElement(descriptor, 1)
                allowRebuffering = decodeBooleanElement(descriptor, 2)
                preload = decodeBooleanElement(descriptor, 3)
                videoAdaptation =
                    decodeNullableSerializableElement(descriptor, 4, videoAdaptationSerializer, null)
                seenElements = 31
            } else {
                while (true) {
                    // Otherwise elements arrive in any order and may be absent; each read sets its
                    // own bit, so input holding only preload and videoAdaptation leaves the mask
                    // at 8 + 16 = 24.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            initialBandwidthEstimateOverride = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), initialBandwidthEstimateOverride)
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            maxSelectableVideoBitrate = decodeIntElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                        2 -> {
                            allowRebuffering = decodeBooleanElement(descriptor, 2)
                            seenElements = seenElements or 4
                        }
                        3 -> {
                            preload = decodeBooleanElement(descriptor, 3)
                            seenElements = seenElements or 8
                        }
                        4 -> {
                            videoAdaptation = decodeNullableSerializableElement(descriptor, 4, videoAdaptationSerializer, videoAdaptation)
                            seenElements = seenElements or 0x10
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)
        }

        if ((seenElements and 0) != 0) {
            throwMissingFieldException(seenElements, 0, descriptor)
        }

        // Manually check if values are actually set, or should be defaulted.
        return AdaptationConfig(
            initialBandwidthEstimateOverride,
            if ((seenElements and 2) != 0) { maxSelectableVideoBitrate } else { AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE },
            if ((seenElements and 4) != 0) { allowRebuffering } else { true },
            if ((seenElements and 8) != 0) { preload } else { AdaptationConfig.DEFAULT_PRELOAD }
        ).also {
            // videoAdaptation is not a constructor argument, so it is assigned on the built object
            // only when bit 16 is set; with the mask 24 it is set, preload keeps its decoded
            // value, and the maximum bitrate and rebuffering flag fall back to the default
            // constant and true.
            if ((seenElements and 0x10) != 0) { it.videoAdaptation = videoAdaptation }
        }
    }

    override fun serialize(encoder: Encoder, value: AdaptationConfig) {
        encoder.beginStructure(descriptor).apply {
            // Each element is written only when the format asks for defaults or when it differs
            // from the value deserialize would fill in, so an omitted element decodes back to the
            // same value.
            if (shouldEncodeElementDefault(descriptor, 0) || value.initialBandwidthEstimateOverride != null) {
                encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.initialBandwidthEstimateOverride)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE) {
                encodeIntElement(descriptor, 1, value.maxSelectableVideoBitrate)
            }

            // Decoding defaults the rebuffering flag to true, so only false is written unless
            // defaults are forced.
            if (shouldEncodeElementDefault(descriptor, 2) || !value.isRebufferingAllowed) {
                encodeBooleanElement(descriptor, 2, value.isRebufferingAllowed)
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.preload != AdaptationConfig.DEFAULT_PRELOAD) {
                encodeBooleanElement(descriptor, 3, value.preload)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.videoAdaptation != null) {
                encodeNullableSerializableElement(descriptor, 4, videoAdaptationSerializer, value.videoAdaptation)
            }

            endStructure(descriptor)
        }
    }
}
