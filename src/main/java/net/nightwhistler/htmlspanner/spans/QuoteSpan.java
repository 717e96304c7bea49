/*
 * Styles a quoted block in three ways: the ForegroundColorSpan parent colours the text,
 * drawBackground fills the full width of each line with the background colour, and
 * drawLeadingMargin draws a vertical stripe in the margin that getLeadingMargin reserves. Both
 * draw methods change the colour of the Paint they are handed and set it back before returning, so
 * later drawing with the same Paint is unaffected.
 */
package net.nightwhistler.htmlspanner.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;

public class QuoteSpan extends ForegroundColorSpan implements LeadingMarginSpan, LineBackgroundSpan {

    private final int _backgroundColor;
    private final int _stripeColor;
    private final float _stripeWidth;
    private final float _gap;

    private final static int LEFT_MARGIN = 4;
    private final static int TOP_MARGIN = 10;

    public QuoteSpan(int backgroundColor, int stripeColor, int textColor, float stripeWidth, float gap) {
        super(textColor);
        _backgroundColor = backgroundColor;
        _stripeColor = stripeColor;
        _stripeWidth = stripeWidth;
        _gap = gap;
    }

    public int getLeadingMargin(boolean first) {
        // The same width is reserved for first and later lines. The float sum is truncated, so 3.5
        // + 6.8 gives 10.
        return (int) (_stripeWidth + _gap);
    }

    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Remember paint style
        Paint.Style style = p.getStyle();
        int color = p.getColor();
        p.setStyle(Paint.Style.FILL);

        // Set stripe color and draw stripe
        p.setColor(_stripeColor);
        // The stripe uses fixed x coordinates rather than the x argument. With dir 1 and a stripe
        // width of 10 it runs from 8 to 14, and both its top and bottom edges are moved up by
        // TOP_MARGIN.
        c.drawRect(2 * LEFT_MARGIN, top - TOP_MARGIN, LEFT_MARGIN + (dir*_stripeWidth), bottom - TOP_MARGIN, p);

        // Restore paint style
        p.setStyle(style);
        p.setColor(color);
    }

    public void drawBackground(Canvas c, Paint p,
                               int left, int right,
                               int top, int baseline, int bottom,
                               CharSequence text, int start, int end,
                               int lineNumber) {

        // Remember color
        int color = p.getColor();

        // Set background color
        p.setColor(_backgroundColor);

        // Fill background
        c.drawRect(left, top, right, bottom, p);

        // Restore color
        p.setColor(color);
    }
}
