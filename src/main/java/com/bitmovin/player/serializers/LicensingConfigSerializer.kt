/*
 * Converts LicensingConfig to and from a structure with one optional Int element, delay, whose
 * default is 0. Decoding records with a bit flag whether delay appeared and falls back to 0 when
 * it did not. Encoding leaves delay out when it equals 0, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.LicensingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object LicensingConfigSerializer : KSerializer<LicensingConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.LicensingConfig", null, 1).apply {
                    addElement("delay", isOptional = true)
        }

    @Suppress("LongMethod")
override fun deserialize(decoder: Decoder): LicensingConfig = run {
            val _desc = descriptor
            // Starts at the default of 0, so an absent delay already yields 0 before the flag
            // check.
            var delay = 0
            val _flags = IntArray(1)

            val _decoder = decoder.beginStructure(_desc)

            // In sequential mode the single element is always present, so it is read directly and
            // marked as seen.
            if (_decoder.decodeSequentially()) {
                delay = _decoder.decodeIntElement(_desc, 0)
                _flags[0] = 1
            } else {
                var done = false
                while (!done) {
                    val i = _decoder.decodeElementIndex(_desc)

                    if (i == -1) {
                        done = true
                    } else {
                        @Suppress("DuplicatedCode")
                        when (i) {
                            0 -> {
// A repeated delay simply overwrites the earlier value.
delay = _decoder.decodeIntElement(_desc, 0)
_flags[0] = _flags[0] or 0x1
}

                            else -> throw UnknownFieldException(i)

}
                    }
                }
            }

            _decoder.endStructure(_desc)

            // A golden mask of 0 marks no element as required, so this condition is always false
            // and no missing-field error can arise.
            if (!((_flags[0] and 0) == 0)) {
                throwMissingFieldException(seen = _flags[0], goldenMask = 0, descriptor = _desc)
            }

            // Example: empty input leaves the flag at 0, and 0 and 0x1 is 0, so delay becomes 0.
            // Input with delay 5 sets the flag, and 5 is kept.
            LicensingConfig(delay = if ((_flags[0] and 0x1) == 0x0) 0 else delay)
}

override fun serialize(encoder: Encoder, value: LicensingConfig) = run {

val _desc = descriptor

val _encoder = encoder.beginStructure(_desc)

// Example: delay 0 with a format that does not encode defaults writes nothing, and deserialize
// restores 0. Any nonzero delay, such as 3, is always written.
if (_encoder.shouldEncodeElementDefault(_desc, 0) || value.delay != 0) _encoder.encodeIntElement(_desc, 0, value.delay)

_encoder.endStructure(_desc)
}

}
