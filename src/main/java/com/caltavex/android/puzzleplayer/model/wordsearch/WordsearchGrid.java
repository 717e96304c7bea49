package com.caltavex.android.puzzleplayer.model.wordsearch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Grid;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The letter grid of a word search, plus the copies of the result word cells that the solution
 * animation moves across it (their x and y are pixel positions, not grid positions).
 */
public class WordsearchGrid extends Grid implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient ArrayList<Cell> solutionCells;

	public WordsearchGrid(int width, int height) {
		super(width, height);
	}

	@Override
	protected Cell createCell(int x, int y) {
		return new WordsearchCell(x, y);
	}

	public void setSolutionCells(ArrayList<Cell> solutionCells) {
		this.solutionCells = solutionCells;
	}

	public float getCellDrawSize() {
		return cellSize;
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect) {
		super.Draw(canvas, paint, rect);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				cellAt(x, y).Draw(canvas, paint, GetCellRect(rect, x, y), false);
			}
		}
	}

	/**
	 * Draws the moving solution cells, if the solution animation runs.
	 */
	public void DrawSolution(Canvas canvas, Paint paint, RectF rect) {
		ArrayList<Cell> cells = solutionCells;
		if (cells == null) {
			return;
		}
		for (Cell cell : cells) {
			cell.Draw(canvas, paint, new RectF(cell.getX(), cell.getY(), cell.getX() + cellSize, cell.getY() + cellSize), false);
		}
	}
}
