/*
 * Converts LiveConfig to and from a four-element structure in which every element is optional and
 * has a default: null for lowLatencyConfig, an empty list for synchronization, -1.0 for
 * liveEdgeOffset and -40.0 for minTimeShiftBufferDepth. Decoding marks each element it reads in a
 * bit mask and uses the default for every unmarked one. Encoding skips any element equal to its
 * default unless the format asks for defaults. The default literals appear in both deserialize and
 * serialize and must stay equal, or a skipped value would decode to something different.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object LiveConfigSerializer : KSerializer<LiveConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LiveConfig", null, 4).apply {
            // All four elements are flagged optional, which is why the required-field mask in
            // deserialize is 0.
            addElement("lowLatencyConfig", true)
            addElement("synchronization", true)
            addElement("liveEdgeOffset", true)
            addElement("minTimeShiftBufferDepth", true)
        }

    override fun deserialize(decoder: Decoder): LiveConfig {
        val composite = decoder.beginStructure(descriptor)
        var lowLatencyConfig: LowLatencyConfig? = null
        var synchronization: List<SynchronizationConfigEntry>? = null
        // These zeros are only placeholders. When bit 4 or bit 8 is clear, the returned value
        // comes from the default branch instead.
        var liveEdgeOffset = 0.0
        var minTimeShiftBufferDepth = 0.0
        // Bit n is set once element n has been read
        var seen = 0

        if (composite.decodeSequentially()) {
            lowLatencyConfig = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class, null, arrayOf()), null)
            // The synchronization list goes through ListSerializer, with each entry resolved
            // contextually and no fallback serializer.
            synchronization = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, arrayOf())), null)
            liveEdgeOffset = composite.decodeDoubleElement(descriptor, 2)
            minTimeShiftBufferDepth = composite.decodeDoubleElement(descriptor, 3)
            seen = 15
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        lowLatencyConfig = composite.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class, null, arrayOf()), lowLatencyConfig)
                        seen = seen or 1
                    }
                    1 -> {
                        // A repeated synchronization key passes the list decoded so far as
                        // previousValue to the list serializer.
                        synchronization = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, arrayOf())), synchronization)
                        seen = seen or 2
                    }
                    2 -> {
                        liveEdgeOffset = composite.decodeDoubleElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        minTimeShiftBufferDepth = composite.decodeDoubleElement(descriptor, 3)
                        seen = seen or 8
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // With mask 0 no element is required, so this check never throws, and empty input yields a
        // LiveConfig built entirely from defaults.
        if ((seen and 0) != 0) {
            throwMissingFieldException(seen, 0, descriptor)
        }

        // Each argument takes the decoded value only when its bit is set. For example, input
        // holding only liveEdgeOffset = 3.0 gives seen = 4, which produces LiveConfig(null,
        // emptyList(), 3.0, -40.0).
        return LiveConfig(
            if ((seen and 1) == 0) null else lowLatencyConfig,
            if ((seen and 2) == 0) emptyList() else synchronization!!,
            if ((seen and 4) == 0) -1.0 else liveEdgeOffset,
            if ((seen and 8) == 0) -40.0 else minTimeShiftBufferDepth,
        )
    }

    override fun serialize(encoder: Encoder, value: LiveConfig) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.lowLatencyConfig != null) {
                encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(LowLatencyConfig::class, null, arrayOf()), value.lowLatencyConfig)
            }
            // The list is compared by value, so any empty list counts as the default and is left
            // out.
            if (shouldEncodeElementDefault(descriptor, 1) || value.synchronization != emptyList<SynchronizationConfigEntry>()) {
                encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, arrayOf())), value.synchronization)
            }
            // The doubles are compared exactly. A liveEdgeOffset of -1.0 is omitted and decodes
            // back to -1.0 through the default, while any other value, even -1.0000001, is
            // written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.liveEdgeOffset != -1.0) {
                encodeDoubleElement(descriptor, 2, value.liveEdgeOffset)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.minTimeShiftBufferDepth != -40.0) {
                encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
            }
        }
    }

}
