/*
 * Supplies the green theme to code that works through the StyleSheet interface: a CSS suffix,
 * label colors, casing and padding for each LabelType, and fixed colors for links, trending lists,
 * polls, author boxes and columns. Most getters return an R.color resource id for the caller to
 * resolve. Only getLabelBackgroundColor resolves its id through a Context, and
 * getLabelBackgroundDrawable wraps that resolved value. Many elements share the primary theme
 * color, so changing that one resource recolors all of them. No state is kept.
 */
package nl.elletec.rng.styling.stylesheet

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rtlnieuws.R

class GreenStyleSheet : StyleSheet {
    override fun getCssPostfix(): String
        = "-green"

    override fun getPrimaryColor(): Int
        = R.color.theming_green_primary_theme_color

    /**
     * Picks a resource id by type and resolves it with ContextCompat.getColor, so the result is a
     * color value rather than an id. Null, NONE and STRAKS_LIVE all get transparent, so those
     * labels show no background.
     */
    override fun getLabelBackgroundColor(context: Context, type: LabelType?, isXtra: Boolean): Int {
        // There is no else branch, so a new LabelType constant will not compile until it is given
        // a color here. The same holds in getLabelTextColor and addLabelPadding.
        val colorId = when (type) {
            null, LabelType.NONE, LabelType.STRAKS_LIVE -> R.color.transparent

            LabelType.BREAKING -> R.color.theming_green_label_bg_live_or_breaking_red
            LabelType.LIVE -> R.color.theming_green_label_bg_live_or_breaking_red
            LabelType.LIVE_BLOG -> R.color.theming_green_label_bg_live_or_breaking_red
            LabelType.EXCLUSIVE -> R.color.theming_green_label_bg_exclusive
            LabelType.RESEARCH -> R.color.theming_green_label_bg_exclusive
            LabelType.BRANDED_LABEL -> R.color.theming_green_label_bg_branded
            LabelType.SEEN_ON_TV -> R.color.theming_green_secondary_theme_color
            LabelType.COLUMNIST -> R.color.theming_green_secondary_theme_color

            LabelType.SECTION_NAME -> R.color.theming_green_label_bg_bundle_source_chapeau
            LabelType.CHAPEAU -> R.color.theming_green_label_bg_bundle_source_chapeau
            LabelType.BUNDLE_LABEL -> R.color.theming_green_label_bg_bundle_source_chapeau
            LabelType.SOURCE -> R.color.theming_green_label_bg_bundle_source_chapeau
        }

        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Builds a new ColorDrawable from the resolved color on each call, so changing one drawable
     * does not affect other labels.
     */
    override fun getLabelBackgroundDrawable(context: Context, type: LabelType?, isXtra: Boolean): Drawable {
        val color = getLabelBackgroundColor(context, type, isXtra)
        return ColorDrawable(color)
    }

    /**
     * Returns a resource id, unlike getLabelBackgroundColor. The groups match the background
     * mapping: for example, BREAKING, LIVE and LIVE_BLOG take the red text resource and the red
     * background resource. Null falls back to the default label text color.
     */
    override fun getLabelTextColor(type: LabelType?, isXtra: Boolean): Int = when (type) {
        null, LabelType.NONE, LabelType.STRAKS_LIVE -> R.color.theming_green_label_text_default

        LabelType.BREAKING -> R.color.theming_green_label_text_live_or_breaking_red
        LabelType.LIVE -> R.color.theming_green_label_text_live_or_breaking_red
        LabelType.LIVE_BLOG -> R.color.theming_green_label_text_live_or_breaking_red
        LabelType.EXCLUSIVE -> R.color.theming_green_label_text_exclusive
        LabelType.RESEARCH -> R.color.theming_green_label_text_exclusive
        LabelType.BRANDED_LABEL -> R.color.theming_green_label_text_branded
        LabelType.SEEN_ON_TV -> R.color.theming_green_text_theme_color
        LabelType.COLUMNIST -> R.color.theming_green_text_theme_color

        LabelType.SECTION_NAME -> R.color.theming_green_label_text_bundle_source_chapeau
        LabelType.CHAPEAU -> R.color.theming_green_label_text_bundle_source_chapeau
        LabelType.BUNDLE_LABEL -> R.color.theming_green_label_text_bundle_source_chapeau
        LabelType.SOURCE -> R.color.theming_green_label_text_bundle_source_chapeau
    }

    /**
     * Only four types are upper-cased. LIVE_BLOG keeps its casing even though it is colored like
     * LIVE, and because of the else branch any new LabelType defaults to false.
     */
    override fun isLabelTextAllCaps(type: LabelType?): Boolean {
        return when (type) {
            LabelType.BREAKING, LabelType.LIVE, LabelType.EXCLUSIVE, LabelType.RESEARCH -> true
            else -> false
        }
    }

    /**
     * True for the eight types with their own badge color. False for null, NONE, STRAKS_LIVE and
     * the section, chapeau, bundle and source group.
     */
    override fun addLabelPadding(type: LabelType?): Boolean {
        return when (type) {
            null, LabelType.NONE, LabelType.SECTION_NAME, LabelType.CHAPEAU,
            LabelType.BUNDLE_LABEL, LabelType.SOURCE, LabelType.STRAKS_LIVE -> false

            LabelType.BREAKING, LabelType.LIVE, LabelType.LIVE_BLOG, LabelType.EXCLUSIVE,
            LabelType.BRANDED_LABEL, LabelType.RESEARCH, LabelType.SEEN_ON_TV, LabelType.COLUMNIST -> true
        }
    }

    override fun getArticleLinkTextColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getFollowButtonBorderColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getArticleTagTextColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getTrendingTitleColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getTrendingArticleTitleColor(): Int
        = R.color.theming_green_trending_title_text_color

    override fun getTrendingArticleNumberColor(): Int
        = R.color.theming_green_secondary_theme_color

    override fun getPollTitleTextColor(): Int
        = R.color.theming_green_poll_title_text_color

    override fun getPollLabelTextColor(): Int
        = R.color.theming_green_poll_label_text_color

    override fun getPollContentBackgroundColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getPollResultBarBackgroundColor(): Int
        = R.color.theming_green_poll_result_bar_background_color

    override fun getPollResultBarTextColor(): Int
        = R.color.theming_green_poll_result_bar_text_color

    /**
     * The one getter not taken from the green palette.
     */
    override fun getPollItemBackgroundColor(): Int
        = R.color.white

    override fun getMoreItemsChevronColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getAuthorImageBoxFillColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getTwitterHandleTextColor(): Int
        = R.color.theming_green_primary_theme_color

    override fun getColumnBackgroundColor(): Int
        = R.color.theming_green_primary_theme_color
}
