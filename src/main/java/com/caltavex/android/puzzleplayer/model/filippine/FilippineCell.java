/*
 * Draws one cell of a filippine grid and holds its state: its clues, whether it is fillable,
 * whether it belongs to the result (bonus) word and whether it is that word's bottom cell, an
 * optional code number, the typed letter, and whether that letter agrees with its code. A fillable
 * cell gets a white or bonus-coloured background, an optional highlight, end-of-word triangles, an
 * outline, a glow, a small code number and the letter. A non-fillable cell is drawn only when it
 * carries a value, as a black square with that value in white. Draw also caches its canvas, paint
 * and rect so that drawOuterCellBorder can add thick outer edges afterwards.
 */
package com.caltavex.android.puzzleplayer.model.filippine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Clue;
import com.caltavex.android.puzzleplayer.util.ResourceManager;

import java.io.Serializable;

public class FilippineCell extends Cell implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Transient like the other view-only fields: after deserialization the clue links are null and
     * the selection flags are false, while the fill state, code and letter are kept.
     */
    private transient Clue clue1 = null;
    private transient Clue clue2 = null;
    private boolean isResultWordCell = false;
    private boolean isBottomResultWordCell = false;
    private boolean isFillable;
    private transient boolean isSelected;
    private transient boolean isHighlighted;
    /**
     * Set by callers; when false, the typed letter is drawn in rgb(239,66,111) instead of black.
     */
    private boolean isCodeConsistent = true;
    /**
     * -1 means no code number; Draw prints the number only when it is 0 or higher.
     */
    private int codeNumber = -1;
    private String filledValue = null;

    /**
     * The last canvas, paint and rect passed to Draw, kept for drawOuterCellBorder. They are
     * transient, so they are null after deserialization until Draw runs again.
     */
    private transient Canvas _canvas = null;
    private transient Paint _paint = null;
    private transient RectF _rect = null;

    private static int selectionColor = Color.rgb(225, 226, 236);
    /**
     * bonusColor and bonusSelectedColor hold the same value, so highlighting does not change the
     * colour of a result-word cell.
     */
    private static int bonusColor = Color.rgb(149, 144, 182);
    private static int bonusSelectedColor = Color.rgb(149, 144, 182);

    public FilippineCell(int x, int y) {
        super(x, y);
        isCodeConsistent = true;
    }

    protected int getSelectionColor()
    {
        return selectionColor;
    }
    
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
        return ResourceManager.getBitmap("filippine_playercellglow_100", false);
    }

    /**
     * Paint order: background, highlight, triangle marker, outline, glow, code number, then
     * letter; each later layer covers the earlier ones.
     */
    public void Draw(Canvas canvas, Paint paint, RectF rect, boolean isPrintView) {
        super.Draw(canvas, paint, rect, isPrintView);
        _canvas = canvas;
        _paint = paint;
        _rect = rect;

        paint.setAntiAlias(false);
        if (isFillable()) {
            if (!isResultWordCell) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(bonusColor);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);

            if (isHighlighted) {
                if (!isResultWordCell) {
                    paint.setColor(getSelectionColor());
                } else {
                    paint.setColor(bonusSelectedColor);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);
            }

            paint.setColor(Color.BLACK);

            // y is the row held by Cell. A result-word cell in row 0 gets the top marker, and this
            // branch wins over the bottom marker when both would apply.
            if (isResultWordCell && y == 0) {
                // Draw a downward triangle marking the top of the bonus word
                paint.setStyle(Paint.Style.FILL);

                Point leftTop = new Point((int)rect.left, (int)rect.top);
                Point rightTop = new Point((int)rect.right, (int)rect.top);
                // The tip sits a quarter of the height below the top edge: in a cell from 0 to 100
                // the triangle spans the top edge and points down to (50, 25).
                Point centerDown = new Point((int)rect.centerX(), (int)(rect.top + 0.25f * rect.height()));

                Path path = new Path();
                path.moveTo(leftTop.x, leftTop.y);
                path.lineTo(rightTop.x, rightTop.y);
                path.lineTo(centerDown.x, centerDown.y);
                path.lineTo(leftTop.x, leftTop.y);
                path.close();

                canvas.drawPath(path, paint);
            } else if (isResultWordCell && isBottomResultWordCell) {
                // Draw an upward triangle marking the bottom of the bonus word
                paint.setStyle(Paint.Style.FILL);

                Point leftBottom = new Point((int)rect.left, (int)rect.bottom);
                Point rightBottom = new Point((int)rect.right, (int)rect.bottom);
                // Mirror of the top marker: in a cell from 0 to 100 the tip is at (50, 75).
                Point centerUp = new Point((int)rect.centerX(), (int)(rect.bottom - 0.25f * rect.height()));

                Path path = new Path();
                path.moveTo(leftBottom.x, leftBottom.y);
                path.lineTo(rightBottom.x, rightBottom.y);
                path.lineTo(centerUp.x, centerUp.y);
                path.lineTo(leftBottom.x, leftBottom.y);
                path.close();

                canvas.drawPath(path, paint);
            }

            // The outline is drawn after all the fills so it sits on top of them.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            if (isSelected) {
                Bitmap cellBackground = GetCellGlowBitmap();
                Rect src = new Rect(0,0, cellBackground.getWidth(), cellBackground.getHeight());
                canvas.drawBitmap(cellBackground, src, rect, paint);
            }

            if (codeNumber > -1) {
                // Remember the original values
                Typeface originalTypeFace = paint.getTypeface();
                float originalTextSize = paint.getTextSize();
                int originalColor = paint.getColor();

                // In a 100-pixel cell the number is 25 px high, with its baseline at (20, 27) from
                // the top-left corner, which leaves the centre free for the letter.
                float fontsize = rect.width() * 0.25f;
                float offsetY = rect.height() * 0.27f;
                float offsetX = rect.width() * 0.2f;
                
                paint.setTypeface(ResourceManager.getDefaultFont());
                paint.setAntiAlias(true);
                paint.setSubpixelText(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(fontsize);
                paint.setColor(Color.rgb(0,0,0));

                canvas.drawText("" + codeNumber, rect.left + offsetX, rect.top + offsetY, paint);  

                // Set back original values
                paint.setTypeface(originalTypeFace);
                paint.setTextSize(originalTextSize);
                paint.setColor(originalColor); 
            }

            // Same letter layout as CrosswordCell: the text is 0.6 of the width, with its baseline
            // 0.23 of the height below the centre. Only the typeface, size and colour are restored
            // afterwards.
            if (filledValue != null && filledValue.length() > 0) {
                // Remember the original values
                Typeface originalTypeFace = paint.getTypeface();
                float originalTextSize = paint.getTextSize();
                int originalColor = paint.getColor();

                float fontsize = rect.width() * 0.6f;
                float offsetY = rect.height() * 0.23f;
                
                paint.setTypeface(ResourceManager.getDefaultFont());  
                paint.setAntiAlias(true);
                paint.setSubpixelText(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(fontsize);
                paint.setColor(Color.rgb(0,0,0));

                // Replaces the black set just above with the colour for the consistency state.
                if (isCodeConsistent) {
                    paint.setColor(Color.rgb(0,0,0));
                } else {
                    paint.setColor(Color.rgb(239,66,111));   
                }

                canvas.drawText(filledValue, rect.centerX(), rect.centerY() + offsetY, paint);  

                // Set back original values
                paint.setTypeface(originalTypeFace);
                paint.setTextSize(originalTextSize);
                paint.setColor(originalColor); 
            }
        } else {
            // A non-fillable cell with an empty value draws nothing here beyond what Cell drew;
            // isActive uses the same test.
            if (getValue().length() > 0) {
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);

                // Black square inset by 10% on each side; the value is then written in white on
                // top of it.
                float offsetsize = rect.width() * 0.1f;
                RectF insiderect = new RectF(rect.left + offsetsize, rect.top + offsetsize, rect.right - offsetsize, rect.bottom - offsetsize);

                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(insiderect, paint);

                // Remember the original values
                Typeface originalTypeFace = paint.getTypeface();
                float originalTextSize = paint.getTextSize();
                int originalColor = paint.getColor();

                float fontsize = rect.width() * 0.6f;
                float offsetY = rect.height() * 0.23f;
                
                paint.setTypeface(ResourceManager.getDefaultFont());  
                paint.setAntiAlias(true);
                paint.setSubpixelText(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(fontsize);
                paint.setColor(Color.rgb(255,255,255));

                canvas.drawText(getValue(), rect.centerX(), rect.centerY() + offsetY, paint);   

                // Set back original values
                paint.setTypeface(originalTypeFace);
                paint.setTextSize(originalTextSize);
                paint.setColor(originalColor); 
            }
        }
    }

    /**
     * True for fillable cells and for fixed cells that have a value, which are the same cases in
     * which Draw paints something of its own.
     */
    public boolean isActive() {
        if (isFillable()) {
            return true;
        } else {
            return getValue().length() > 0;
        }
    }

    /**
     * Uses the canvas, paint and rect cached by the last Draw, so it must follow Draw for this
     * cell, or the null _rect throws. The stroke width is 7% of the cell width, for example 7 px
     * for a 100-pixel cell, and it stays set on the shared paint afterwards.
     */
    public void drawOuterCellBorder(boolean drawLeftBorder, boolean drawRightBorder, boolean drawTopBorder, boolean drawBottomBorder) {
        float scale = 0.07f;
        float offsetsize = _rect.width() * scale;

        Paint borderPaint = _paint;
        borderPaint.setStrokeWidth(offsetsize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);

        // Each flag adds one edge along the rect's boundary, so a caller can choose exactly which
        // of the four sides get the thick line.
        if (drawLeftBorder) {
            _canvas.drawLine(_rect.left, _rect.top, _rect.left, _rect.bottom, borderPaint);
        }
        if (drawRightBorder) {
            _canvas.drawLine(_rect.right, _rect.top, _rect.right, _rect.bottom, borderPaint);
        }
        if (drawTopBorder) {
            _canvas.drawLine(_rect.left, _rect.top, _rect.right, _rect.top, borderPaint);
        }
        if (drawBottomBorder) {
            _canvas.drawLine(_rect.left, _rect.bottom, _rect.right, _rect.bottom, borderPaint);
        }
    }

    public boolean isFillable() {
        return isFillable;
    }

    public void setFillable(boolean isFillable) {
        this.isFillable = isFillable;
    }

    public boolean getIsResultWordCell() {
        return isResultWordCell;
    }

    public void setIsResultWordCell(boolean isResultWordCell) {
        this.isResultWordCell = isResultWordCell;
    }
    
    public boolean getIsBottomResultWordCell() {
        return isBottomResultWordCell;
    }

    public void setIsBottomResultWordCell(boolean isBottomResultWordCell) {
        this.isBottomResultWordCell = isBottomResultWordCell;
    }

    public int getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(int codeNumber)
    {
        this.codeNumber = codeNumber;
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

    public boolean getIsCodeConsistent() { return isCodeConsistent; }
    public void setIsCodeConsistent(boolean isCodeConsistent) { this.isCodeConsistent = isCodeConsistent; }

    public String getFilledValue() { 
        return filledValue; 
    }

    /**
     * Null, empty and single-space values are ignored unless forceFilledValue is true. For
     * example, (" ", false) keeps the old letter, while (null, true) clears it.
     */
    public void setFilledValue(String filledValue, boolean forceFilledValue) { 
        if ((filledValue != null && !filledValue.equals("") && !filledValue.equals(" ")) || forceFilledValue) {
            this.filledValue = filledValue;   
        }
    }

    public void DrawSelectedCell() {

    }

}
