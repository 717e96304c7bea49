/*
 * Describes the per-theme styling values that screens read: single values for articles, trending
 * lists, columns and polls, plus label styling that varies by LabelType and highlight state.
 */
package nl.elletec.rng.styling.stylesheet;

import android.content.Context;
import android.graphics.drawable.Drawable;

import nl.elletec.rng.data.entity.LabelType;

public interface StyleSheet {
    String getCssPostfix();
    int getPrimaryColor();
    int getFollowButtonBorderColor();
    int getArticleTagTextColor();
    int getArticleLinkTextColor();
    int getTrendingTitleColor();
    int getTrendingArticleNumberColor();
    int getTrendingArticleTitleColor();
    int getMoreItemsChevronColor();
    int getColumnBackgroundColor();
    int getTwitterHandleTextColor();
    int getAuthorImageBoxFillColor();
    boolean isLabelTextAllCaps(LabelType labelType);
    boolean addLabelPadding(LabelType labelType);
    /**
     * LabelStyler passes this result to Resources.getColor, so it is a colour resource id rather
     * than a packed ARGB value.
     */
    int getLabelTextColor(LabelType labelType, boolean highlighted);
    int getLabelBackgroundColor(Context context, LabelType labelType, boolean highlighted);
    /**
     * Takes a Context so the drawable can be built from resources; LabelStyler sets the result as
     * the label's background.
     */
    Drawable getLabelBackgroundDrawable(Context context, LabelType labelType, boolean highlighted);

    int getPollItemBackgroundColor();

    int getPollResultBarBackgroundColor();

    int getPollResultBarTextColor();

    int getPollContentBackgroundColor();

    int getPollLabelTextColor();

    int getPollTitleTextColor();
}
