/*
 * Keeps one SLF4J logger shared by the ad package and looks up the source type of the ad source an
 * AdBreakController currently points at.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdSourceType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object AdLogging {
    @JvmStatic
    val LOG: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(AdWaterfallLoader::class.java)

    @JvmStatic
    fun getAdSourceType(adBreakController: AdBreakController): AdSourceType {
        // An item without sources yields Unknown instead of indexing an empty list.
        return if (adBreakController.adItem.sources.isEmpty()) {
            AdSourceType.Unknown
        } else {
            adBreakController.adItem.sources[adBreakController.index].type
        }
    }
}
