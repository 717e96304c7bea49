/*
 * Draws one crossword square and holds its play state: the two clues it belongs to, whether it
 * takes a letter, the letter typed into it, and its selection and highlight flags. Draw paints on
 * top of whatever the Cell superclass draws, and it draws either a fillable square or a blocked
 * square. The highlight colour and the glow image come from two protected hooks, getSelectionColor
 * and GetCellGlowBitmap. Subclasses can therefore restyle the cell without touching the drawing
 * steps. The clue links and the two view flags are transient, so of this class's own fields only
 * the fillable flag and the filled value are serialized.
 */
package com.caltavex.android.puzzleplayer.model.crossword;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Clue;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.Serializable;

public class CrosswordCell extends Cell implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Transient: after deserialization both clue links are null until they are set again.
     */
    private transient Clue clue1 = null;
    private transient Clue clue2 = null;
    private boolean isFillable;
    /**
     * Transient view state that init resets to false and that is not kept through serialization.
     */
    private transient boolean isSelected;
    private transient boolean isHighlighted;
    private String filledValue = null;

    /**
     * Shared by every instance and read only through getSelectionColor, so a subclass can return
     * its own colour instead.
     */
    private static int selectionColor = Color.rgb(230, 238, 248);

    public CrosswordCell(int x, int y) {
        super(x, y);
    }

    protected int getSelectionColor()
    {
        return selectionColor;
    }

    /**
     * Runs Cell's init first, then clears the two view flags so the cell starts unselected and
     * unhighlighted.
     */
    public void init()
    {
        super.init();
        isSelected = false;
        isHighlighted = false;
    }

    public Clue getClue1() {
        return clue1;
    }

    public void setClue1(Clue clue1) {
        this.clue1 = clue1;
    }

    public Clue getClue2() {
        return clue2;
    }

    public void setClue2(Clue clue2) {
        this.clue2 = clue2;
    }

    protected Bitmap GetCellGlowBitmap()
    {
        return ResourceManager.getBitmap("crossword_playercellglow_100", false);
    }

    /**
     * Paint order matters: the highlight fill comes first, then the black outline, then the glow
     * bitmap, then the letter, so each layer sits on top of the one before.
     */
    public void Draw(Canvas canvas, Paint paint, RectF rect, boolean isPrintView) {
        super.Draw(canvas, paint, rect, isPrintView);

        paint.setAntiAlias(false);
        if (isFillable()) {
            if (isHighlighted) {
                paint.setColor(getSelectionColor());
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);

            }

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            if (isSelected) {
                Bitmap cellBackground = GetCellGlowBitmap();
                Rect src = new Rect(0, 0, cellBackground.getWidth(), cellBackground.getHeight());
                canvas.drawBitmap(cellBackground, src, rect, paint);
            }

            // A null or empty value draws no letter. Afterwards only the typeface, text size and
            // colour are restored; anti-alias, subpixel text and fill style stay as set here.
            if (filledValue != null && filledValue.length() > 0) {
                // Remember the original values
                Typeface originalTypeFace = paint.getTypeface();
                float originalTextSize = paint.getTextSize();
                int originalColor = paint.getColor();

                // Sizes scale with the cell: in a 100-pixel cell the letter is 60 px high, with
                // its baseline 23 px below the centre.
                float fontsize = rect.width() * 0.6f;
                float offsetY = rect.height() * 0.23f;


                paint.setTypeface(ResourceManager.getDefaultFont());
                paint.setAntiAlias(true);
                paint.setSubpixelText(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(fontsize);
                paint.setColor(Color.rgb(0, 0, 0));

                canvas.drawText(filledValue, rect.centerX(), rect.centerY() + offsetY, paint);

                // Set back original values
                paint.setTypeface(originalTypeFace);
                paint.setTextSize(originalTextSize);
                paint.setColor(originalColor);
            }
        } else {
            // Blocked cell: an outline, then a solid square inset by 10% on each side, for example
            // from 10 to 90 inside a cell that runs from 0 to 100.
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            float offsetsize = rect.width() * 0.1f;
            RectF insiderect = new RectF(rect.left + offsetsize, rect.top + offsetsize, rect.right - offsetsize, rect.bottom - offsetsize);

            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(insiderect, paint);
        }
    }

    public boolean isFillable() {
        return isFillable;
    }

    public void setFillable(boolean isFillable) {
        this.isFillable = isFillable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public String getFilledValue() {
        return filledValue;
    }

    public void setFilledValue(String filledValue) {
        this.filledValue = filledValue;
    }

    public void DrawSelectedCell() {
    }
}
