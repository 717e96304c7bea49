// Stand-in for MPAndroidChart (not served): the series a chart shows, and how their values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private ValueFormatter mValueFormatter = new ValueFormatter();
    private int mValueTextColor = 0xFF000000;

    public ChartData(List<? extends T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() { return mDataSets; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }

    /**
     * Starts from 0, so entries of -3 and -1 give 0 here; MPAndroidChart gives -1.
     */
    public float getYMax() {
        float max = 0f;
        for (T set : mDataSets) for (Entry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }
}
