/*
 * Turns an IMA SDK ad into the player's own ad model: the entry point chooses a linear or an
 * overlay ad, and both paths share the click-through lookup and the metadata builder. Media file
 * URL and delivery type come from the optional source config, so a null config leaves them unset.
 * Every other value is read from the IMA ad itself.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import org.slf4j.LoggerFactory

private typealias ImaAd = com.google.ads.interactivemedia.v3.api.Ad

private val logger by lazy { LoggerFactory.getLogger("ImaAdBuilder") }

private fun ImaAd.toAd(adConfig: SourceConfig?): Ad {
    // Linear ads become DefaultLinearAd and all other ads become DefaultOverlayAd. Only the linear
    // path carries duration and the skip offset.
    return if (this.isLinear) this.toLinearAd(adConfig) else this.toNonLinearAd(adConfig)
}

private fun ImaAd.toLinearAd(sourceConfig: SourceConfig?): DefaultLinearAd {
    // A skip offset of -1.0 becomes null, so the ad has no skip time. Any other value, such as
    // 5.0, passes through unchanged.
    return DefaultLinearAd(
        width = vastMediaWidth,
        height = vastMediaHeight,
        duration = duration,
        id = adId,
        skippableAfter = skipTimeOffset.takeUnless { it == -1.0 },
        mediaFileUrl = sourceConfig?.url,
        clickThroughUrl = extractClickThroughUrl(),
        data = toAdMetadata(sourceConfig),
    )
}

private fun ImaAd.toNonLinearAd(sourceConfig: SourceConfig?): DefaultOverlayAd {
    return DefaultOverlayAd(
        width = width,
        height = height,
        id = adId,
        mediaFileUrl = sourceConfig?.url,
        clickThroughUrl = extractClickThroughUrl(),
        data = toAdMetadata(sourceConfig),
    )
}

/**
 * Wraps the IMA string fields in the player's VAST value types and fills their second argument
 * with null.
 */
private fun ImaAd.toAdMetadata(sourceConfig: SourceConfig?) =
    DefaultImaAdData(
        adTitle = title,
        adSystem = AdSystem(adSystem, null),
        wrapperAdIds = adWrapperIds,
        adDescription = description,
        advertiser = Advertiser(advertiserName, null),
        creative = Creative(creativeId, creativeAdId, UniversalAdId(universalAdIdRegistry, universalAdIdValue)),
        delivery = sourceConfig?.toDeliveryType(),
        survey = AdSurvey(surveyUrl, null),
        mimeType = contentType,
        bitrate = vastMediaBitrate,
        dealId = dealId,
        traffickingParameters = traffickingParameters,
    )

internal fun convertAd(ad: ImaAd, adConfig: SourceConfig?) = ad.toAd(adConfig)

private fun ImaAd.extractClickThroughUrl() =
    try {
        // Reads a declared field of the runtime IMA ad class by reflection. Any exception,
        // including a missing field or a value that is not a non-null String, is caught and gives
        // null.
        this::class.java.getDeclaredField("clickThroughUrl").apply {
            isAccessible = true
        }.get(this) as String
    } catch (t: Exception) {
        logger.debug("Couldn't extract `clickThroughUrl` from IMA ad.")
        null
    }

private fun SourceConfig.toDeliveryType() =
    when (type) {
        SourceType.Progressive -> MediaFileDeliveryType.Progressive
        else -> MediaFileDeliveryType.Streaming
    }
