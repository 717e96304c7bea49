// Stand-in for MPAndroidChart (not served): the legend's placement.
package com.github.mikephil.charting.components;

/**
 * Only stores placement: unlike MPAndroidChart's Legend, it has no getters and computes no
 * entries.
 */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private float mFormSize = 8f;

    public void setVerticalAlignment(LegendVerticalAlignment value) { mVertical = value; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontal = value; }
    public void setOrientation(LegendOrientation value) { mOrientation = value; }
    public void setDrawInside(boolean value) { mDrawInside = value; }
    public void setFormSize(float size) { mFormSize = size; }
}
