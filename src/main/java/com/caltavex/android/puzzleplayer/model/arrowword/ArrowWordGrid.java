/*
 * Renders an arrow-word grid on a Canvas inside a given rectangle, placing each cell at rcPosition
 * offset by cellSize times its column and row. Draw does a full pass: a white fill, a frame
 * outside the rectangle, every cell body, then every cell's clues, arrows and separators. The
 * other public methods repaint a single cell, its arrows, or a selected clue drawn around it. They
 * use the same cellSize and rcPosition so they land where Draw put the cell, and every cellAt
 * result is cast to ArrowWordCell.
 */
package com.caltavex.android.puzzleplayer.model.arrowword;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Grid;

import java.io.Serializable;

public class ArrowWordGrid extends Grid implements Serializable {
	
    private static final long serialVersionUID = 1L;

    public ArrowWordGrid(int w, int h) {
        super(w, h);
    }

    public void init()
    {
    	super.init();		
    }

    @Override
    protected Cell createCell(int x, int y) {
        return new ArrowWordCell(x, y);
    }

    @Override
	public void Draw(Canvas canvas, Paint paint, RectF rcPosition)
    {
        // The white fill below comes after this call, so it paints over whatever it drew inside
        // rcPosition.
        super.Draw(canvas, paint, rcPosition);

        // Antialiasing stays off for the background and frame rectangles and is turned back on
        // before any cell is drawn.
        paint.setAntiAlias(false);

        // Background
        paint.setColor(Color.WHITE);
        paint.setStyle( Style.FILL );
        canvas.drawRect(rcPosition, paint);

        // Outer frame
        float fFrameWidth = rcPosition.width() * 0.005f;

        float fHalf		= fFrameWidth / 2.0f;
        paint.setStrokeWidth(fFrameWidth);
        paint.setStyle( Style.STROKE );
        paint.setColor(Color.BLACK);
        // The frame rectangle is grown by half the stroke on each side. Because a stroke is
        // centred on its path, the line then lies wholly outside rcPosition. Example: an
        // 800-pixel-wide grid gives a 4-pixel stroke, grown 2 each side, covering the 4 pixels
        // just outside.
        canvas.drawRect(new RectF(rcPosition.left - fHalf, rcPosition.top - fHalf, rcPosition.right + fHalf, rcPosition.bottom + fHalf), paint);

        // The cell line width is a quarter of the frame width, rounded: 800 wide gives 1. Under
        // 400 wide it rounds to 0, which Android draws as a hairline. Text size is 1% of the
        // width, so 8 at 800.
        paint.setStrokeWidth(Math.round(fFrameWidth * 0.25f));
        paint.setTextSize(rcPosition.width() * 0.01f);
		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);

        // Cells
        for(int x=0;x<width;x++)
        {
            for(int y=0;y<height;y++)
            {
                // Example: with cellSize 40, cell (3, 2) starts 120 right of and 80 below the
                // grid's top-left corner.
                float fLeft		= rcPosition.left + (cellSize * x);
                float fTop		= rcPosition.top + (cellSize * y);

                RectF rc		= new RectF(fLeft, fTop, fLeft + cellSize, fTop + cellSize);
                ((ArrowWordCell)cellAt(x,y)).Draw(canvas, paint, rc, false);
            }
        }

