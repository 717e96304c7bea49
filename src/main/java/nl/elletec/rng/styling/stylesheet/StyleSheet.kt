package nl.elletec.rng.styling.stylesheet

import android.content.Context
import android.graphics.drawable.Drawable

import nl.elletec.rng.data.entity.LabelType

/**
 * Styling values for one theme. LabelStyler passes getLabelTextColor through Resources.getColor,
 * so that method must return a color resource ID, not an ARGB value.
 */
interface StyleSheet {
    val cssPostfix: String
    val primaryColor: Int
    val followButtonBorderColor: Int
    val articleTagTextColor: Int
    val articleLinkTextColor: Int
    val trendingTitleColor: Int
    val trendingArticleNumberColor: Int
    val trendingArticleTitleColor: Int
    val moreItemsChevronColor: Int
    val columnBackgroundColor: Int
    val twitterHandleTextColor: Int
    val authorImageBoxFillColor: Int
    fun isLabelTextAllCaps(labelType: LabelType?): Boolean
    fun addLabelPadding(labelType: LabelType?): Boolean
    fun getLabelTextColor(labelType: LabelType?, highlighted: Boolean): Int
    fun getLabelBackgroundColor(context: Context, labelType: LabelType?, highlighted: Boolean): Int
    fun getLabelBackgroundDrawable(context: Context, labelType: LabelType?, highlighted: Boolean): Drawable

    val pollItemBackgroundColor: Int

    val pollResultBarBackgroundColor: Int

    val pollResultBarTextColor: Int

    val pollContentBackgroundColor: Int

    val pollLabelTextColor: Int

    val pollTitleTextColor: Int
}
