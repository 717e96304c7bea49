/*
 * Writes DefaultOverlayAd values by copying their fields into a DefaultOverlayAdSurrogate and
 * handing that to the surrogate's serializer. Reading them back is not supported.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.ads2.DefaultOverlayAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.NotImplementedError

/** PUBLIC - SERIALIZERS **/

internal object DefaultOverlayAdSerializer : KSerializer<DefaultOverlayAd> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape identical to what serialize
     * actually emits.
     */
    override val descriptor: SerialDescriptor = DefaultOverlayAdSurrogate.serializer().descriptor

    /**
     * Every decode attempt throws SerializationException, so this serializer only works for
     * output.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlinx.serialization.SerializationException("Deserializing DefaultOverlayAd not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultOverlayAd) {
        // isLinear is stored under the surrogate's linear field, and the other properties keep
        // their names.
        DefaultOverlayAdSurrogate(
            width = value.width,
            height = value.height,
            linear = value.isLinear,
            id = value.id,
            mediaFileUrl = value.mediaFileUrl,
            clickThroughUrl = value.clickThroughUrl,
            data = value.data
        ).let { encoder.encodeSerializableValue(DefaultOverlayAdSurrogate.serializer(), it) }
    }
}
