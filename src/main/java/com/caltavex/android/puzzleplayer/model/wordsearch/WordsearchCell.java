/*
 * Draws one word-search letter: the cell state picks the background colour, init sets that state
 * back to Default, and an end cell's letter is drawn orange instead of black.
 */
package com.caltavex.android.puzzleplayer.model.wordsearch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;

import java.io.Serializable;

/**
 * A letter of the word search. Its state colours the background; an end cell (giveaway) is drawn
 * bold.
 */
public class WordsearchCell extends Cell implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient: after deserialization it stays null until init sets Default; Draw treats null
	 * like Default, with a white background.
	 */
	private transient WordsearchCellState cellState = WordsearchCellState.Default;
	private boolean endCell;

	public WordsearchCell(int x, int y) {
		super(x, y);
	}

	@Override
	public void init() {
		super.init();
		cellState = WordsearchCellState.Default;
	}

	public WordsearchCellState getCellState() {
		return cellState;
	}

	public void SetCellState(WordsearchCellState cellState) {
		this.cellState = cellState;
	}

	public boolean isEndCell() {
		return endCell;
	}

	public void setEndCell(boolean endCell) {
		this.endCell = endCell;
	}

	@Override
	public void Draw(Canvas canvas, Paint paint, RectF rect, boolean isPrintView) {
		super.Draw(canvas, paint, rect, isPrintView);
		// White for Default; Selected, Correct and Incorrect each get their own colour, painted
		// over the whole rect after the base drawing.
		int back = Color.WHITE;
		if (cellState == WordsearchCellState.Selected) {
			back = Color.rgb(250, 215, 160);
		} else if (cellState == WordsearchCellState.Correct) {
			back = Color.rgb(106, 176, 35);
		} else if (cellState == WordsearchCellState.Incorrect) {
			back = Color.rgb(220, 60, 50);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(back);
		canvas.drawRect(rect, paint);
		if (value != null) {
			paint.setColor(endCell ? Color.rgb(237, 139, 0) : Color.BLACK);
			paint.setTextAlign(Paint.Align.CENTER);
			// Letter height is 60% of the cell, with the baseline 22% below the centre so the
			// letter sits centred: a 50-pixel cell gives size 30 with the baseline 11 pixels below
			// the middle.
			paint.setTextSize(rect.height() * 0.6f);
			canvas.drawText(value, rect.centerX(), rect.centerY() + rect.height() * 0.22f, paint);
		}
	}
}
