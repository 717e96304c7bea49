package nl.elletec.rng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Make a GridView which will resize itself
 * according to the size of its contents
 */
public class ExpandableHeightGridView extends GridView {
    /**
     * Defaults to true, so the grid grows to fit all rows unless setExpanded(false) is called.
     */
    private boolean _isExpanded = true;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return _isExpanded;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        if (isExpanded()) {
            // The two leftmost bits in the height measure spec have
            // a special meaning, hence we can't use them to describe height.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, expandSpec);

            // Fixes the measured height into the layout params, so the parent lays it out at full
            // height. Layout params must already be set here.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        _isExpanded = expanded;
    }
}
