/*
 * Converts PlayerEvent.AudioPlaybackQualityChanged to and from a structure with two elements,
 * sourceQuality and targetQuality, and decoding requires both. The AudioQuality values go through
 * ContextualSerializer, so their real serializer is looked up at runtime in the format's
 * serializers module. When the decoder allows it, decoding reads the fields in order; otherwise it
 * reads them by index. Each field it sees sets one bit, so a missing field can be reported after
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AudioPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.AudioPlaybackQualityChanged> {
    /**
     * Index 0 is sourceQuality and index 1 is targetQuality. Both deserialize and serialize
     * address elements by these indices, so the order here must stay in step with them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged", null, 2).apply {
                    addElement("sourceQuality", isOptional = false)
                    addElement("targetQuality", isOptional = false)
        }

    @Suppress("LongMethod")
override fun deserialize(decoder: Decoder): PlayerEvent.AudioPlaybackQualityChanged = run {
            val _desc = descriptor
            var sourceQuality: AudioQuality? = null
            var targetQuality: AudioQuality? = null
            // Bit 0 marks sourceQuality as seen and bit 1 marks targetQuality, so one Int holds
            // both.
            val _flags = IntArray(1)

            val _decoder = decoder.beginStructure(_desc)

            // In sequential mode the format supplies every element in descriptor order. Both
            // fields are read directly and the mask is set to 3 without checking.
            if (_decoder.decodeSequentially()) {
                sourceQuality = _decoder.decodeNullableSerializableElement(_desc, 0, ContextualSerializer(AudioQuality::class))
                targetQuality = _decoder.decodeNullableSerializableElement(_desc, 1, ContextualSerializer(AudioQuality::class))
                _flags[0] = 3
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
// The current value is passed as the previous value, so a repeated key goes back to the element
// serializer. Setting the bit again with OR changes nothing.
sourceQuality = _decoder.decodeNullableSerializableElement(_desc, 0, ContextualSerializer(AudioQuality::class), sourceQuality)
_flags[0] = _flags[0] or 0x1
}
1 -> {
targetQuality = _decoder.decodeNullableSerializableElement(_desc, 1, ContextualSerializer(AudioQuality::class), targetQuality)
_flags[0] = _flags[0] or 0x2
}

                            else -> throw UnknownFieldException(i)

}
                    }
                }
            }

            _decoder.endStructure(_desc)

            // Example: input with only targetQuality gives a mask of 0x2. Since 0x2 and 3 is 2,
            // not 3, the exception reports sourceQuality as missing.
            if (!((_flags[0] and 3) == 3)) {
                throwMissingFieldException(seen = _flags[0], goldenMask = 3, descriptor = _desc)
            }

            PlayerEvent.AudioPlaybackQualityChanged(sourceQuality, targetQuality)
}

override fun serialize(encoder: Encoder, value: PlayerEvent.AudioPlaybackQualityChanged) = run {

val _desc = descriptor

val _encoder = encoder.beginStructure(_desc)

// oldAudioQuality is written under sourceQuality and newAudioQuality under targetQuality.
// deserialize passes them back as the first and second constructor arguments in that order.
_encoder.encodeNullableSerializableElement(_desc, 0, ContextualSerializer(AudioQuality::class), value.oldAudioQuality)
_encoder.encodeNullableSerializableElement(_desc, 1, ContextualSerializer(AudioQuality::class), value.newAudioQuality)

_encoder.endStructure(_desc)
}

}
