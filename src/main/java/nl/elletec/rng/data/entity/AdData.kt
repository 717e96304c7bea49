package nl.elletec.rng.data.entity

import hg.g_2
import app.section.model.ContentItem

/**
 * slotPos is left out of the constructor and set afterwards.
 */
class AdData(
    val advertisable: Advertisable?,
    val location: Location,
    val advertisingId: String?,
    val position: String?,
    val adSizes: Array<g_2>
) : ContentItem {
    var slotPos: String? = null

    enum class Location {
        HOME, INDEX, SECTIONS_HALF_PAGE, ARTICLE, ARTICLE_BRANDED, ARTICLE_6TH, AD_BLOCK
    }

    companion object {
        /**
         * Only this list and SIZES_AD_BLOCK are static fields for Java; the other lists are read
         * through the companion from Java.
         */
        @JvmField
        val SIZES_HALFPAGE = arrayOf(
            g_2(300, 600),
            g_2.m,
            g_2(160, 600),
            g_2(120, 600)
        )
        val SIZES_300_SQUARE_PELLATIX = arrayOf(
            g_2.m,
            g_2(320, 240),
            g_2(320, 250)
        )
        val SIZES_300_ALL = arrayOf(
            g_2.m,
            g_2.k,
            g_2(320, 240),
            g_2.i
        )
        val SIZES_300_ALL_PELLATIX = arrayOf(
            g_2.m,
            g_2.k,
            g_2(320, 240),
            g_2(320, 250),
            g_2.i
        )
        val SIZES_WIDE = arrayOf(g_2.l, g_2.j)

        val SIZES_TABLET_LANDSCAPE = arrayOf(
            g_2(970, 250),
            g_2.m,
            g_2(320, 240)
        )
        val SIZES_PELLATIX_BOTTOM = arrayOf(
            g_2(970, 250),
            g_2.m,
            g_2(320, 240),
            g_2(320, 250),
            g_2.l
        )

        @JvmField
        val SIZES_AD_BLOCK = arrayOf(
            g_2.p,
            g_2(305, 270),
            g_2(300, 250),
            g_2(270, 281),
            g_2(320, 50)
        )
    }
}
