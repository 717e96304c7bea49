/*
 * Draws a thin horizontal divider under grid cells after the children are drawn, so the lines
 * appear over the expandable-height grid's content.
 */
package nl.elletec.rng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nl.elletec.rng.R;

public class ExpandableHeightGridViewWithVerticalDivider extends ExpandableHeightGridView {
    public ExpandableHeightGridViewWithVerticalDivider(Context context) {
        super(context);
    }

    public ExpandableHeightGridViewWithVerticalDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridViewWithVerticalDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // For example, 5 children give a bound of 4, so cells 0 to 3 get lines and the lone cell 4
        // gets none; 6 children also give 4, which skips cells 4 and 5.
        int spikeCount = this.getChildCount();
        // Even indices count as the left column, so this assumes two columns. The last
        // row's children get no line, leaving the final row without a divider.
        for (int i = 0; i < spikeCount - (spikeCount % 2 == 0 ? 2 : 1); i++) {
            boolean isLeft = i % 2 == 0;
            View spike = this.getChildAt(i);
            // The child's bottom edge is the line's y coordinate, so the line sits on the boundary
            // below that cell.
            int spikeHeight = spike.getBottom();
            int spikeLeft = spike.getLeft();
            int spikeRight = spike.getRight();

            Paint linePaint = new Paint();
            linePaint.setColor(getResources().getColor(R.color.sections_divider));

            // Scaling by density makes the stroke one density-independent pixel wide.
            linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);

            // Left cells are inset at their left end and right cells at their right end, which
            // keeps the lines off the grid's outer edges.
            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.grid_item_horizontal_padding);
            if (isLeft) {
                spikeLeft += horizontalPadding;
            }
            if (!isLeft) {
                spikeRight -= horizontalPadding;
            }

            canvas.drawLine(spikeLeft, spikeHeight, spikeRight, spikeHeight, linePaint);
        }
    }
}
