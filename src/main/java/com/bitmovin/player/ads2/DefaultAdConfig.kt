/*
 * Holds the ad config's replaceContentDuration, which may be null.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdConfig

internal data class DefaultAdConfig constructor(override val replaceContentDuration: Double?) : AdConfig
