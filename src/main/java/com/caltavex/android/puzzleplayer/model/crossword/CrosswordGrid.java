/*
 * Holds a crossword's cells and draws them: after the base drawing it paints the whole grid area
 * white, sets a stroke width scaled to the grid and lets each cell draw itself in its own
 * rectangle.
 */
package com.caltavex.android.puzzleplayer.model.crossword;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Grid;

import java.io.Serializable;

/**
 * Grid of crossword cells: white letter squares and black blocks, drawn on a white field.
 */
public class CrosswordGrid extends Grid implements Serializable {

	private static final long serialVersionUID = 1L;

	public CrosswordGrid(int width, int height) {
		super(width, height);
	}

	@Override
	protected Cell createCell(int x, int y) {
		return new CrosswordCell(x, y);
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect) {
		super.Draw(canvas, paint, rect);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawRect(rect, paint);
		// 0.2% of the grid width, at least one pixel: a 300-pixel grid gives 0.6, which is raised
		// to 1.
		paint.setStrokeWidth(Math.max(1f, rect.width() * 0.002f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				cellAt(x, y).Draw(canvas, paint, GetCellRect(rect, x, y), false);
			}
		}
	}
}
