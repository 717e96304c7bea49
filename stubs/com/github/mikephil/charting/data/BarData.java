// Stand-in for MPAndroidChart (not served): bar series and the width of a bar (in x units).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BarData extends ChartData<IDataSet<BarEntry>> {
    private float mBarWidth = 0.85f;

    public BarData(List<? extends IDataSet<BarEntry>> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }
}
