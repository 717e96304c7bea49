/*
 * Holds a DRM setup as serialized output with two properties. widevine is a container built from
 * the license URL and headers. clearKey is the clear-key entry list. Which of the two is filled
 * depends on whether clear-key entries were given. The custom serializer writes each property only
 * when it differs from the value derived from the constructor arguments, or when the format
 * encodes defaults. Deserialize starts from a surrogate built with no arguments and overwrites
 * only the elements that were present. Both paths call defaultWidevine and compare against the
 * constructor arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Points the serialization library at the hand-written DrmConfigSurrogateSerializer instead of a
 * generated one.
 */
@Serializable(with = DrmConfigSurrogate.DrmConfigSurrogateSerializer::class)
internal data class DrmConfigSurrogate(
    val licenseUrl: String? = null,
    val httpHeaders: Map<String, String>? = null,
    val clearKeyConfigEntries: List<ClearKeyConfigEntry>? = null,
) {

    /**
     * This is derived from the constructor input, and a container exists only when there are no
     * clear-key entries. For example, licenseUrl "u" with headers {A=b} gives a container of "u"
     * and one HttpHeader(A, b), while any clear-key list gives null.
     */
    var widevine: DrmConfigContainer? = defaultWidevine()
        /**
         * Only the nested serializer changes this value, when it assigns a decoded widevine
         * element.
         */
        private set

    /**
     * clearKey starts as the constructor list itself. write compares against that list to decide
     * whether to emit "clearkey".
     */
    var clearKey: List<ClearKeyConfigEntry>? = clearKeyConfigEntries
        private set

    /**
     * This is called both when the property is initialized and in write, so the comparison uses
     * the same derivation as the starting value.
     */
    private fun defaultWidevine() = when {
        clearKeyConfigEntries == null -> DrmConfigContainer(
            licenseUrl,
            httpHeaders?.map {
                HttpHeader(
                    it.key,
                    it.value,
                )
            },
        )
        else -> null
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object DrmConfigSurrogateSerializer : GeneratedSerializer<DrmConfigSurrogate> {
        /**
         * Both elements are optional, so any subset of "widevine" and "clearkey" is accepted.
         * Passing this registers the serializer as the descriptor's generated serializer, and
         * childSerializers supplies the element serializers.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigSurrogate", this, 2).apply {
                addElement("widevine", true)
                addElement("clearkey", true)
            }

        override fun deserialize(decoder: Decoder): DrmConfigSurrogate = decoder.decodeStructure(descriptor) {
            // A surrogate built with no arguments has a null clear-key list. Its widevine is
            // therefore a container with a null URL and null headers, not null. That container
            // remains whenever "widevine" is absent from the input.
            val returnValue = DrmConfigSurrogate()
            var widevine: DrmConfigContainer? = null
            var clearKey: List<ClearKeyConfigEntry>? = null
            // Bit mask of the decoded elements
            var seenElements = 0

            when {
                decodeSequentially() -> {
                    widevine = decodeNullableSerializableElement(descriptor, 0, DrmConfigContainer.DrmConfigContainerSerializer, null)
                    clearKey = decodeNullableSerializableElement(descriptor, 1, ListSerializer(ClearKeyConfigEntrySerializer), null)
                    seenElements = 3
                }
                else -> {
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            0 -> {
                                widevine = decodeNullableSerializableElement(descriptor, 0, DrmConfigContainer.DrmConfigContainerSerializer, widevine)
                                seenElements = seenElements or 1
                            }
                            1 -> {
                                clearKey = decodeNullableSerializableElement(descriptor, 1, ListSerializer(ClearKeyConfigEntrySerializer), clearKey)
                                seenElements = seenElements or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
            }
            // Elements that were not decoded keep their default values
            if ((seenElements and 1) != 0) {
                // The private setter is reachable here because the serializer is nested in the
                // class.
                returnValue.widevine = widevine
            }
            if ((seenElements and 2) != 0) {
                returnValue.clearKey = clearKey
            }
            returnValue
        }

        /**
         * The order must match descriptor indices 0 and 1. Both entries are nullable because
         * decode accepts explicit nulls.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            DrmConfigContainer.DrmConfigContainerSerializer.nullable,
            ListSerializer(ClearKeyConfigEntrySerializer).nullable
        )

        override fun serialize(encoder: Encoder, value: DrmConfigSurrogate) = encoder.encodeStructure(descriptor) {
            write(value, this, descriptor)
        }
    }

    companion object {
        /**
         * Kept in the companion so serialize can delegate to it. It needs the experimental opt-in
         * because it calls shouldEncodeElementDefault.
         */
        @ExperimentalSerializationApi
        fun write(value: DrmConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The stored widevine is compared, using equals, with a freshly derived default. It is
            // written when they differ or when the format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.widevine != value.defaultWidevine()) {
                output.encodeNullableSerializableElement(serialDesc, 0, DrmConfigContainer.DrmConfigContainerSerializer, value.widevine)
            }
            // clearkey is written when the format encodes defaults or when clearKey no longer
            // equals the constructor list, as happens after deserialize assigns a decoded list.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.clearKey != value.clearKeyConfigEntries) {
                output.encodeNullableSerializableElement(serialDesc, 1, ListSerializer(ClearKeyConfigEntrySerializer), value.clearKey)
            }
        }
    }
}
