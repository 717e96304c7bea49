/*
 * Static helpers for finding the cells under a drag line and the neighbours of a cell.
 * cellsOnMouseLine makes the drag horizontal or vertical, whichever axis moved more, and
 * cellsOnLine puts the endpoints in order, then collects the cells whose rect contains the line's
 * fixed coordinate and overlaps its span.
 */
package com.caltavex.android.puzzleplayer.model.shared;

import android.graphics.Point;
import android.util.Log;

import com.caltavex.android.puzzleplayer.model.Grid;

import java.util.Vector;

public class GridHelper {

	public static <T extends JSCell> Vector<T> cellsOnMouseLine(Point start,
			Point dir, T[] cells) {
		// horizontal or vertical
		int dx = start.x - dir.x;
		int dy = start.y - dir.y;

		// For a start of (100,50) and a dir of (220,60), dx is -120 and dy is -10, so the line is
		// horizontal along y = 50 from x = 220 to x = 100, which is later ordered as 100 to 220.
		if (Math.abs(dx) > Math.abs(dy)) // horizontal!
		{
			return cellsOnLine(dir.x, start.y, start.x, start.y, cells, false);
		} else
			return cellsOnLine(start.x, dir.y, start.x, start.y, cells, true);
	}

	public static <T extends JSCell> Vector<T> cellsOnLine(int x0, int y0,
			int x1, int y1, T[] cells, boolean vertical) {

		Vector<T> cellsunder = new Vector<>();

		// A null array gives an empty Vector, not an exception.
		if (cells == null) {
			Log.w("cells null?", "Wtf");
			return cellsunder;
		}

		if (x1 < x0) {
			int x = x1;
			x1 = x0;
			x0 = x;
		}

		if (y1 < y0) {
			int y = y1;
			y1 = y0;
			y0 = y;
		}

		if (vertical) {
			for (int i = 0; i < cells.length; i++) {
				// A cell counts when it contains the line's x and the y span overlaps it: an
				// endpoint falls inside the cell, or the span covers it fully.
				if (x0 >= cells[i].rect.left && x1 <= cells[i].rect.right) {

					if ((y0 >= cells[i].rect.top && y0 <= cells[i].rect.bottom)
							|| (y1 >= cells[i].rect.top && y1 <= cells[i].rect.bottom)
							|| (y0 <= cells[i].rect.top && y1 >= cells[i].rect.bottom)) {
						cellsunder.add(cells[i]);
					}

				}
			}
		} else {
			for (int i = 0; i < cells.length; i++) {
				if (y0 >= cells[i].rect.top && y1 <= cells[i].rect.bottom) {

					if ((x0 >= cells[i].rect.left && x0 <= cells[i].rect.right)
							|| (x1 >= cells[i].rect.left && x1 <= cells[i].rect.right)
							|| (x0 <= cells[i].rect.left && x1 >= cells[i].rect.right)) {
						cellsunder.add(cells[i]);
					}

				}
			}
		}

		return cellsunder;
	}

	public static int[] getSurroundIndicesMap(int x, int y, Grid grid) {
		return getSurroundIndicesMapByRange(x, y, 1, grid);
	}
	
	private static int[] getSurroundIndicesMapByRange(int x, int y,
			int cellRange, Grid grid) {
		// The map has (2r+1)^2 slots in row order, starting at -1; with r = 1 there are 9, and
		// index 4, the centre, stays -1, as does any slot where cellAt gives null.
		int[] result = createSurroundMap(cellRange);
		int index = 0;
		
		for (int iy = y - cellRange; iy <= y + cellRange; iy++) {
			for (int ix = x - cellRange; ix <= x + cellRange; ix++) {
				JSCell cell = (JSCell) grid.cellAt(ix, iy);
				if (cell != null && (x != ix || y != iy)) {
					 result[index] = cell.index;
				}

				index++;
			}
		}

		return result;
	}

	private static int[] createSurroundMap(int cellRange) {
		int size = (int) Math.pow(cellRange * 2 + 1, 2);
		int[] result = new int[size];

		for (int cng = 0; cng < size; cng++) {
			result[cng] = -1;
		}

		return result;
	}

	public static int getCellIndex(int x, int y, Grid grid) {
		return 0;
	}
}
