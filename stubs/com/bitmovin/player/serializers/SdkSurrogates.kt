// Stand-ins for serializable surrogates of the player SDK that the tree lacks: the shapes its serializers write
// (ID3 frames, ad data, overlay ads, thumbnails, the viewing direction) and the error codes as their values.
package com.bitmovin.player.serializers

import android.net.Uri
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
@SerialName("com.bitmovin.player.json.serializers.PrivFrameSurrogate")
internal data class PrivFrameSurrogate(val id: String, val owner: String, val privateData: ByteArray, val type: String)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.GeobFrameSurrogate")
internal data class GeobFrameSurrogate(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray,
    val id: String,
    val type: String,
)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.CommentFrameSurrogate")
internal data class CommentFrameSurrogate(
    val language: String,
    val description: String,
    val text: String,
    val id: String,
    val type: String,
)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdDataSurrogate")
internal data class AdDataSurrogate(
    val mimeType: String?,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val dealId: String?,
    val traffickingParameters: String?,
    val adTitle: String?,
    @Contextual val adSystem: AdSystem?,
    val wrapperAdIds: Array<String>,
    val adDescription: String?,
    @Contextual val advertiser: Advertiser?,
    val apiFramework: String?,
    @Contextual val creative: Creative?,
    val mediaFileId: String?,
    val delivery: MediaFileDeliveryType?,
    val codec: String?,
    val minSuggestedDuration: Double?,
    @Contextual val pricing: AdPricing?,
    @Contextual val survey: AdSurvey?,
)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.DefaultOverlayAdSurrogate")
internal data class DefaultOverlayAdSurrogate(
    val width: Int,
    val height: Int,
    val linear: Boolean,
    val id: String?,
    val mediaFileUrl: String?,
    val clickThroughUrl: String?,
    @Contextual val data: AdData?,
)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ThumbnailSurrogate")
internal data class ThumbnailSurrogate(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    @Contextual val uri: Uri,
    val text: String?,
)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ThumbnailTrackSurrogate")
internal data class ThumbnailTrackSurrogate(val url: String?, val id: String?, val isDefault: Boolean = false)

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ViewingDirectionSurrogate")
internal data class ViewingDirectionSurrogate(val pitch: Double, val roll: Double, val yaw: Double)

// A player error code as its value; decoding is not supported.
internal object PlayerErrorCodeSerializer : KSerializer<PlayerErrorCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayerErrorCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PlayerErrorCode) = encoder.encodeString(value.value.toString())

    override fun deserialize(decoder: Decoder): PlayerErrorCode =
        throw SerializationException("Deserialization of PlayerErrorCode not implemented")
}

// A source error code as its value; decoding is not supported.
internal object SourceErrorCodeSerializer : KSerializer<SourceErrorCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SourceErrorCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SourceErrorCode) = encoder.encodeString(value.value.toString())

    override fun deserialize(decoder: Decoder): SourceErrorCode =
        throw SerializationException("Deserialization of SourceErrorCode not implemented")
}

// The ad schedule of an advertising config, written as the list of its ad items.
internal class AdvertisingSchedule(val items: List<com.bitmovin.player.api.advertising.AdItem>)

internal object AdvertisingScheduleSerializer : KSerializer<AdvertisingSchedule> {
    private val listSerializer = kotlinx.serialization.builtins.ListSerializer(
        kotlinx.serialization.ContextualSerializer(com.bitmovin.player.api.advertising.AdItem::class),
    )

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: AdvertisingSchedule) =
        encoder.encodeSerializableValue(listSerializer, value.items)

    override fun deserialize(decoder: Decoder): AdvertisingSchedule =
        AdvertisingSchedule(decoder.decodeSerializableValue(listSerializer))
}
