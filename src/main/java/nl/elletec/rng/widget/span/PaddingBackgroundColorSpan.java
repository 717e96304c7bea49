package nl.elletec.rng.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a coloured box that reaches the given padding beyond the text on the left
 * and right, for labels that sit on top of an image.
 */
public class PaddingBackgroundColorSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int padding;

    public PaddingBackgroundColorSpan(int backgroundColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int textColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRect(x, top, x + getSize(paint, text, start, end, null), bottom, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
