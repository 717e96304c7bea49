/*
 * Immutable LinearAd value whose equals, hashCode and toString cover all nine fields. duration is
 * the only required argument, while width and height default to 0 and isLinear to true.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAd

internal class DefaultLinearAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val id: String? = null,
    override val skippableAfter: Double? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
) : LinearAd {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check on a final class, so only another DefaultLinearAd can be equal, never a
        // LinearAd implemented elsewhere that holds the same values.
        if (other !is DefaultLinearAd) return false
        if (width != other.width) return false
        if (height != other.height) return false
        // compareTo orders doubles totally, unlike ==: NaN matches NaN, and 0.0 differs from -0.0.
        // This agrees with duration.hashCode() below, so equal instances always hash alike.
        if (duration.compareTo(other.duration) != 0) return false
        if (isLinear != other.isLinear) return false
        if (id != other.id) return false
        if (skippableAfter != other.skippableAfter) return false
        if (mediaFileUrl != other.mediaFileUrl) return false
        if (clickThroughUrl != other.clickThroughUrl) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash begins with width and mixes each later field with multiplier 31; for example,
        // width 2 and height 3 give 2 * 31 + 3 = 65 before duration is added.
        var result = width
        result = 31 * result + height
        result = 31 * result + duration.hashCode()
        // The Boolean is folded in as 1 for true and 0 for false.
        result = 31 * result + (if (isLinear) 1 else 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (skippableAfter?.hashCode() ?: 0)
        result = 31 * result + (mediaFileUrl?.hashCode() ?: 0)
        result = 31 * result + (clickThroughUrl?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultLinearAd(width=$width, height=$height, duration=$duration, isLinear=$isLinear, id=$id, " +
            "skippableAfter=$skippableAfter, mediaFileUrl=$mediaFileUrl, clickThroughUrl=$clickThroughUrl, data=$data)"
    }
}
