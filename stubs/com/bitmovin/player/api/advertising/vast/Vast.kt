// Stand-in for the player SDK's public API (not served): the VAST facts of an ad.
package com.bitmovin.player.api.advertising.vast

import kotlinx.serialization.Contextual

import com.bitmovin.player.api.advertising.AdData

interface VastAdData : AdData {
    val adTitle: String?
    val adSystem: AdSystem?
    val wrapperAdIds: Array<String>
    val adDescription: String?
    val advertiser: Advertiser?
    val apiFramework: String?
    val creative: Creative?
    val mediaFileId: String?
    val delivery: MediaFileDeliveryType?
    val codec: String?
    val minSuggestedDuration: Double?
    val pricing: AdPricing?
    val survey: AdSurvey?
}

data class AdSystem(val name: String, val version: String?)

data class Advertiser(val name: String?, val id: String?)

data class UniversalAdId(val idRegistry: String?, val value: String?)

data class Creative(val id: String?, val adId: String?, @Contextual val universalAdId: UniversalAdId?)

data class AdSurvey(val uri: String, val type: String?)

data class AdPricing(val value: String, val model: String, val currency: String)

enum class MediaFileDeliveryType { Progressive, Streaming }
