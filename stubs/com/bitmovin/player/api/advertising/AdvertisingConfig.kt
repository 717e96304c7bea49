// Stand-in for the player SDK's public API (not served): the ad schedule of a player and the ad SDK hooks.
package com.bitmovin.player.api.advertising

import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

data class AdvertisingConfig @JvmOverloads constructor(
    val schedule: List<AdItem> = emptyList(),
    val onAdapterCreated: ((AdsManager?) -> Unit)? = null,
    val onAdSdkSettingsCreated: ((ImaSdkSettings?) -> Unit)? = null,
    // The IMA UI elements shown over an ad; null: the ad SDK's own choice.
    val imaUiElements: List<com.bitmovin.player.api.advertising.ima.ImaUiElement>? = null,
)
