/*
 * Writes DefaultImaAdData by copying each of its fields into an AdDataSurrogate and encoding that
 * surrogate with the surrogate's generated serializer. The output therefore takes the surrogate's
 * shape, not the ad data class's own. The descriptor comes from the same surrogate serializer, so
 * a format reading the schema sees the fields that serialize emits.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.ads2.DefaultImaAdData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdDataSerializer : KSerializer<DefaultImaAdData> {
    override val descriptor: SerialDescriptor = AdDataSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DefaultImaAdData) {
        with(value) {
            // Fields are copied by name, one to one. A property added to the surrogate must also
            // be set here unless it has a default.
            encoder.encodeSerializableValue(
                AdDataSurrogate.serializer(),
                AdDataSurrogate(
                    mimeType = mimeType,
                    bitrate = bitrate,
                    minBitrate = minBitrate,
                    maxBitrate = maxBitrate,
                    dealId = dealId,
                    traffickingParameters = traffickingParameters,
                    adTitle = adTitle,
                    adSystem = adSystem,
                    wrapperAdIds = wrapperAdIds,
                    adDescription = adDescription,
                    advertiser = advertiser,
                    apiFramework = apiFramework,
                    creative = creative,
                    mediaFileId = mediaFileId,
                    delivery = delivery,
                    codec = codec,
                    minSuggestedDuration = minSuggestedDuration,
                    pricing = pricing,
                    survey = survey
                )
            )
        }
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultImaAdData not implemented")
    }
}
