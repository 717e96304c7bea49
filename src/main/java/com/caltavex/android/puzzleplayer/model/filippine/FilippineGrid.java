package com.caltavex.android.puzzleplayer.model.filippine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Grid;

import java.io.Serializable;

/**
 * The filippine grid: rows of letter cells on an empty field, each active area framed by a heavy
 * border where it meets an inactive cell or the edge.
 */
public class FilippineGrid extends Grid implements Serializable {

	private static final long serialVersionUID = 1L;

	public FilippineGrid(int width, int height) {
		super(width, height);
	}

	@Override
	protected Cell createCell(int x, int y) {
		return new FilippineCell(x, y);
	}

	private boolean active(int x, int y) {
		Cell cell = cellAt(x, y);
		return cell != null && ((FilippineCell) cell).isActive();
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect) {
		super.Draw(canvas, paint, rect);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawRect(rect, paint);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				FilippineCell cell = (FilippineCell) cellAt(x, y);
				if (cell.isActive()) {
					cell.Draw(canvas, paint, GetCellRect(rect, x, y), false);
					cell.drawOuterCellBorder(!active(x - 1, y), !active(x + 1, y), !active(x, y - 1), !active(x, y + 1));
				}
			}
		}
	}
}
