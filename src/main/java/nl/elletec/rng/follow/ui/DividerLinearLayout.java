/*
 * Extends LinearLayout so that it reads the divider, showDividers, dividerPadding and
 * measureWithLargestChild attributes itself and draws dividers in gaps it reserves between
 * children. While measuring, measureChildWithMargins writes the divider's intrinsic width or
 * height into the leading margin of each child that gets a divider. It also writes it into the
 * trailing margin of the last visible child when the end divider is on. onDraw then paints each
 * divider inside those margins, using child edges from the last layout, before calling
 * super.onDraw. When measureWithLargestChild is on, onMeasure follows super.onMeasure with a pass
 * that stretches weighted children to the largest child and recomputes the size along the
 * orientation.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
    /**
     * TypedArray indices follow this array's order: 0 divider, 1 measureWithLargestChild, 2
     * showDividers, 3 dividerPadding. The constructor's getters rely on that order.
     */
    private static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider, android.R.attr.measureWithLargestChild,
            android.R.attr.showDividers, android.R.attr.dividerPadding
    };
    /**
     * Being true, the two draw helpers position the divider with setBounds in every case.
     */
    private static final boolean SKIP_CLIP = true;
    /**
     * Intrinsic size of the divider, or 0 with no divider. It is used both as the margin reserved
     * for each divider and as the drawn thickness.
     */
    protected int dividerWidth;
    protected int dividerHeight;
    private Drawable divider;
    private boolean dividerIsColor;
    /**
     * Bit mask of LinearLayout's SHOW_DIVIDER_BEGINNING, SHOW_DIVIDER_MIDDLE and SHOW_DIVIDER_END
     * flags.
     */
    private int showDividers;
    private int dividerPadding;
    private boolean measureWithLargestChild;

    public DividerLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray taa = context.obtainStyledAttributes(attrs, DIVIDER_ATTRS);
        // Goes through the setter so the intrinsic sizes, the color flag and the will-not-draw
        // state are set together.
        setDividerDrawable(taa.getDrawable(0));
        showDividers = taa.getInt(2, SHOW_DIVIDER_NONE);
        dividerPadding = taa.getDimensionPixelSize(3, 0);
        measureWithLargestChild = taa.getBoolean(1, false);
        // Returns the TypedArray to the framework; no index may be read from it after this.
        taa.recycle();
    }

    /**
     * Second measure pass along a row. Example with zero margins and padding 8 on each side:
     * widths 40 (weight 1), 60 (weight 0) and 30 (weight 1) give largest 60. Both weighted
     * children are re-measured to exactly 60 wide, so the width becomes 60 + 60 + 60 + 16 = 196,
     * and the height from super.onMeasure is kept.
     */
    private void measureHorizontal() {
        int largestChild = 0;
        int totalWidth = 0;
        final int N = getChildCount();
        for (int i = 0; i < N; i++) {
            // This first pass skips GONE children.
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                largestChild = Math.max(child.getMeasuredWidth(), largestChild);
            }
        }
        for (int i = 0; i < N; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                final LayoutParams child_lp = (LayoutParams) child.getLayoutParams();
                if (child_lp.weight > 0) {
                    // Keeps the child's measured height exact, so only its width changes.
                    child.measure(MeasureSpec.makeMeasureSpec(largestChild, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                    totalWidth += largestChild;
                } else {
                    totalWidth += child.getMeasuredWidth();
                }
                totalWidth += child_lp.leftMargin + child_lp.rightMargin;
            }
        }
        totalWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(totalWidth, getMeasuredHeight());
    }

    /**
     * Same pass as measureHorizontal but with heights. Weighted children are re-measured to the
     * tallest visible child's height at their current width, and the width from super.onMeasure is
     * kept.
     */
    private void measureVertical() {
        int largestChild = 0;
        int totalHeight = 0;
        final int N = getChildCount();
        for (int i = 0; i < N; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                largestChild = Math.max(child.getMeasuredHeight(), largestChild);
            }
        }
        for (int i = 0; i < N; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                final LayoutParams child_lp = (LayoutParams) child.getLayoutParams();
                if (child_lp.weight > 0) {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(largestChild, MeasureSpec.EXACTLY));
                    totalHeight += largestChild;
                } else {
                    totalHeight += child.getMeasuredHeight();
                }
                totalHeight += child_lp.topMargin + child_lp.bottomMargin;
            }
        }
        totalHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }

    /**
     * Draws the vertical bars of a horizontal layout: one before each visible child that
     * hasDividerBeforeChild accepts, then an optional end bar.
     */
    void drawHorizontalDividers(final Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Subtracting the left margin puts the bar in the gap that
                    // measureChildWithMargins reserved by setting that margin to dividerWidth.
                    final int leftPos = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, leftPos);
                }
            }
        }

        // The end bar sits at the right edge of the last visible child. With no visible
        // children, getChildAt(-1) is null, so the fallback puts the bar against the right
        // padding.
        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(getLastVisibleChildIndex());
            int rightPos;
            if (child == null) {
                rightPos = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                rightPos = child.getRight();
            }
            drawVerticalDivider(canvas, rightPos);
        }
    }

    /**
     * Draws the horizontal bars of a vertical layout. Each bar starts at the child's top minus its
     * top margin, which is the gap reserved as dividerHeight.
     */
    void drawVerticalDividers(final Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    final int topPos = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, topPos);
                }
            }
        }

        // Same as the horizontal end case: below the last visible child, or above the bottom
        // padding when there are no visible children.
        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(getLastVisibleChildIndex());
            int pos;
            if (child == null) {
                pos = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                pos = child.getBottom();
            }
            drawHorizontalDivider(canvas, pos);
        }
    }

    /**
     * Spans the width inside the padding, inset by dividerPadding at both ends, with thickness
     * dividerHeight. Example: width 300, side padding 10, dividerPadding 5, top 40 and height 2
     * give bounds (15, 40, 285, 42).
     */
    void drawHorizontalDivider(final Canvas canvas, final int top) {
        if (dividerIsColor && !SKIP_CLIP) {
            canvas.save();
            canvas.clipRect(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
            divider.draw(canvas);
            canvas.restore();
        } else {
            divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
            divider.draw(canvas);
        }
    }

    /**
     * Mirror of drawHorizontalDivider: dividerWidth wide starting at left, spanning the height
     * inside the vertical padding, inset by dividerPadding at both ends.
     */
    void drawVerticalDivider(final Canvas canvas, final int left) {
        if (dividerIsColor && !SKIP_CLIP) {
            canvas.save();
            canvas.clipRect(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
            canvas.restore();
        } else {
            divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
        }
    }

    /**
     * Index 0 answers with the BEGINNING flag and index getChildCount() with the END flag. Any
     * other index needs the MIDDLE flag and at least one earlier child that is not GONE. A visible
     * child whose earlier siblings are all GONE therefore gets no divider before it, because only
     * index 0 checks BEGINNING.
     */
    protected boolean hasDividerBeforeChild(final int childIndex) {
        if (childIndex == 0) {
            return (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
        } else if (childIndex == getChildCount()) {
            return (showDividers & SHOW_DIVIDER_END) != 0;
        } else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            boolean hasVisibleViewBefore = false;
            for (int i = childIndex - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    hasVisibleViewBefore = true;
                    break;
                }
            }
            return hasVisibleViewBefore;
        }
        return false;
    }

    /**
     * Returns the highest index whose child is not GONE, or -1 when there are no children or all
     * are GONE.
     */
    private int getLastVisibleChildIndex() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the top/left margin, and the bottom/right margin of the last visible child, with the
     * divider size. Any margin set in XML for those sides is lost. The change stays on the
     * LayoutParams.
     */
    @Override
    protected void measureChildWithMargins(final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec, final int heightUsed) {
        // indexOfChild gives the position in the same numbering that hasDividerBeforeChild and
        // getLastVisibleChildIndex use.
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // When no divider applies, the margin is left as it is, including a value written by an
        // earlier measure pass.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        // The last visible child also carries the space for the end divider.
        if (index == getLastVisibleChildIndex() && hasDividerBeforeChild(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Without a divider there is nothing to draw; setDividerDrawable also sets will-not-draw
        // in that case.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawVerticalDividers(canvas);
            } else {
                drawHorizontalDividers(canvas);
            }
        }
        // Dividers are painted before super.onDraw, and children are drawn after onDraw, so
        // children cover any overlap.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure runs first so children already have measured sizes for the largest-child
        // pass to read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (measureWithLargestChild) {
            switch (getOrientation()) {
                case HORIZONTAL:
                    measureHorizontal();
                    break;
                case VERTICAL:
                    measureVertical();
                    break;
            }
        }
    }

    /** @param divider {@code Drawable} for an horizontal or vertical divider */
    @Override
    public void setDividerDrawable(final Drawable divider) {
        // Passing the same instance returns early, so re-setting it triggers no layout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        // Only the clip branch of the draw helpers reads this flag.
        dividerIsColor = divider instanceof ColorDrawable;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // A ViewGroup skips onDraw while will-not-draw is set, so dividers are drawn only when a
        // drawable exists.
        setWillNotDraw(divider == null);
        // The reserved margins depend on the divider size, so children must be measured again.
        requestLayout();
    }

    @Override
    public void setShowDividers(final int showDividers) {
        // Layout and redraw are requested only when the mask changes; the new value is stored
        // either way.
        if (showDividers != this.showDividers) {
            requestLayout();
            invalidate();
        }
        this.showDividers = showDividers;
    }

    @Override
    public int getDividerPadding() {
        return dividerPadding;
    }

    @Override
    public int getDividerWidth() {
        // Returns the drawable's intrinsic width, or 0 when there is no divider.
        return dividerWidth;
    }

    @Override
    public int getShowDividers() {
        return showDividers;
    }

    @Override
    public boolean isMeasureWithLargestChildEnabled() {
        return measureWithLargestChild;
    }

    /** @param padding Padding on both ends of the divider line. */
    @Override
    public void setDividerPadding(final int padding) {
        // Stored without requestLayout or invalidate, so it shows on the next redraw.
        dividerPadding = padding;
    }

    @Override
    public void setMeasureWithLargestChildEnabled(final boolean enabled) {
        // Stored without requesting a layout; it applies on the next measure pass.
        measureWithLargestChild = enabled;
    }
}
