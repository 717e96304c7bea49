package com.caltavex.android.puzzleplayer.model.wordsearch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Wordplace;

import java.io.Serializable;

/**
 * A word to find: listed beside the grid (struck through once found or given away) and, once
 * found, circled in the grid.
 */
public class WordsearchWordplace extends Wordplace implements Serializable {

	private static final long serialVersionUID = 1L;

	public void DrawWordlistItem(Canvas canvas, Paint paint, float x, float y) {
		if (word == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(isFound() || isGiveaway() ? Color.rgb(160, 160, 160) : Color.BLACK);
		canvas.drawText(word, x, y, paint);
		if (isFound() || isGiveaway()) {
			float textWidth = paint.measureText(word);
			float lineY = y - paint.getTextSize() * 0.35f;
			canvas.drawLine(x, lineY, x + textWidth, lineY, paint);
		}
	}

	/**
	 * A rounded band from the first to the last cell of a found word; bent and maze words get a
	 * band through every cell.
	 */
	public void DrawFoundWordplaces(Canvas canvas, Paint paint, float gridLeft, float gridTop, float cellWidth, boolean throughEveryCell) {
		if (!(isFound() || isGiveaway()) || cells.isEmpty()) {
			return;
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.argb(140, 237, 139, 0));
		paint.setStrokeCap(Paint.Cap.ROUND);
		float strokeWidth = paint.getStrokeWidth();
		paint.setStrokeWidth(cellWidth * 0.7f);
		if (throughEveryCell) {
			for (int i = 1; i < cells.size(); i++) {
				drawBand(canvas, paint, cells.get(i - 1), cells.get(i), gridLeft, gridTop, cellWidth);
			}
		} else {
			drawBand(canvas, paint, cells.get(0), cells.get(cells.size() - 1), gridLeft, gridTop, cellWidth);
		}
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStyle(Paint.Style.FILL);
	}

	private void drawBand(Canvas canvas, Paint paint, Cell from, Cell to, float gridLeft, float gridTop, float cellWidth) {
		canvas.drawLine(gridLeft + (from.getX() + 0.5f) * cellWidth, gridTop + (from.getY() + 0.5f) * cellWidth,
				gridLeft + (to.getX() + 0.5f) * cellWidth, gridTop + (to.getY() + 0.5f) * cellWidth, paint);
	}
}
