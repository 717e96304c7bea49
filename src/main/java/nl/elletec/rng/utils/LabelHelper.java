/*
 * Styles a label TextView from a StyleSheet: text color, background, all-caps and horizontal
 * padding depend on the label type and on whether the content is opinion. The Theme overload only
 * resolves a stylesheet through StyleSheetManager and then calls the StyleSheet overload.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.widget.TextView;

import nl.elletec.rng.R;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;

public class LabelHelper {

    /**
     * @param labelType <code>null</code> will default to {@link LabelType#SECTION_NAME}
     */
    public static void setupLabelView(TextView label, LabelType labelType, StyleSheet stylesheet, boolean opinion) {
        // A null label is ignored here; the Theme overload passes its label through without
        // checking and relies on this.
        if (label == null) {
            return;
        }

        if (labelType == null) {
            labelType = LabelType.SECTION_NAME;
        }

        int paddingOneUnit = label.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
        label.setTextColor(label.getResources().getColor(stylesheet.getLabelTextColor(labelType, opinion)));
        label.setBackground(stylesheet.getLabelBackgroundDrawable(label.getContext(), labelType, opinion));
        label.setAllCaps(stylesheet.isLabelTextAllCaps(labelType));

        // The padding unit comes from a dimension resource; left padding is two units or zero as
        // the stylesheet decides, right padding is always two units, and the existing top and
        // bottom padding are kept.
        int leftPadding = !stylesheet.addLabelPadding(labelType) ? 0 : (paddingOneUnit * 2);
        label.setPadding(leftPadding, label.getPaddingTop(), paddingOneUnit * 2, label.getPaddingBottom());
    }

    /**
     * @param labelType <code>null</code> will default to {@link LabelType#SECTION_NAME}
     * @param theme     <code>null</code> will default to {@link Theme#RTLNIEUWS}
     */
    public static void setupLabelView(TextView label, LabelType labelType, Theme theme, boolean opinion) {
        // A null theme falls back to the default theme, so the stylesheet lookup always receives a
        // theme.
        theme = theme == null ? Theme.RTLNIEUWS : theme;
        Context context = label == null ? null : label.getContext();
        StyleSheet stylesheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);
        setupLabelView(label, labelType, stylesheet, opinion);
    }

}
