// Stand-in for MPAndroidChart (not served): line series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<? extends ILineDataSet> dataSets) {
        super(dataSets);
    }
}
