/*
 * Keeps an ordered list of tabs, puts each tab's view in one horizontal strip inside the scroll
 * view, and tracks a single selected tab that sets the text colours and the position of the drawn
 * bar. A tap and Tab.select both go through selectTab, which first changes the selection and then
 * tells the listeners: the old tab unselected, then the new one selected, or only reselected when
 * the tab was already chosen. Text colours take effect only once setTabTextColors has been called;
 * until then each text view keeps its own colour.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own horizontal tab strip: tabs with a text or a custom view, one selected at a time,
 * listeners told whether a selection came from a tap.
 */
public class ModifiedTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, boolean fromUser);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        /**
         * Each tab gets its own text view, built from the layout's context when the tab is made;
         * it is shown only when no custom view is set at the time the tab is added.
         */
        private final TextView textView = new TextView(getContext());
        private View customView;
        /**
         * -1 means the tab is not in this layout: before addTab and after removeAllTabs.
         */
        private int position = -1;

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public Tab setCustomView(View view) {
            customView = view;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public void select(boolean fromUser) {
            selectTab(this, fromUser);
        }

        View getView() {
            return customView != null ? customView : textView;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private int normalTextColor;
    private int selectedTextColor;
    private boolean textColorsSet;

    public ModifiedTabLayout(Context context) {
        this(context, null);
    }

    public ModifiedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        // Every tab view goes into this one strip, which wraps its content in width so it can grow
        // past the screen and scroll.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Adds the tab at the end; the first tab added becomes the selected one without telling the listeners. */
    public void addTab(Tab tab) {
        // Positions are indexes into tabs, counted from 0 in the order of adding.
        tab.position = tabs.size();
        tabs.add(tab);
        // The view is picked now, so a custom view set on the tab after addTab is not put in the
        // strip.
        View view = tab.getView();
        if (view == tab.textView) {
            tab.textView.setGravity(Gravity.CENTER);
            // 12 dp of side padding: at density 2.0 this is 24 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.textView.setPadding(padding, 0, padding, 0);
        }
        view.setOnClickListener(v -> selectTab(tab, true));
        strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (selectedTab == null) selectedTab = tab;
        updateTextColors();
    }

    /** Takes every tab away; none is selected afterwards. */
    public void removeAllTabs() {
        strip.removeAllViews();
        // Old Tab objects report -1 afterwards; listeners stay registered and are not told of the
        // removal.
        for (Tab tab : tabs) tab.position = -1;
        tabs.clear();
        selectedTab = null;
        invalidate();
    }

    public void clearOnTabSelectedListeners() {
        listeners.clear();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener already in the list is not added a second time.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /** The selected tab's text colour comes first, then the colour of the others. */
    public void setTabTextColors(int selectedColor, int normalColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        textColorsSet = true;
        updateTextColors();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    void selectTab(Tab tab, boolean fromUser) {
        Tab previous = selectedTab;
        if (previous == tab) {
            // Listeners are copied before each loop so a callback can add or remove listeners
            // without breaking the iteration.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        // The selection changes before any callback, so isSelected and getSelectedTabPosition
        // already report the new tab inside onTabUnselected and onTabSelected.
        selectedTab = tab;
        updateTextColors();
        invalidate();
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab, fromUser);
    }

    private void updateTextColors() {
        if (!textColorsSet) return;
        // Custom views are never recoloured; only each tab's own text view is.
        for (Tab tab : tabs) tab.textView.setTextColor(tab == selectedTab ? selectedTextColor : normalTextColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar is drawn after the children so it lies over them; a colour value of 0 is fully
        // transparent, so drawing is skipped.
        if (selectedTab == null || indicatorPaint.getColor() == 0) return;
        View view = selectedTab.getView();
        // A 2 dp bar along the bottom edge, spanning the selected tab's view: at density 3.0 it is
        // 6 px high.
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), indicatorPaint);
    }
}
