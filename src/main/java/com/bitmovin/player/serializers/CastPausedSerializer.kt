/*
 * Serializes PlayerEvent.CastPaused as an empty structure and rebuilds it from one, because the
 * event carries no fields. The file-level suppressions let this code use the library's internal
 * descriptor class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CastPausedSerializer
    : KSerializer<PlayerEvent.CastPaused>
{
    // The descriptor has zero elements and is named by the event's fully qualified class name; the
    // !! holds because CastPaused is a named class.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(PlayerEvent.CastPaused::class.qualifiedName!!, null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPaused {
        val dec = decoder.beginStructure(descriptor)
        if (!dec.decodeSequentially()) {
            // Any element index other than DECODE_DONE is rejected, so input that carries a field
            // fails with UnknownFieldException.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return PlayerEvent.CastPaused()
    }

    // Opens and closes an empty structure, which Json writes as {}.
    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPaused) {
        val composite = encoder.beginStructure(descriptor)
        composite.endStructure(descriptor)
    }
}