        // Clues, arrows and separators
        for(int x=0;x<width;x++)
        {
            // A second pass run after every cell body is drawn, so no cell fill is painted after,
            // and therefore over, any clue, arrow or separator.
            for(int y=0;y<height;y++)
            {
                float fLeft		= rcPosition.left + (cellSize * x);
                float fTop		= rcPosition.top + (cellSize * y);

                RectF rc		= new RectF(fLeft, fTop, fLeft + cellSize, fTop + cellSize);
                ((ArrowWordCell)cellAt(x,y)).DrawCluesAndArrows(canvas, paint, rc);
                ((ArrowWordCell)cellAt(x,y)).DrawSeparators(canvas, paint, rc);
            }
        }
    }

    /**
     * Repaints one cell completely, using the Paint as the caller left it. It then redraws the
     * separators of the cells to its right and below, so those stay on top of the repainted cell.
     */
    public void DrawSelectedCell(ArrowWordCell selectedCell, Canvas canvas, Paint paint, RectF rcPosition)
    {
        int x = selectedCell.getX();
        int y = selectedCell.getY();

        float fLeft		= rcPosition.left + (cellSize * x);
        float fTop		= rcPosition.top + (cellSize * y);

        RectF rc		= new RectF(fLeft, fTop, fLeft + cellSize, fTop + cellSize);
        ((ArrowWordCell)cellAt(x,y)).Draw(canvas, paint, rc, false);
        ((ArrowWordCell)cellAt(x,y)).DrawCluesAndArrows(canvas, paint, rc);
        ((ArrowWordCell)cellAt(x,y)).DrawSeparators(canvas, paint, rc);

        // The bounds checks skip the neighbour when the cell is in the last column or row.
        if (x < width-1)
            DrawSeparators( (ArrowWordCell)cellAt(x+1,y), canvas, paint, rcPosition);
        if (y < height-1)
            DrawSeparators( (ArrowWordCell)cellAt(x,y+1), canvas, paint, rcPosition);
    }
	
	/**
	 * Redraws only the cell's arrows, in the same rectangle Draw gives that cell.
	 */
	public void DrawCellArrows(ArrowWordCell cell, Canvas canvas, Paint paint, RectF rcPosition)
	{
		int x = cell.getX();
		int y = cell.getY();
		
		float fLeft		= rcPosition.left + (cellSize * x);
        float fTop		= rcPosition.top + (cellSize * y);

        RectF rc		= new RectF(fLeft, fTop, fLeft + cellSize, fTop + cellSize);				

        ((ArrowWordCell)cellAt(x,y)).DrawArrows(canvas, rc, paint);
	}

    private void DrawSeparators(ArrowWordCell selectedCell, Canvas canvas, Paint paint, RectF rcPosition)
    {
        int x = selectedCell.getX();
        int y = selectedCell.getY();

        float fLeft		= rcPosition.left + (cellSize * x);
        float fTop		= rcPosition.top + (cellSize * y);

        // The neighbour's rectangle is recomputed from its own grid position.
        RectF rc		= new RectF(fLeft, fTop, fLeft + cellSize, fTop + cellSize);
        ((ArrowWordCell)cellAt(x,y)).DrawSeparators(canvas, paint, rc);
    }
	
	/**
	 * Builds two rectangles grown around the cell, chosen by the first of "arrowup", "arrowdown"
	 * and "arrowleft" that the clue type contains; any other type gets the layout that grows to
	 * the left. rc1 is the smaller rectangle and rc2 the larger.
	 */
	public void DrawSelectedClueCell(ArrowWordCell cell, ArrowWordClue clue, Canvas canvas, Paint paint, RectF rcPosition)
    {
        float fLeft = rcPosition.left + (cellSize * cell.getX());
        float fTop	= rcPosition.top + (cellSize * cell.getY());

        float factor1 = cellSize * 0.14f;
        float factor2 = cellSize * 0.28f;
        float factor3 = cellSize * 0.48f;
        float factor4 = cellSize * 0.33f;
        float factor5 = cellSize * 0.18f;
        float factor6 = cellSize * 0.18f;
        float factor7 = cellSize * 0.44f;

        RectF rc1;
        RectF rc2 = null;
        if (clue.getClueType().contains("arrowup"))
        {
            // Example with cellSize 100: rc1 reaches 14 past each side and 28 below, while rc2
            // reaches 33 past each side, 18 above and 48 below.
            rc1 = new RectF(fLeft - factor1, fTop, fLeft + cellSize + factor1, fTop + cellSize + factor2 );
            rc2 = new RectF(fLeft - factor4, fTop - factor5, fLeft + cellSize + factor4, fTop + cellSize + factor3 );
        }
        else if (clue.getClueType().contains("arrowdown"))
        {
            rc1 = new RectF(fLeft - factor1, fTop - factor2, fLeft + cellSize + factor1, fTop + cellSize );
            rc2 = new RectF(fLeft - factor4, fTop - factor3, fLeft + cellSize + factor4, fTop + cellSize + factor5 );
        }
        else if (clue.getClueType().contains("arrowleft"))
        {
            // This layout grows mainly rightward: rc1 reaches 28 right and 14 up and down, while
            // rc2 reaches 18 left, 44 right and 33 up and down (cellSize 100).
            rc1 = new RectF(fLeft, fTop - factor1, fLeft + cellSize + (2 * factor1), fTop + cellSize + factor1);
            rc2 = new RectF(fLeft - factor6, fTop - factor4, fLeft + cellSize + factor7, fTop + cellSize + factor4);
        }
        else
        {
            // Mirror of the left case: rc1 reaches 28 left, and rc2 reaches 48 left and 18 right
            // (cellSize 100).
            rc1 = new RectF(fLeft - factor2, fTop - factor1, fLeft + cellSize, fTop + cellSize + factor1);
            rc2 = new RectF(fLeft - factor3, fTop - factor4, fLeft + cellSize + factor5, fTop + cellSize + factor4);
        }
        // The larger rectangle is passed before the smaller one.
        cell.DrawSelectedClueCell(clue, canvas, paint, rc2, rc1);
    }

    public void DrawSolution(Canvas canvas, Paint paint, RectF rcPosition)
    {

    }
}
