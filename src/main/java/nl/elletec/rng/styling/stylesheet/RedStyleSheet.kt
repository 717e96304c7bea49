/*
 * Supplies the red theme's colours and label styling through the StyleSheet interface, using the
 * same structure as OrangeStyleSheet. It holds no state. Most getters return red R.color resource
 * ids. The label background and most label text colours point at the same resources
 * OrangeStyleSheet uses, so editing those resources changes both themes. Only
 * getLabelBackgroundColor resolves a colour through a Context, and getLabelBackgroundDrawable
 * wraps its result.
 */
package nl.elletec.rng.styling.stylesheet

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rtlnieuws.R

class RedStyleSheet : StyleSheet {
    override fun getCssPostfix(): String
        = "-red"

    /**
     * Eight other getters below reuse this primary resource, so changing it recolours all of them.
     */
    override fun getPrimaryColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getFollowButtonBorderColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getTrendingTitleColor(): Int
        = R.color.theming_red_primary_theme_color

    /**
     * Trending numbers use the secondary colour; every other non-label getter except the poll ones
     * uses the primary.
     */
    override fun getTrendingArticleNumberColor(): Int
        = R.color.theming_red_secondary_theme_color

    override fun getArticleLinkTextColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getArticleTagTextColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getTwitterHandleTextColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getPollTitleTextColor(): Int
        = R.color.theming_red_poll_title_text_color

    override fun getPollContentBackgroundColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getPollLabelTextColor(): Int
        = R.color.theming_red_poll_label_text_color

    override fun getPollResultBarBackgroundColor(): Int
        = R.color.theming_red_poll_result_bar_background_color

    override fun getPollResultBarTextColor(): Int
        = R.color.theming_red_poll_result_bar_text_color

    override fun getPollItemBackgroundColor(): Int
        = R.color.white

    override fun getColumnBackgroundColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getAuthorImageBoxFillColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getMoreItemsChevronColor(): Int
        = R.color.theming_red_primary_theme_color

    override fun getTrendingArticleTitleColor(): Int
        = R.color.theming_red_trending_title_text_color

    /**
     * Returns a resolved colour int rather than a resource id. Because the when is exhaustive,
     * null, NONE and STRAKS_LIVE all fall to transparent.
     */
    override fun getLabelBackgroundColor(context: Context, type: LabelType?, isPoll: Boolean): Int = ContextCompat.getColor(context, when(type) {
        LabelType.BREAKING, LabelType.LIVE, LabelType.LIVE_BLOG -> R.color.theming_orange_label_bg_live_or_breaking_red
        LabelType.EXCLUSIVE, LabelType.RESEARCH -> R.color.theming_orange_label_bg_exclusive
        LabelType.BRANDED_LABEL -> R.color.theming_orange_label_bg_branded
        LabelType.COLUMNIST, LabelType.SEEN_ON_TV -> R.color.theming_orange_secondary_theme_color
        LabelType.CHAPEAU, LabelType.BUNDLE_LABEL, LabelType.SOURCE, LabelType.SECTION_NAME -> R.color.theming_orange_label_bg_bundle_source_chapeau
        null, LabelType.NONE, LabelType.STRAKS_LIVE -> R.color.transparent
    })

    /**
     * Returns a resource id for the caller to resolve. It matches the orange mapping except for
     * the CHAPEAU/BUNDLE_LABEL/SOURCE/SECTION_NAME group.
     */
    override fun getLabelTextColor(type: LabelType?, isPoll: Boolean): Int = when(type) {
        LabelType.BREAKING, LabelType.LIVE, LabelType.LIVE_BLOG -> R.color.theming_orange_label_text_live_or_breaking_red
        LabelType.EXCLUSIVE, LabelType.RESEARCH -> R.color.theming_orange_label_text_exclusive
        LabelType.BRANDED_LABEL -> R.color.theming_orange_label_text_branded
        LabelType.COLUMNIST, LabelType.SEEN_ON_TV -> R.color.theming_orange_text_theme_color
        // For this group, the text takes the red primary colour.
        LabelType.CHAPEAU, LabelType.BUNDLE_LABEL, LabelType.SOURCE, LabelType.SECTION_NAME -> R.color.theming_red_primary_theme_color
        null, LabelType.NONE, LabelType.STRAKS_LIVE -> R.color.theming_orange_label_text_default
    }

    /**
     * Each call allocates a new ColorDrawable filled with the colour that getLabelBackgroundColor
     * resolved.
     */
    override fun getLabelBackgroundDrawable(context: Context, type: LabelType?, isPoll: Boolean): Drawable {
        return ColorDrawable(getLabelBackgroundColor(context, type, isPoll))
    }

    /**
     * Four types are upper-cased. Unlike the orange theme, CHAPEAU keeps its casing here.
     */
    override fun isLabelTextAllCaps(type: LabelType?): Boolean = when(type) {
        LabelType.BREAKING, LabelType.LIVE,  LabelType.EXCLUSIVE, LabelType.RESEARCH-> true
        else -> false
    }

    /**
     * The padding set is identical to the orange theme: eight types padded, everything else
     * including null unpadded.
     */
    override fun addLabelPadding(type: LabelType?): Boolean = when(type) {
        LabelType.BREAKING, LabelType.LIVE, LabelType.EXCLUSIVE, LabelType.BRANDED_LABEL, LabelType.RESEARCH, LabelType.LIVE_BLOG, LabelType.COLUMNIST, LabelType.SEEN_ON_TV -> true
        else -> false
    }
}
