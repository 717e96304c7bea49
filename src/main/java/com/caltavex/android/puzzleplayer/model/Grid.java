/*
 * A rectangular board of cells addressed by column and row, plus the mapping from screen points to
 * cells. Cells sit in nested maps, the outer one keyed by x and the inner by y. They are created
 * once at construction through an overridable factory, so subclasses can supply their own cell
 * type. ResizeTo, called directly or through Draw, sets the drawing rectangle and square cell size
 * that the point lookups and GetCellRect rely on. Both are transient and must be set again after
 * deserialisation.
 */
package com.caltavex.android.puzzleplayer.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.HashMap;

public class Grid implements Serializable {

	private static final long serialVersionUID = 1L;

	protected HashMap<Integer, HashMap<Integer, Cell>> cells;
	public int width;
	public int height;

	/**
	 * Side length of one square cell in pixels; it is zero until ResizeTo has run.
	 */
	protected transient float cellSize;

	public transient RectF drawRect;

	public Grid(int width, int height) {
		this.setWidth(width);
		this.setHeight(height);
		cells = new HashMap<Integer, HashMap<Integer, Cell>>();

		createCells(width, height);
	}

	public void init() {
		for (int y = 0; y < getWidth(); y++) {
			for (int x = 0; x < getHeight(); x++) {
				// The loop variable y walks the width, so cellAt(y, x) still receives column first
				// and row second.
				cellAt(y, x).init();
			}
		}
	}

	protected void createCells(int width, int height) {
		for (int i = 0; i < width; i++) {
			cells.put(i, new HashMap<Integer, Cell>());
			for (int j = 0; j < height; j++) {
				// createCell runs from the constructor, so a subclass override runs before that
				// subclass's own fields are initialised.
				Cell cell = createCell(i, j);

				cells.get(i).put(j, cell);
			}
		}
	}

	protected Cell createCell(int i, int j) {
		return new Cell(i, j);
	}

	/**
	 * T is inferred from the third argument, so callers get their cell subclass back without
	 * writing a cast.
	 */
	public <T extends Cell> T cellAt(int x, int y, T t) {
		return (T) cellAt(x, y);
	}

	public Cell cellAt(int x, int y) {
		// Coordinates outside the board give null rather than an exception.
		if (x >= 0 && x < width && y >= 0 && y < height) {
			return cells.get(x).get(y);
		} else {
			return null;
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Cell getCellByPoint(float x, float y) {
		if (drawRect != null && cellSize != 0) {
			// Example: with drawRect.left 10 and cellSize 40, x 95 gives floor(85/40) = 2. Floor
			// keeps points left of the grid negative, so -0.5 becomes -1 and is rejected instead
			// of landing in column 0.
			int cellX = (int) Math.floor((x - drawRect.left) / cellSize);
			int cellY = (int) Math.floor((y - drawRect.top) / cellSize);

			if (cellX >= 0 && cellX < width && cellY >= 0 && cellY < height) {
				return cellAt(cellX, cellY);
			}
		}
		return null;
	}

	/**
	 * Method to take into account some margin around the cell border.
	 * @param x
	 * @param y
	 * @return		a cell only if the point is inside of a cell and not close to the border... otherwise null
	 */
	public Cell getCellByPointWithMargin(float x, float y) {

		//convert to grid coordinates
		float rawGridX = (x - drawRect.left) / cellSize;
		int gridX = (int) Math.floor(rawGridX);

		float rawGridY = (y - drawRect.top) / cellSize;
		int gridY = (int) Math.floor(rawGridY);

		//is the point too close to the left or right border?
		float decimalX = rawGridX - gridX;
		// Example: with cellSize 40, a point 5 px into a cell gives 0.125, which is below 0.15, so
		// the result is null. Only the middle 70% of each cell, in each direction, counts as a
		// hit.
		if (decimalX < 0.15f || decimalX > 0.85f) {
			return null;
		}

		float decimalY = rawGridY - gridY;
		if (decimalY < 0.15f || decimalY > 0.85f) {
			return null;
		}

		//make sure we stay within the puzzle bounds
		if (gridX >= 0 && gridX < width && gridY >= 0 && gridY < height) {
			return cellAt(gridX, gridY);
		} else {
			return null;
		}
	}

	public void Draw(Canvas canvas, Paint paint, RectF drawRect) {
		ResizeTo(drawRect);
	}

	public void setCellSize(RectF rect) {
		// The cell size comes from the width alone, so cells are square and the rect's height
		// plays no part.
		cellSize = rect.width() / width;
	}

	public RectF GetCellRect(RectF gridRect, int x, int y) {
		float left = gridRect.left + cellSize * x;
		float top = gridRect.top + cellSize * y;
		return new RectF(left, top, left + cellSize, top + cellSize);
	}

	public void ResizeTo(RectF rect) {
		this.drawRect = rect;

		setCellSize(rect);
	}

	public void ResizeTo(RectF rect, float cellSize) {
		// Unlike the one-argument form, the rect's width is ignored and the given cell size is
		// taken as it is.
		this.drawRect = rect;

		this.cellSize = cellSize;
	}

	public Cell getCellByPoint(MotionEvent event) {
		return getCellByPoint(event.getX(), event.getY());
	}
}
