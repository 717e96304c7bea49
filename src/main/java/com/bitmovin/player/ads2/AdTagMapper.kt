/*
 * Turns ad sources into AdTags: the current source, with an optional explicit tag type, or the
 * later sources as fallbacks.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType

/**
 * With five sources and index 1, getFallbackTags keeps the last 5 - 1 - 1 = 3 sources, which are
 * indices 2 to 4.
 */
internal object AdTagMapper {
    // Only the sources after the current one are used as fallback tags.
    fun getFallbackTags(scheduledAdItem: AdBreakController): Array<AdTag> =
        scheduledAdItem.adItem.sources
            .takeLast(scheduledAdItem.sourceCount - scheduledAdItem.index - 1)
            .map { buildAdTag(it) }
            .toTypedArray()

    fun toAdTag(source: AdSource, imaSdkAdTagType: AdTagType?): AdTag {
        return buildAdTag(source, imaSdkAdTagType)
    }

    private fun mapSourceType(sourceType: AdSourceType) = when (sourceType) {
        AdSourceType.Ima, AdSourceType.Progressive, AdSourceType.Unknown -> AdTagType.Unknown
    }

    /**
     * An explicit type wins. Fallback tags never get one, so their type comes from mapSourceType,
     * which yields Unknown for each listed type.
     */
    private fun buildAdTag(source: AdSource, imaSdkAdTagType: AdTagType? = null): AdTag {
        return AdTag(source.tag, imaSdkAdTagType ?: mapSourceType(source.type))
    }
}
