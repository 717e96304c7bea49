/*
 * Holds the settings of one IMA ad break and can derive them from an AdBreakController's current
 * ad item.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import java.util.UUID

internal open class AdBreakConfigBase(
    override val id: String,
    override val position: String,
    override val skippableAfter: Double?,
    override val tag: AdTag,
    override val fallbackTags: Array<AdTag>,
    override val replaceContentDuration: Double?,
) : ImaAdBreakConfig {
    /**
     * Each call draws a fresh random id. The tag comes from the source at the controller's index,
     * and later sources become fallbacks. skippableAfter is always null here.
     */
    constructor(
        scheduledAdItem: AdBreakController,
        tagType: AdTagType?,
    ) : this(
        id = UUID.randomUUID().toString(),
        position = scheduledAdItem.adItem.position,
        skippableAfter = null,
        tag = AdTagMapper.toAdTag(scheduledAdItem.adItem.sources[scheduledAdItem.index], tagType),
        fallbackTags = AdTagMapper.getFallbackTags(scheduledAdItem),
        replaceContentDuration = scheduledAdItem.adItem.replaceContentDuration,
    )
}
