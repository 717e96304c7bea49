/*
 * Converts a VrViewingWindowConfig to and from a structure of four doubles: maxPitch, maxYaw,
 * minPitch and minYaw. Every element is optional, with defaults of 90.0, 360.0, -90.0 and 0.0
 * respectively, shared by both directions. Decoding starts from these values and keeps any the
 * input omits, while encoding drops an element equal to its default unless the format asks for
 * defaults. The two sides must keep the same defaults, or an omitted value would decode to a
 * different number than was encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VrViewingWindowConfigSerializer : KSerializer<VrViewingWindowConfig> {
    /**
     * The element order fixes the indices used below: 0 is maxPitch, 1 maxYaw, 2 minPitch and 3
     * minYaw.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4).apply {
        addElement("maxPitch", isOptional = true)
        addElement("maxYaw", isOptional = true)
        addElement("minPitch", isOptional = true)
        addElement("minYaw", isOptional = true)
    }

  override fun deserialize(decoder: Decoder): VrViewingWindowConfig = decoder.decodeStructure(descriptor) {
    var maxPitch = 90.0

    var maxYaw = 360.0

    var minPitch = -90.0

    var minYaw = 0.0

      // Sequential formats deliver all four values in order, which overwrites every default.
      if (decodeSequentially()) { // sequential decoding protocol
        maxPitch = decodeDoubleElement(descriptor, 0)
        maxYaw = decodeDoubleElement(descriptor, 1)
        minPitch = decodeDoubleElement(descriptor, 2)
        minYaw = decodeDoubleElement(descriptor, 3)
      } else {
          while (true) {
              when (val index = decodeElementIndex(descriptor)) {
                  // Indices that never appear keep their default. For example, input with only
                  // maxYaw 180.0 decodes to maxPitch 90.0, maxYaw 180.0, minPitch -90.0 and minYaw
                  // 0.0.
                  0 -> maxPitch = decodeDoubleElement(descriptor, 0)

                  1 -> maxYaw = decodeDoubleElement(descriptor, 1)

                  2 -> minPitch = decodeDoubleElement(descriptor, 2)

                  3 -> minYaw = decodeDoubleElement(descriptor, 3)

                  CompositeDecoder.DECODE_DONE -> break
                  else -> throw UnknownFieldException(index)
              }
          }
      }

      VrViewingWindowConfig(
      maxPitch = maxPitch,
      maxYaw = maxYaw,
      minPitch = minPitch,
      minYaw = minYaw,
      )
  }

  override fun serialize(encoder: Encoder, value: VrViewingWindowConfig) = encoder.encodeStructure(descriptor) {
    // An element is skipped only when its value compares equal to its default. For example, a
    // maxPitch of 90.0 is left out, while 89.5 is written.
    if (shouldEncodeElementDefault(descriptor, 0) || value.maxPitch.compareTo(90.0) != 0) {
      encodeDoubleElement(descriptor, 0, value.maxPitch)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.maxYaw.compareTo(360.0) != 0) {
      encodeDoubleElement(descriptor, 1, value.maxYaw)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.minPitch.compareTo(-90.0) != 0) {
      encodeDoubleElement(descriptor, 2, value.minPitch)
    }
    // Double.compareTo tells -0.0 from 0.0, so a minYaw of -0.0 is written even though -0.0 == 0.0
    // holds.
    if (shouldEncodeElementDefault(descriptor, 3) || value.minYaw.compareTo(0.0) != 0) {
      encodeDoubleElement(descriptor, 3, value.minYaw)
    }
  }
}
