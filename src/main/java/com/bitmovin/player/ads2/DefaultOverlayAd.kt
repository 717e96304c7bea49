/*
 * Immutable OverlayAd value that follows the DefaultLinearAd pattern without duration and skip
 * offset. Its seven fields all have defaults, with isLinear false by default, and equals, hashCode
 * and toString cover each of them.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.OverlayAd

internal class DefaultOverlayAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val isLinear: Boolean = false,
    override val id: String? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
) : OverlayAd {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another DefaultOverlayAd can be equal; an OverlayAd implemented elsewhere with the
        // same values is not.
        if (other !is DefaultOverlayAd) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (isLinear != other.isLinear) return false
        if (id != other.id) return false
        if (mediaFileUrl != other.mediaFileUrl) return false
        if (clickThroughUrl != other.clickThroughUrl) return false
        // data is compared through its own equals, so for a DefaultImaAdData this comparison
        // includes the content of its wrapper id array.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // With every default, each step multiplies 0 by 31 and adds 0, so the hash is 0.
        var result = width
        result = 31 * result + height
        result = 31 * result + (if (isLinear) 1 else 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (mediaFileUrl?.hashCode() ?: 0)
        result = 31 * result + (clickThroughUrl?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultOverlayAd(width=$width, height=$height, isLinear=$isLinear, id=$id, " +
            "mediaFileUrl=$mediaFileUrl, clickThroughUrl=$clickThroughUrl, data=$data)"
    }
}
