// Stand-in for MPAndroidChart (not served): one bar; a stacked bar's y is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, 0f);
        yVals = vals;
        float sum = 0f;
        for (float v : vals) sum += v;
        setY(sum);
    }

    public float[] getYVals() { return yVals; }
    public boolean isStacked() { return yVals != null; }
}
