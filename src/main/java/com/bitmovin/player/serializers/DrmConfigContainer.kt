/*
 * Maps a DRM configuration, made of an optional license URL and an optional list of HTTP headers,
 * to and from a two-element kotlinx.serialization structure. The license URL travels under the
 * serial name LA_URL, while the Kotlin property is named licenseUrl. serialize wraps the companion
 * write between beginStructure and endStructure, and deserialize reads elements either in sequence
 * or by index. Both elements are optional, so an absent key leaves its property null, which
 * matches the constructor defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = DrmConfigContainer.DrmConfigContainerSerializer::class)
internal data class DrmConfigContainer(
    val licenseUrl: String? = null,
    val headers: List<HttpHeader>? = null,
) {
    companion object {
        /**
         * Must be called on an open structure. It decides for each element whether anything is
         * written at all.
         */
        @JvmStatic
        fun write(self: DrmConfigContainer, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null licenseUrl is written, as an explicit null, only when the format asks for
            // defaults; a non-null URL is always written.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.licenseUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.licenseUrl)
            }
            // Unlike the URL, headers are skipped whenever null, even when the format encodes
            // defaults. So DrmConfigContainer(null, null) under a format that skips defaults
            // produces an empty structure.
            if (self.headers != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, httpHeadersSerializer(), self.headers)
            }
        }

        /**
         * Each header is serialized with HttpHeader's own serializer. Nullability of the list is
         * handled by the nullable element calls, not here.
         */
        private fun httpHeadersSerializer(): KSerializer<List<HttpHeader>> =
            ListSerializer(HttpHeader.serializer())
    }

    internal object DrmConfigContainerSerializer : GeneratedSerializer<DrmConfigContainer> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigContainer", this, 2)
                .apply {
                    // The true flag marks the element optional, so a missing LA_URL key is not an
                    // error.
                    addElement("LA_URL", true)
                    addElement("headers", true)
                }

        override fun deserialize(decoder: Decoder): DrmConfigContainer {
            val descriptor = descriptor
            val output = decoder.beginStructure(descriptor)
            var index = 0
            var licenseUrl: String? = null
            var headers: List<HttpHeader>? = null
            var bitMask = 0
            if (output.decodeSequentially()) {
                // Nullable decoding accepts either an explicit null or a value in the input.
                licenseUrl = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), licenseUrl)
                headers = output.decodeNullableSerializableElement(descriptor, 1, httpHeadersSerializer(), headers)
                bitMask = 0x03
            } else
                while (index != CompositeDecoder.DECODE_DONE) {
                    // Any index other than 0 or 1 throws UnknownFieldException.
                    index = output.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            licenseUrl = output.decodeNullableSerializableElement(
                                descriptor, 0, String.serializer(), licenseUrl
                            )
                            bitMask = bitMask or 0x01
                        }
                        1 -> {
                            headers = output.decodeNullableSerializableElement(
                                descriptor, 1, httpHeadersSerializer(), headers
                            )
                            bitMask = bitMask or 0x02
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            output.endStructure(descriptor)
            // No required-field check follows: either element may be missing and then keeps its
            // null.
            return DrmConfigContainer(
                licenseUrl,
                headers
            )
        }

        /**
         * Both are wrapped in .nullable to match the nullable element calls in write and
         * deserialize.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                httpHeadersSerializer().nullable
            )
        }

        override fun serialize(encoder: Encoder, value: DrmConfigContainer) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            DrmConfigContainer.write(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
