/*
 * Replaces its range of characters with text drawn by a Paint of its own, on a filled rectangle.
 * getSize and draw build that Paint the same way, so the width the layout reserves matches what is
 * drawn.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text in its own colour, size and typeface on a block of background colour, as the
 * follow-author dialog shows the arrow at the end of its tip.
 */
public class ColoredBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int textSize;
    @Nullable
    private final Typeface typeface;

    public ColoredBackgroundSpan(int backgroundColor, int textColor, int textSize, @Nullable Typeface typeface) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    /**
     * The Paint is copied so that the new size and typeface do not change the layout's own Paint.
     * A null typeface keeps the copied one.
     */
    private Paint textPaint(Paint paint) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        return textPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint textPaint = textPaint(paint);
        // fm gets the span's own metrics, so the line is tall enough for a text size larger than
        // the surrounding text; it is null when only the width is asked.
        if (fm != null) {
            textPaint.getFontMetricsInt(fm);
        }
        // The width is rounded to whole pixels: 23.6 gives 24.
        return Math.round(textPaint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint textPaint = textPaint(paint);
        float width = textPaint.measureText(text, start, end);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(backgroundColor);
        // The rectangle runs from the line's top to its bottom, so it fills the full line height.
        // Its width is the measured width before rounding.
        canvas.drawRect(new RectF(x, top, x + width, bottom), background);
        textPaint.setColor(textColor);
        // y is the line's baseline, so the text sits on the same baseline as the surrounding text.
        canvas.drawText(text, start, end, x, y, textPaint);
    }
}
