package com.bitmovin.player.api.advertising

import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/** Stand-in for the Bitmovin player API (not served): the ad schedule and the IMA hooks. */
class AdvertisingConfig(
    val schedule: List<AdItem> = emptyList(),
    val onAdapterCreated: ((AdsManager?) -> Unit)? = null,
    val onAdSdkSettingsCreated: ((ImaSdkSettings?) -> Unit)? = null,
)
