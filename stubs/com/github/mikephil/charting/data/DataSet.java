// Stand-in for MPAndroidChart (not served): a series: entries, label and colours (one colour a stack value or point, repeating).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawIcons = true;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        // Null entries become 0; MPAndroidChart keeps the given list.
        for (Integer c : colors) mColors.add(c == null ? 0 : c);
    }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    @Override public List<T> getEntries() { return mEntries; }
    @Override public String getLabel() { return mLabel; }

    @Override
    public int getColor(int index) {
        // Empty colours give 0 here; MPAndroidChart's modulo by size zero throws.
        return mColors.isEmpty() ? 0 : mColors.get(index % mColors.size());
    }
}
