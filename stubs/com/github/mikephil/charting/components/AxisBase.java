// Stand-in for MPAndroidChart (not served): an axis: range, step and how its labels are written.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected Float mAxisMinimum;
    protected Float mAxisMaximum;
    protected float mGranularity = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected ValueFormatter mFormatter;

    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    /**
     * Null when unset; MPAndroidChart returns the computed float bound.
     */
    public Float getAxisMinimum() { return mAxisMinimum; }
    public Float getAxisMaximum() { return mAxisMaximum; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public float getGranularity() { return mGranularity; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setValueFormatter(ValueFormatter formatter) { mFormatter = formatter; }

    /**
     * Made anew each call; MPAndroidChart stores its default.
     */
    public ValueFormatter getValueFormatter() {
        return mFormatter != null ? mFormatter : new ValueFormatter();
    }
}
