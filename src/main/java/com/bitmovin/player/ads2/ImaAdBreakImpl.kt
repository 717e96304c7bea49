/*
 * Represents a scheduled IMA ad break. It adds a schedule time, the current fallback index and the
 * ad list to the fields of AdBreakConfigBase. The secondary constructors build it from bare
 * values, from an existing config, or from an AdBreakController, and all of them lead into the
 * primary constructor.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig

internal class ImaAdBreakImpl(
    id: String,
    override val scheduleTime: Double,
    replaceContentDuration: Double?,
    fallbackTags: Array<AdTag>,
    position: String,
    skippableAfter: Double?,
    tag: AdTag,
    override var currentFallbackIndex: Int?,
    override val ads: List<Ad> = mutableListOf(),
) : ImaAdBreak, AdBreakConfigBase(
    id,
    position,
    skippableAfter,
    tag,
    fallbackTags,
    replaceContentDuration,
) {
    companion object {
        /**
         * Index 0 means the first source is in use, so the result is null. Otherwise it is one
         * less than the index, e.g. index 3 gives 2.
         */
        private fun getFallbackIndex(scheduledAdItem: AdBreakController): Int? {
            val index = scheduledAdItem.index

            if (index == 0) {
                return null
            }

            return index - 1
        }
    }

    /**
     * Builds a break with no fallbacks, no replacement duration, no skip offset and no fallback
     * index.
     */
    constructor(
        id: String,
        scheduleTime: Double,
        position: String,
        tag: AdTag,
    ) : this(
        id,
        scheduleTime,
        null,
        emptyArray(),
        position,
        null,
        tag,
        null
    )

    constructor(
        imaAdBreakConfig: ImaAdBreakConfig,
        scheduledTime: Double,
        fallbackIndex: Int?,
    ) : this(
        imaAdBreakConfig.id,
        scheduledTime,
        imaAdBreakConfig.replaceContentDuration,
        imaAdBreakConfig.fallbackTags,
        imaAdBreakConfig.position,
        imaAdBreakConfig.skippableAfter,
        imaAdBreakConfig.tag,
        fallbackIndex
    )

    /**
     * Builds a new config from the controller, with a fresh random id, then resolves the schedule
     * time from the given duration.
     */
    constructor(
        scheduledAdItem: AdBreakController,
        duration: Double,
        tagType: AdTagType?,
    ) : this(
        AdBreakConfigBase(
            scheduledAdItem,
            tagType,
        ),
        scheduledAdItem.resolvePosition(duration),
        getFallbackIndex(scheduledAdItem)
    )
}
