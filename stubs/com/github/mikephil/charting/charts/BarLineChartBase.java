// Stand-in for MPAndroidChart (not served): a chart view with two y axes, an x axis, a legend and a
// description. It draws its series plainly: bars from the base line, lines through the points,
// x labels from the x axis' formatter, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T mData;
    private int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    /**
     * Pinch zoom and the grid background are ignored here, unlike MPAndroidChart, which applies
     * both.
     */
    public void setPinchZoom(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }

    /** Shows the data at once; there is no animation in this stand-in. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Unlike MPAndroidChart, no legend, description, y axes or grid lines are drawn; only the
        // series and the x labels are drawn.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (mXAxis.getAxisMinimum() != null) minX = Math.min(minX, mXAxis.getAxisMinimum());
        if (mXAxis.getAxisMaximum() != null) maxX = Math.max(maxX, mXAxis.getAxisMaximum());
        float maxY = Math.max(mData.getYMax(), 1f);
        float labelHeight = mXAxis.getTextSize() * getResources().getDisplayMetrics().density;
        float plotHeight = getHeight() - labelHeight * 1.5f;
        float spanX = Math.max(maxX - minX, 1f);
        float barWidth = mData instanceof BarData ? ((BarData) mData).getBarWidth() / spanX * getWidth() : 0f;
        mPaint.setTextSize(labelHeight);
        mPaint.setColor(mXAxis.getTextColor());
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float lastX = Float.NaN, lastY = Float.NaN;
            int i = 0;
            for (Entry e : set.getEntries()) {
                float x = (e.getX() - minX) / spanX * getWidth();
                float y = plotHeight - e.getY() / maxY * plotHeight;
                mPaint.setColor(set.getColor(i++));
                if (barWidth > 0) {
                    canvas.drawRect(x - barWidth / 2, y, x + barWidth / 2, plotHeight, mPaint);
                } else if (!Float.isNaN(lastX)) {
                    canvas.drawLine(lastX, lastY, x, y, mPaint);
                }
                lastX = x;
                lastY = y;
                // In MPAndroidChart the max visible count hides the value labels when too many
                // entries show; here it limits only the x labels, which are drawn for each set's
                // first entries up to that count.
                if (i <= mMaxVisibleCount) {
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis), x, getHeight() - labelHeight / 4, mPaint);
                }
            }
        }
    }
}
