/*
 * Supplies the yellow theme's colours and label rules for the StyleSheet interface. Most getters
 * return an R.color resource id, not a resolved colour, so callers must resolve them.
 * getLabelBackgroundColor is the exception: it resolves the colour through ContextCompat with the
 * given Context, and getLabelBackgroundDrawable builds on it. The label methods map each
 * LabelType, with null treated like NONE, to padding, background, text colour and capitalisation.
 */
package nl.elletec.rng.styling.stylesheet

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rtlnieuws.R

/**
 * Holds no state, so every instance behaves the same.
 */
class YellowStyleSheet : StyleSheet {

    override fun getPrimaryColor(): Int = R.color.theming_yellow_primary_theme_color

    /**
     * There is no else branch, so the when must cover every LabelType, and a new type will not
     * compile until it is placed here. Null gets no padding, the same as NONE.
     */
    override fun addLabelPadding(type: LabelType?): Boolean = when (type) {
        null,
        LabelType.NONE,
        LabelType.STRAKS_LIVE,
        LabelType.SOURCE,
        LabelType.BUNDLE_LABEL,
        LabelType.CHAPEAU,
        LabelType.SECTION_NAME -> false

        LabelType.BREAKING,
        LabelType.LIVE,
        LabelType.LIVE_BLOG,
        LabelType.EXCLUSIVE,
        LabelType.RESEARCH,
        LabelType.BRANDED_LABEL,
        LabelType.SEEN_ON_TV,
        LabelType.COLUMNIST -> true
    }

    /**
     * The drawable is a flat fill of the resolved colour from getLabelBackgroundColor, and a new
     * one is built on each call.
     */
    override fun getLabelBackgroundDrawable(context: Context, type: LabelType?, inInfoBlock: Boolean): Drawable =
            ColorDrawable(getLabelBackgroundColor(context, type, inInfoBlock))

    /**
     * Unlike getLabelTextColor, this returns a colour value, not a resource id: the when picks an
     * R.color id, and let passes it to ContextCompat.getColor. For example, LIVE picks
     * theming_yellow_label_bg_live_or_breaking_red and returns that colour for this context, while
     * null, NONE and STRAKS_LIVE resolve R.color.transparent.
     */
    override fun getLabelBackgroundColor(context: Context, type: LabelType?, inInfoBlock: Boolean): Int = when (type) {
        null,
        LabelType.NONE,
        LabelType.STRAKS_LIVE -> R.color.transparent

        LabelType.BREAKING,
        LabelType.LIVE,
        LabelType.LIVE_BLOG -> R.color.theming_yellow_label_bg_live_or_breaking_red

        LabelType.EXCLUSIVE,
        LabelType.RESEARCH -> R.color.theming_yellow_label_bg_exclusive

        LabelType.BRANDED_LABEL -> R.color.theming_yellow_label_bg_branded

        LabelType.SEEN_ON_TV,
        LabelType.COLUMNIST -> R.color.theming_yellow_secondary_theme_color

        LabelType.SOURCE,
        LabelType.BUNDLE_LABEL,
        LabelType.CHAPEAU,
        LabelType.SECTION_NAME -> R.color.theming_yellow_label_bg_bundle_source_chapeau
    }.let { ContextCompat.getColor(context, it) }

    /**
     * Returns an R.color id that the caller must still resolve. STRAKS_LIVE shares the default
     * text colour with NONE over a transparent background.
     */
    override fun getLabelTextColor(type: LabelType?, inInfoBlock: Boolean): Int = when (type) {
        null,
        LabelType.NONE,
        LabelType.STRAKS_LIVE -> R.color.theming_yellow_label_text_default

        LabelType.BREAKING,
        LabelType.LIVE,
        LabelType.LIVE_BLOG -> R.color.theming_yellow_label_text_live_or_breaking_red

        LabelType.EXCLUSIVE,
        LabelType.RESEARCH -> R.color.theming_yellow_label_text_exclusive

        LabelType.BRANDED_LABEL -> R.color.theming_yellow_label_text_branded
        LabelType.SEEN_ON_TV,
        LabelType.COLUMNIST -> R.color.theming_yellow_text_theme_color

        LabelType.SOURCE,
        LabelType.BUNDLE_LABEL,
        LabelType.CHAPEAU,
        LabelType.SECTION_NAME -> R.color.theming_yellow_label_text_bundle_source_chapeau
    }

    /**
     * Because this uses else, null, unlisted types and new types all give false; LIVE_BLOG shares
     * LIVE's colours but is not capitalised.
     */
    override fun isLabelTextAllCaps(type: LabelType?): Boolean = when (type) {
        LabelType.BREAKING,
        LabelType.LIVE,
        LabelType.EXCLUSIVE,
        LabelType.RESEARCH -> true

        else -> false
    }

    /**
     * These eight getters and getPollContentBackgroundColor all return the primary theme id, so
     * changing that colour changes all of them.
     */
    override fun getMoreItemsChevronColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getFollowButtonBorderColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getTwitterHandleTextColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getArticleTagTextColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getArticleLinkTextColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getTrendingTitleColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getAuthorImageBoxFillColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getColumnBackgroundColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getTrendingArticleNumberColor(): Int = R.color.theming_yellow_secondary_theme_color
    override fun getTrendingArticleTitleColor(): Int = R.color.theming_yellow_trending_title_text_color
    override fun getPollTitleTextColor(): Int = R.color.theming_yellow_poll_title_text_color
    override fun getPollResultBarBackgroundColor(): Int = R.color.theming_yellow_poll_result_bar_background_color
    override fun getPollResultBarTextColor(): Int = R.color.theming_yellow_poll_result_bar_text_color
    override fun getPollContentBackgroundColor(): Int = R.color.theming_yellow_primary_theme_color
    override fun getPollItemBackgroundColor(): Int = R.color.white
    override fun getPollLabelTextColor(): Int = R.color.theming_yellow_poll_label_text_color

    override fun getCssPostfix(): String = "-yellow"
}
