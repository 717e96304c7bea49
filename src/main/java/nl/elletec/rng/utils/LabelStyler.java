package nl.elletec.rng.utils;

import android.content.res.Resources;
import android.widget.TextView;

import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

/**
 * Helper class to style a label according to the given theme.
 */
public class LabelStyler {

    /**
     * Applies label style to the given textView.
     *
     * @param textView      the TextView to apply the style.
     * @param labelType     the LabelType to apply.
     * @param theme         the Theme for the label.
     * @param highlighted   is the label highlighted?
     */
    public static void applyThemedStyle(TextView textView, LabelType labelType, Theme theme, boolean highlighted) {
        // A null theme falls back to the default theme constant.
        Theme defaultedTheme = theme == null ? Theme.RTLNIEUWS : theme;
        StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(defaultedTheme);
        applyStyleSheet(textView, labelType, styleSheet, highlighted);
    }

    /**
     * Applies label style to the given textView.
     *
     * @param textView      the TextView to apply the style.
     * @param labelType     the LabelType to apply.
     * @param styleSheet    the StyleSheet for the label.
     * @param highlighted   is the label highlighted?
     */
    public static void applyStyleSheet(TextView textView, LabelType labelType, StyleSheet styleSheet, boolean highlighted) {
        // A null textView is ignored; a null labelType is styled as SECTION_NAME. styleSheet must
        // not be null, since it is used without a check.
        if (textView == null) {
            return;
        }

        if (labelType == null) {
            labelType = LabelType.SECTION_NAME;
        }

        Resources res = textView.getResources();
        int padding = res.getDimensionPixelSize(R.dimen.label_default_padding);

        // getLabelTextColor must return a color resource ID because it goes through
        // Resources.getColor.
        textView.setTextColor(res.getColor(styleSheet.getLabelTextColor(labelType, highlighted)));
        textView.setBackground(styleSheet.getLabelBackgroundDrawable(textView.getContext(), labelType, highlighted));
        textView.setAllCaps(styleSheet.isLabelTextAllCaps(labelType));
        // Right padding is always twice label_default_padding; left is the same or 0, as the style
        // sheet decides; top and bottom are kept. Example: 4 px default gives 8 px.
        textView.setPadding(styleSheet.addLabelPadding(labelType) ? padding * 2 : 0,
                textView.getPaddingTop(),
                padding * 2,
                textView.getPaddingBottom());
    }
}
