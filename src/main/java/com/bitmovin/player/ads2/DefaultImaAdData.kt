package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/**
 * Ad metadata for IMA ads. Every field defaults to null and wrapperAdIds to an empty array, so
 * callers pass only the values they have.
 */
internal class DefaultImaAdData(
    override val adTitle: String? = null,
    override val adSystem: AdSystem? = null,
    override val wrapperAdIds: Array<String> = emptyArray(),
    override val adDescription: String? = null,
    override val advertiser: Advertiser? = null,
    override val apiFramework: String? = null,
    override val creative: Creative? = null,
    override val mediaFileId: String? = null,
    override val delivery: MediaFileDeliveryType? = null,
    override val codec: String? = null,
    override val minSuggestedDuration: Double? = null,
    override val pricing: AdPricing? = null,
    override val survey: AdSurvey? = null,
    override val mimeType: String? = null,
    override val bitrate: Int? = null,
    override val minBitrate: Int? = null,
    override val maxBitrate: Int? = null,
    override val dealId: String? = null,
    override val traffickingParameters: String? = null,
) : ImaAdData {

    /**
     * Equality looks only at the contents of wrapperAdIds. Two instances with different titles or
     * pricing but the same wrapper ids compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultImaAdData

        // contentEquals compares the array elements; == on arrays would compare references.
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false

        return true
    }

    /**
     * Hashes the array contents, which matches what equals compares.
     */
    override fun hashCode(): Int {
        return wrapperAdIds.contentHashCode()
    }

    /**
     * contentToString prints the array elements instead of the array's identity.
     */
    override fun toString(): String {
        return "DefaultImaAdData(adTitle=$adTitle, adSystem=$adSystem, wrapperAdIds=${wrapperAdIds.contentToString()}, " +
            "adDescription=$adDescription, advertiser=$advertiser, apiFramework=$apiFramework, creative=$creative, " +
            "mediaFileId=$mediaFileId, delivery=$delivery, codec=$codec, minSuggestedDuration=$minSuggestedDuration, " +
            "pricing=$pricing, survey=$survey, mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, " +
            "maxBitrate=$maxBitrate, dealId=$dealId, traffickingParameters=$traffickingParameters)"
    }
}
