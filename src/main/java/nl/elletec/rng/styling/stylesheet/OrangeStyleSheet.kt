/*
 * Supplies the orange theme's colours and label styling through the StyleSheet interface. It holds
 * no state, so every instance gives the same answers. Most getters return an R.color resource id,
 * which the caller must still resolve with a Context. getLabelBackgroundColor is the exception: it
 * resolves the colour itself and returns an ARGB int, and getLabelBackgroundDrawable wraps that
 * int. The label methods each branch on LabelType, with their own grouping of the types.
 */
package nl.elletec.rng.styling.stylesheet

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rtlnieuws.R

class OrangeStyleSheet : StyleSheet {
    /**
     * Theme-specific suffix; RedStyleSheet returns "-red" here.
     */
    override fun getCssPostfix(): String
        = "-orange"

    /**
     * The primary resource is reused by eight other getters here, so editing it recolours links,
     * tags, borders, poll backgrounds, columns, author boxes and chevrons as well.
     */
    override fun getPrimaryColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getFollowButtonBorderColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getTrendingTitleColor(): Int
        = R.color.theming_orange_primary_theme_color

    /**
     * Trending article numbers use the secondary colour, unlike the trending title above, which
     * uses the primary.
     */
    override fun getTrendingArticleNumberColor(): Int
        = R.color.theming_orange_secondary_theme_color

    override fun getArticleLinkTextColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getArticleTagTextColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getTwitterHandleTextColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getPollTitleTextColor(): Int
        = R.color.theming_orange_poll_title_text_color

    override fun getPollContentBackgroundColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getPollLabelTextColor(): Int
        = R.color.theming_orange_poll_label_text_color

    override fun getPollResultBarBackgroundColor(): Int
        = R.color.theming_orange_poll_result_bar_background_color

    override fun getPollResultBarTextColor(): Int
        = R.color.theming_orange_poll_result_bar_text_color

    /**
     * Poll items use plain white in both the orange and red themes.
     */
    override fun getPollItemBackgroundColor(): Int
        = R.color.white

    override fun getColumnBackgroundColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getAuthorImageBoxFillColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getMoreItemsChevronColor(): Int
        = R.color.theming_orange_primary_theme_color

    override fun getTrendingArticleTitleColor(): Int
        = R.color.theming_orange_trending_title_text_color

    /**
     * Returns an already resolved colour int, not a resource id. The when has no else branch, so
     * adding a LabelType constant forces a new branch here. A null, NONE or STRAKS_LIVE type
     * resolves to transparent, giving no visible label background.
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
     * Unlike the background colour, this returns an unresolved resource id. For example, COLUMNIST
     * gets the text theme colour on a secondary-colour background.
     */
    override fun getLabelTextColor(type: LabelType?, isPoll: Boolean): Int = when(type) {
        LabelType.BREAKING, LabelType.LIVE, LabelType.LIVE_BLOG -> R.color.theming_orange_label_text_live_or_breaking_red
        LabelType.EXCLUSIVE, LabelType.RESEARCH -> R.color.theming_orange_label_text_exclusive
        LabelType.BRANDED_LABEL -> R.color.theming_orange_label_text_branded
        LabelType.COLUMNIST, LabelType.SEEN_ON_TV -> R.color.theming_orange_text_theme_color
        LabelType.CHAPEAU, LabelType.BUNDLE_LABEL, LabelType.SOURCE, LabelType.SECTION_NAME -> R.color.theming_orange_label_text_bundle_source_chapeau
        null, LabelType.NONE, LabelType.STRAKS_LIVE -> R.color.theming_orange_label_text_default
    }

    /**
     * Each call allocates a new ColorDrawable. For example, a null type yields a transparent
     * drawable.
     */
    override fun getLabelBackgroundDrawable(context: Context, type: LabelType?, isPoll: Boolean): Drawable {
        return ColorDrawable(getLabelBackgroundColor(context, type, isPoll))
    }

    /**
     * Five types are upper-cased. LIVE_BLOG, BRANDED_LABEL and a null type keep their original
     * casing.
     */
    override fun isLabelTextAllCaps(type: LabelType?): Boolean = when(type) {
        LabelType.BREAKING, LabelType.LIVE,  LabelType.EXCLUSIVE, LabelType.RESEARCH, LabelType.CHAPEAU -> true
        else -> false
    }

    /**
     * Eight types get padding. CHAPEAU, BUNDLE_LABEL, SOURCE, SECTION_NAME, NONE, STRAKS_LIVE and
     * null get none.
     */
    override fun addLabelPadding(type: LabelType?): Boolean = when(type) {
        LabelType.BREAKING, LabelType.LIVE, LabelType.EXCLUSIVE, LabelType.BRANDED_LABEL, LabelType.RESEARCH, LabelType.LIVE_BLOG, LabelType.COLUMNIST, LabelType.SEEN_ON_TV -> true
        else -> false
    }
}
