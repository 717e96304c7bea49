// Stand-in for MPAndroidChart (not served): a bar series with names for the values of its stacks.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) { mStackLabels = labels; }
    public String[] getStackLabels() { return mStackLabels; }
}
