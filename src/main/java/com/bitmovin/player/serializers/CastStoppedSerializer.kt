/*
 * Maps PlayerEvent.CastStopped, which carries no data, to and from an empty structure. The
 * descriptor declares zero elements. Decoding only opens and closes the structure and then builds
 * a fresh event, and serializing writes nothing between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CastStoppedSerializer : KSerializer<PlayerEvent.CastStopped> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.event.PlayerEvent.CastStopped", null, 0)

    @Suppress("LongMethod")
override fun deserialize(decoder: Decoder): PlayerEvent.CastStopped = run {
            val _desc = descriptor


            val _decoder = decoder.beginStructure(_desc)
            // All fields are optional, check for sequential read
            if (!_decoder.decodeSequentially()) {
                var done = false
                while (!done) {
                    // With zero elements, any index the decoder returns other than -1 has no
                    // matching branch and raises UnknownFieldException. So input that carries a
                    // field fails instead of being ignored.
                    val i = _decoder.decodeElementIndex(_desc)

                    if (i == -1) {
                        done = true
                    } else {
                        @Suppress("DuplicatedCode")
                        when (i) {

                            else -> throw UnknownFieldException(i)

}
                    }
                }
            }

            // Closing the structure lets the decoder finish reading it before the new event is
            // built.
            _decoder.endStructure(_desc)

            PlayerEvent.CastStopped()
}

override fun serialize(encoder: Encoder, value: PlayerEvent.CastStopped) = run {

val _desc = descriptor

val _encoder = encoder.beginStructure(_desc)


// Beginning and ending with nothing in between produces the empty structure that deserialize
// expects.
_encoder.endStructure(_desc)
}

}
