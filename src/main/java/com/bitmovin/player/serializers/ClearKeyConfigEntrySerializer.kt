/*
 * Serializes ClearKeyConfigEntry as a structure with a required string key at index 0 and an
 * optional, nullable kid at index 1. deserialize fills both through the sequential path or the
 * indexed loop, tracks them in a bit mask, throws if key is missing, and resolves an absent kid to
 * null. serialize always writes key and writes kid only when it is non-null or the format encodes
 * defaults, so a null kid round-trips through its absence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import android.annotation.TargetApi
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Android lint checks the code in this object against API level 21.
 */
@TargetApi(21)
internal object ClearKeyConfigEntrySerializer : KSerializer<ClearKeyConfigEntry> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.drm.ClearKeyConfigEntry", null, 2).apply {
            addElement("key", false)
            addElement("kid", true)
        }

    override fun deserialize(decoder: Decoder): ClearKeyConfigEntry {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // This starting value is never returned: if element 0 is not read, the missing-field check
        // throws first.
        var key = ""
        var obj: Any? = null
        // Bit n is set once element n has been read
        var bitMask: Int
        // On the sequential path the key is read as a plain string and kid through the nullable
        // serializer, and then both bits are set at once.
        if (beginStructure.decodeSequentially()) {
            key = beginStructure.decodeStringElement(descriptor, 0)
            obj = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            bitMask = 3
        } else {
            var stopDecode = false
            bitMask = 0
            while (!stopDecode) {
                val element = beginStructure.decodeElementIndex(descriptor)
                // The nested checks dispatch on the index: -1 stops, 0 reads key, 1 reads kid, and
                // anything else raises UnknownFieldException.
                if (element != -1) {
                    if (element != 0) {
                        if (element != 1) {
                            throw UnknownFieldException(element)
                        }
                        // Because the string serializer is nullable here, an explicit null for kid
                        // is accepted, and it still counts as present.
                        obj = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj)
                        bitMask = bitMask or 2
                    } else {
                        key = beginStructure.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                } else {
                    stopDecode = true
                }
            }
        }
        beginStructure.endStructure(descriptor)
        if (1 != bitMask and 1) {
            throwMissingFieldException(bitMask, 1, this.descriptor)
        }
        // If kid was never read, it is forced to null whatever value it held.
        if (2 and bitMask == 0) {
            obj = null
        }
        // For example, input with only key "k" ends with a mask of 1 and produces
        // ClearKeyConfigEntry("k", null).
        return ClearKeyConfigEntry(key, obj as String?)
    }

    override fun serialize(encoder: Encoder, value: ClearKeyConfigEntry) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.key)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.kid != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.kid)
        }
        beginStructure.endStructure(descriptor)
    }
}
