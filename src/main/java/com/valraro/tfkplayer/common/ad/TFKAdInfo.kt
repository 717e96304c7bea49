package com.valraro.tfkplayer.common.ad

import com.google.ads.interactivemedia.v3.api.Ad

/** The IMA ad that plays now, if any (older player generation). */
data class TFKAdInfo(val ad: TFKAd? = null) {

    /** An IMA ad with its pod (the ad break it belongs to). */
    class TFKAd(source: Ad) {
        val adId: String? = source.adId
        val title: String? = source.title
        val advertiserName: String? = source.advertiserName
        val creativeId: String? = source.creativeId
        val creativeAdId: String? = source.creativeAdId
        val duration: Double = source.duration
        val pod = AdPod(
            source.adPodInfo.podIndex,
            source.adPodInfo.timeOffset,
            source.adPodInfo.adPosition,
            source.adPodInfo.totalAds,
        )
    }

    /** An ad break: its index, its offset in the content (s), and the ad's place in it. */
    class AdPod(val podIndex: Int, val timeOffset: Double, val adPosition: Int, val totalAds: Int)
}
