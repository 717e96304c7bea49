/*
 * Describes one ad placement as a content item: what is advertised, where in the app it appears,
 * its ID and position, and the sizes it may be served in. The companion holds shared size presets
 * to pass as adSizes, and slotPos starts as null and is set after construction.
 */
package nl.elletec.rng.data.entity

import com.google.android.gms.ads.AdSize
import app.section.model.ContentItem

class AdData(
    val advertisable: Advertisable?,
    val location: Location,
    val advertisingId: String?,
    val position: String?,
    val adSizes: Array<AdSize>
) : ContentItem {
    var slotPos: String? = null

    enum class Location {
        HOME, INDEX, SECTIONS_HALF_PAGE, ARTICLE, ARTICLE_BRANDED, ARTICLE_6TH, AD_BLOCK
    }

    companion object {
        @JvmField
        val SIZES_HALFPAGE = arrayOf(
            AdSize(300, 600),
            AdSize.MEDIUM_RECTANGLE,
            AdSize(160, 600),
            AdSize(120, 600)
        )
        val SIZES_300_SQUARE_PELLATIX = arrayOf(
            AdSize.MEDIUM_RECTANGLE,
            AdSize(320, 240),
            AdSize(320, 250)
        )
        val SIZES_300_ALL = arrayOf(
            AdSize.MEDIUM_RECTANGLE,
            AdSize.LARGE_BANNER,
            AdSize(320, 240),
            AdSize.BANNER
        )
        val SIZES_300_ALL_PELLATIX = arrayOf(
            AdSize.MEDIUM_RECTANGLE,
            AdSize.LARGE_BANNER,
            AdSize(320, 240),
            AdSize(320, 250),
            AdSize.BANNER
        )
        val SIZES_WIDE = arrayOf(AdSize.LEADERBOARD, AdSize.FULL_BANNER)

        val SIZES_TABLET_LANDSCAPE = arrayOf(
            AdSize(970, 250),
            AdSize.MEDIUM_RECTANGLE,
            AdSize(320, 240)
        )
        val SIZES_PELLATIX_BOTTOM = arrayOf(
            AdSize(970, 250),
            AdSize.MEDIUM_RECTANGLE,
            AdSize(320, 240),
            AdSize(320, 250),
            AdSize.LEADERBOARD
        )

        /**
         * FLUID lets the ad take the container's width with a height set by its content. This same
         * array object is also SIZES_AD_BLOCK_FALLBACK, so changing an element changes both.
         */
        @JvmField
        val SIZES_AD_BLOCK = arrayOf(
            AdSize.FLUID,
            AdSize(305, 270),
            AdSize(300, 250),
            AdSize(270, 281),
            AdSize(320, 50)
        )

        /** The sizes an ad-block slot asks for when its own size string gives none: the ad block's. */
        val SIZES_AD_BLOCK_FALLBACK = SIZES_AD_BLOCK
    }
}
