// Stand-in for MPAndroidChart (not served): writes a stack value with a fixed number of decimals and a suffix.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class StackedValueFormatter extends ValueFormatter {
    private final boolean mDrawWholeStack;
    private final String mSuffix;
    private final int mDecimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        mDrawWholeStack = drawWholeStack;
        mSuffix = suffix;
        mDecimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%." + mDecimals + "f", value) + mSuffix;
    }
}
