/*
 * Immutable value holder implementing ImaAdData, where every field is optional and defaults to
 * null or to an empty wrapper id array. wrapperAdIds is an array, and an array's own equals and
 * hashCode go by identity. For that reason equals, hashCode and toString are written out by hand
 * here so that they use the array contents. As a result, two instances built from equal values
 * compare equal, hash alike and print their ids.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/**
 * Callers can set only the fields a given ad provides; all others stay null, and wrapperAdIds
 * stays empty rather than null.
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
     * Equality compares every field, using the contents of wrapperAdIds. Two instances with different
     * titles or pricing do not compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for a null other or any other runtime class; because the class is final,
        // this accepts the same objects as an is check.
        if (javaClass != other?.javaClass) return false

        // After the class check this cast always succeeds and lets the comparisons below read
        // other's fields.
        other as DefaultImaAdData

        // The nullable fields use ==, which treats two nulls as equal and a null against a value
        // as different.
        if (adTitle != other.adTitle) return false
        if (adSystem != other.adSystem) return false
        // Arrays are matched element by element: ["a", "b"] equals a separate ["a", "b"] array but
        // not ["b", "a"].
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false
        if (adDescription != other.adDescription) return false
        if (advertiser != other.advertiser) return false
        if (apiFramework != other.apiFramework) return false
        if (creative != other.creative) return false
        if (mediaFileId != other.mediaFileId) return false
        if (delivery != other.delivery) return false
        if (codec != other.codec) return false
        if (minSuggestedDuration != other.minSuggestedDuration) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false
        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (dealId != other.dealId) return false
        if (traffickingParameters != other.traffickingParameters) return false

        return true
    }

    /**
     * Hashes every field, using the array contents, which matches what equals compares.
     */
    override fun hashCode(): Int {
        // Starts from adTitle and mixes in each later field with multiplier 31, in the same field
        // order that equals uses; a null field adds 0.
        var result = adTitle?.hashCode() ?: 0
        result = 31 * result + (adSystem?.hashCode() ?: 0)
        result = 31 * result + wrapperAdIds.contentHashCode()
        result = 31 * result + (adDescription?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (creative?.hashCode() ?: 0)
        result = 31 * result + (mediaFileId?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (minSuggestedDuration?.hashCode() ?: 0)
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        // An Int's hash is the Int itself, so the nullable Int fields are added by value, with 0
        // for null.
        result = 31 * result + (bitrate ?: 0)
        result = 31 * result + (minBitrate ?: 0)
        result = 31 * result + (maxBitrate ?: 0)
        result = 31 * result + (dealId?.hashCode() ?: 0)
        result = 31 * result + (traffickingParameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the ids, for example [a, b], instead of the array's identity
        // text.
        return "DefaultImaAdData(adTitle=$adTitle, adSystem=$adSystem, wrapperAdIds=${wrapperAdIds.contentToString()}, " +
            "adDescription=$adDescription, advertiser=$advertiser, apiFramework=$apiFramework, creative=$creative, " +
            "mediaFileId=$mediaFileId, delivery=$delivery, codec=$codec, minSuggestedDuration=$minSuggestedDuration, " +
            "pricing=$pricing, survey=$survey, mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, " +
            "maxBitrate=$maxBitrate, dealId=$dealId, traffickingParameters=$traffickingParameters)"
    }
}
