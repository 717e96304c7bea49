/*
 * Serializes MediaTrackRole as a three-element structure: a required schemeIdUri, then optional
 * nullable value and id strings. deserialize reads the elements sequentially or by index, sets
 * bits 1, 2 and 4 as each one arrives, throws if schemeIdUri is missing, and turns any optional
 * element that was not read into null. serialize always writes schemeIdUri and writes each
 * optional string only when it is non-null or the format encodes defaults, so nulls round-trip
 * through absence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object MediaTrackRoleSerializer : KSerializer<MediaTrackRole> {
    /**
     * Only schemeIdUri is marked required, and the element indices 0, 1 and 2 here are the ones
     * both methods use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.media.MediaTrackRole", null, 3).apply {
            addElement("schemeIdUri", false)
            addElement("value", true)
            addElement("id", true)
        }

    override fun deserialize(decoder: Decoder): MediaTrackRole {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // This starting value is never returned: without element 0, the missing-field check throws
        // before construction.
        var schemeIdUri = ""
        var obj: Any? = null
        var o: Any? = null
        // Bit n is set once element n has been read
        var bitMask: Int
        // On the sequential path all three elements are read in order and the mask becomes 7,
        // meaning every bit is set.
        if (beginStructure.decodeSequentially()) {
            schemeIdUri = beginStructure.decodeStringElement(descriptor, 0)
            val stringSerializer = String.serializer()
            obj = beginStructure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            o = beginStructure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            bitMask = 7
        } else {
            bitMask = 0
            var stopDecode = false
            while (!stopDecode) {
                val element = beginStructure.decodeElementIndex(descriptor)
                // The nested checks dispatch on the index: -1 stops, 0 reads schemeIdUri, 1 reads
                // value, 2 reads id, and anything else raises UnknownFieldException.
                if (element != -1) {
                    if (element != 0) {
                        if (element != 1) {
                            if (element != 2) {
                                throw UnknownFieldException(element)
                            }
                            o = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), o)
                            bitMask = bitMask or 4
                        } else {
                            obj = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj)
                            bitMask = bitMask or 2
                        }
                    } else {
                        schemeIdUri = beginStructure.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                } else {
                    stopDecode = true
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // Only bit 1 is required. For example, a mask of 6 (value and id but no schemeIdUri) gives
        // 6 and 1 = 0, so the call throws.
        if (1 != bitMask and 1) {
            throwMissingFieldException(bitMask, 1, this.descriptor)
        }
        // For example, input with schemeIdUri and id gives a mask of 5: bit 2 is clear, so value
        // is null, while bit 4 is set, so id is kept.
        if (2 and bitMask == 0) {
            obj = null
        }
        if (4 and bitMask == 0) {
            o = null
        }
        return MediaTrackRole(schemeIdUri, obj as String?, o as String?)
    }

    override fun serialize(encoder: Encoder, value: MediaTrackRole) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.schemeIdUri)
        // Each optional string is skipped when it is null unless the format encodes defaults, in
        // which case an explicit null is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
        }
        beginStructure.endStructure(descriptor)
    }
}
