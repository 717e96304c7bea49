/*
 * Converts a chapter table-of-contents ID3 frame to and from a fixed eight-element
 * kotlinx.serialization structure. The nested serializer's descriptor sets the element names and
 * indexes. serialize opens a structure and hands the value to the companion write, and deserialize
 * reads the same indexes back, either in one fixed pass or by index. Every element is required, so
 * decoding records each index that arrives in an eight-bit mask and fails unless all eight bits
 * are set. Sub-frames go through the polymorphic Id3Frame serializer, so each concrete frame type
 * must be known to the active serializers module.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Because this is a data class with Array properties, the generated equals and hashCode compare
 * children and subFrames by reference, not by contents.
 */
@Serializable(with = ChapterTocFrameSurrogate.ChapterTocFrameSurrogateSerializer::class)
internal data class ChapterTocFrameSurrogate(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
    val subFrameCount: Int,
    val id: String,
    val type: String,
) {
    companion object {
        /**
         * Writes the eight elements in descriptor index order. It expects output to be a structure
         * already opened with beginStructure on the same descriptor, and it leaves closing that
         * structure to the caller.
         */
        @JvmStatic
        fun write(self: ChapterTocFrameSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.elementId)
            output.encodeBooleanElement(serialDesc, 1, self.isRoot)
            output.encodeBooleanElement(serialDesc, 2, self.isOrdered)
            // Strings in the array are written one by one through ArraySerializer, and a new
            // serializer instance is built on each call.
            output.encodeSerializableElement(serialDesc, 3, childrenSerializer(), self.children)
            // Each sub-frame is written with its polymorphic type information, so deserialize can
            // rebuild the matching Id3Frame subclass.
            output.encodeSerializableElement(serialDesc, 4, subFramesSerializer(), self.subFrames)
            output.encodeIntElement(serialDesc, 5, self.subFrameCount)
            output.encodeStringElement(serialDesc, 6, self.id)
            output.encodeStringElement(serialDesc, 7, self.type)
        }

        private fun childrenSerializer(): KSerializer<Array<String>> = ArraySerializer(String.serializer())

        private fun subFramesSerializer(): KSerializer<Array<Id3Frame>> =
            ArraySerializer(PolymorphicSerializer(Id3Frame::class))
    }

    internal object ChapterTocFrameSurrogateSerializer : GeneratedSerializer<ChapterTocFrameSurrogate> {
        /**
         * The order here fixes indexes 0 to 7 for write, deserialize, childSerializers and the
         * mask bits. The false flag marks every element as required, so adding or reordering an
         * element means updating all of these and EXPECTED_MASK.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate", this, 8)
                .apply {
                    addElement("elementId", false)
                    addElement("isRoot", false)
                    addElement("isOrdered", false)
                    addElement("children", false)
                    addElement("subFrames", false)
                    addElement("subFrameCount", false)
                    addElement("id", false)
                    addElement("type", false)
                }

        override fun deserialize(decoder: Decoder): ChapterTocFrameSurrogate {
            val descriptor = descriptor
            val output = decoder.beginStructure(descriptor)
            // Object-typed locals start as null and are asserted non-null only after the mask
            // check. Primitive locals start at placeholder values that are never returned, because
            // a missing element fails that check.
            var elementId: String? = null
            var isRoot = false
            var isOrdered = false
            var children: Array<String>? = null
            var subFrames: Array<Id3Frame>? = null
            var subFrameCount = 0
            var id: String? = null
            var type: String? = null
            var index = 0
            // Each set bit marks an element that has been decoded
            var bitMask = 0
            // This branch runs when the format promises every element in declaration order. Each
            // index is then read exactly once without keys, so the mask is set to all eight bits
            // at once.
            if (output.decodeSequentially()) {
                elementId = output.decodeStringElement(descriptor, 0)
                isRoot = output.decodeBooleanElement(descriptor, 1)
                isOrdered = output.decodeBooleanElement(descriptor, 2)
                children = output.decodeSerializableElement(descriptor, 3, childrenSerializer(), null)
                subFrames = output.decodeSerializableElement(descriptor, 4, subFramesSerializer(), null)
                subFrameCount = output.decodeIntElement(descriptor, 5)
                id = output.decodeStringElement(descriptor, 6)
                type = output.decodeStringElement(descriptor, 7)
                bitMask = 0xFF
            } else
                while (index != CompositeDecoder.DECODE_DONE) {
                    // Any index outside 0 to 7, including CompositeDecoder.UNKNOWN_NAME, reaches
                    // the else branch and throws UnknownFieldException.
                    index = output.decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            elementId = output.decodeStringElement(descriptor, 0)
                            // Bit n marks index n, so 0x01 stands for elementId and 0x80 for type.
                            // A repeated key is decoded again, and for primitive elements the last
                            // value wins.
                            bitMask = bitMask or 0x01
                        }
                        1 -> {
                            isRoot = output.decodeBooleanElement(descriptor, 1)
                            bitMask = bitMask or 0x02
                        }
                        2 -> {
                            isOrdered = output.decodeBooleanElement(descriptor, 2)
                            bitMask = bitMask or 0x04
                        }
                        3 -> {
                            children = output.decodeSerializableElement(descriptor, 3, childrenSerializer(), children)
                            bitMask = bitMask or 0x08
                        }
                        4 -> {
                            subFrames = output.decodeSerializableElement(descriptor, 4, subFramesSerializer(), subFrames)
                            bitMask = bitMask or 0x10
                        }
                        5 -> {
                            subFrameCount = output.decodeIntElement(descriptor, 5)
                            bitMask = bitMask or 0x20
                        }
                        6 -> {
                            id = output.decodeStringElement(descriptor, 6)
                            bitMask = bitMask or 0x40
                        }
                        7 -> {
                            type = output.decodeStringElement(descriptor, 7)
                            bitMask = bitMask or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            output.endStructure(descriptor)
            // Example: input that lacks only type leaves bitMask at 0x7F, which differs from 0xFF,
            // so throwMissingFieldException reports the missing element name from the descriptor
            // before any !! below runs.
            if (EXPECTED_MASK != bitMask) {
                throwMissingFieldException(bitMask, EXPECTED_MASK, descriptor)
            }
            return ChapterTocFrameSurrogate(
                elementId!!,
                isRoot,
                isOrdered,
                children!!,
                subFrames!!,
                subFrameCount,
                id!!,
                type!!
            )
        }

        /**
         * The order must match the descriptor indexes, because element serializers are paired with
         * elements by position.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            val booleanSerializer = Boolean.serializer()
            val intSerializer = Int.serializer()
            return arrayOf(
                stringSerializer,
                booleanSerializer,
                booleanSerializer,
                childrenSerializer(),
                subFramesSerializer(),
                intSerializer,
                stringSerializer,
                stringSerializer
            )
        }

        /**
         * Opens the structure, lets the companion write fill it, then closes it, since write
         * itself never calls endStructure.
         */
        override fun serialize(encoder: Encoder, value: ChapterTocFrameSurrogate) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            ChapterTocFrameSurrogate.write(value, output, descriptor)
            output.endStructure(descriptor)
        }

        /**
         * One bit for each of the eight required elements.
         */
        private val EXPECTED_MASK = 0xFF
    }
}
