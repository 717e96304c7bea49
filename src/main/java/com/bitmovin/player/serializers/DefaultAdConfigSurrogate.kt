/*
 * Gives AdConfig a concrete serializable form that holds only a nullable replaceContentDuration.
 * The nested serializer writes and reads a one-element structure. serialize opens the structure
 * and hands the element writing to the companion write function. deserialize reads the element
 * back and requires its key to be present, even when its value is null. childSerializers supplies
 * the nullable Double serializer that the descriptor uses to describe its single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Binds the nested object as this class's serializer, so serializer lookups for
 * DefaultAdConfigSurrogate resolve to it.
 */
@Serializable(with = DefaultAdConfigSurrogate.DefaultAdConfigSurrogateSerializer::class)
internal data class DefaultAdConfigSurrogate(
    override val replaceContentDuration: Double?
) : AdConfig {
    object DefaultAdConfigSurrogateSerializer : GeneratedSerializer<DefaultAdConfigSurrogate> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate", this, 1).apply {
                addElement("replaceContentDuration", false)
            }

        override fun serialize(encoder: Encoder, value: DefaultAdConfigSurrogate) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            // write only emits the element and expects the structure to be open already, which is
            // why it sits between beginStructure and endStructure.
            DefaultAdConfigSurrogate.write(value, output, serialDesc)
            output.endStructure(serialDesc)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Nullable because replaceContentDuration may be null. Entry 0 of this array describes
            // element 0 of the descriptor.
            return arrayOf(DoubleSerializer.nullable)
        }

        /**
         * The class has no type parameters, so the interface default is kept.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

        override fun deserialize(decoder: Decoder): DefaultAdConfigSurrogate {
            var replaceContentDuration: Double?
            val serialDesc = descriptor
            val input = decoder.beginStructure(serialDesc)
            // One bit per element that has been read
            var seenElements: Int
            if (input.decodeSequentially()) {
                // The format delivers every element in declaration order
                replaceContentDuration = input.decodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, null)
                seenElements = 1
            } else {
                replaceContentDuration = null
                seenElements = 0
                loop@ while (true) {
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            replaceContentDuration = input.decodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, replaceContentDuration)
                            seenElements = seenElements or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(serialDesc)
            // Example: an empty structure leaves seenElements at 0. Since 0 and 1 is 0, decoding
            // fails even though null would be a valid value for the field.
            if (1 != (seenElements and 1)) throwMissingFieldException(seenElements, 1, serialDesc)
            return DefaultAdConfigSurrogate(replaceContentDuration)
        }
    }

    companion object {
        @JvmStatic
        public fun write(self: DefaultAdConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.replaceContentDuration)
        }
    }
}
