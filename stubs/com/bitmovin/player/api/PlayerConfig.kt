package com.bitmovin.player.api

import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig

/** Stand-in for the Bitmovin player API (not served): the configuration a player is created with. */
class PlayerConfig(
    val key: String? = null,
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val styleConfig: StyleConfig = StyleConfig(),
    val advertisingConfig: AdvertisingConfig = AdvertisingConfig(),
    var adaptationConfig: AdaptationConfig = AdaptationConfig(),
    val networkConfig: NetworkConfig = NetworkConfig(),
)
