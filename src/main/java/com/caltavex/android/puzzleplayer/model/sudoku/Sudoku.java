/*
 * Runs a sudoku game on a square grid: LoadFromXml stores the solution digit in every cell and
 * fixes the given ones, Draw lays out grid, numpad and menu for the orientation and keeps their
 * rectangles, and the touch methods use those rectangles to route each tap to the menu, the numpad
 * or a cell. init must run before any tap, since selectionEnd uses the menu it creates. Entries go
 * through fill, which leaves fixed cells alone, drops the cell's notes and notifies listeners.
 */
package com.caltavex.android.puzzleplayer.model.sudoku;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Keyboard;
import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.model.PuzzleMenu;
import com.caltavex.android.puzzleplayer.model.SpecialKey;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.XmlHelper;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sudoku: fixed (given) cells and cells the player fills from the numpad, with pencil notes.
 * A tap selects a cell, a digit key fills it, a note key toggles that note, a double tap empties
 * it and the hint key fills in the right digit.
 */
public class Sudoku extends Puzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Keyboard keyboard;
	/**
	 * Digits whose numpad keys are disabled; change it through setCompleteValues so the keyboard
	 * follows.
	 */
	private ArrayList<Integer> completeValues;

	/**
	 * Not serialized: the selection and menu are reset by init, and the rectangles are set on each
	 * Draw and stay null until the first one.
	 */
	private transient SudokuCell selectedCell;
	private transient RectF gridRect;
	private transient RectF keyboardRect;
	private transient PuzzleMenu menu;

	public Sudoku() {
		ArrayList<String> keys = new ArrayList<String>();
		for (int i = 1; i <= 9; i++) {
			keys.add(String.valueOf(i));
		}
		keyboard = new Keyboard(keys, keys, KeyboardType.Sudoku, null);
	}

	@Override
	public void init() {
		super.init();
		if (keyboard != null) {
			keyboard.init();
		}
		selectedCell = null;
		menu = new PuzzleMenu();
	}

	/**
	 * Reads the grid: every cell has its solution digit in content; giveaway cells are fixed.
	 */
	public void LoadFromXml(Document aDoc) {
		Node puzzleNode = PuzzleMenu.readHeader(this, aDoc);
		// One size for both sides, taken from the width attribute, 9 when it is missing.
		int size = PuzzleMenu.intAttribute(puzzleNode, "width", 9);
		setGrid(new SudokuGrid(size, size));
		for (Node cellNode : XmlHelper.getSubNodes("grid|cells|cell", puzzleNode)) {
			NamedNodeMap cellAttributes = cellNode.getAttributes();
			SudokuCell cell = (SudokuCell) grid.cellAt(Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "x", "0")),
					Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "y", "0")));
			// value is the solution digit; the player's entry is kept apart as the filled value.
			cell.setValue(XmlHelper.getAttribOr(cellAttributes, "content", null));
			if ("1".equals(XmlHelper.getAttribOr(cellAttributes, "giveaway", "0"))) {
				// Given cells start filled with their solution and can't be changed.
				cell.setFixed(true);
				cell.setFilledValue(cell.getValue());
			}
		}
	}

	public ArrayList<Integer> getCompleteValues() {
		return completeValues;
	}

	public void setCompleteValues(ArrayList<Integer> completeValues) {
		this.completeValues = completeValues;
		// null becomes an empty list, so clearFields re-enables every key.
		keyboard.setDisabledNumpadKeys(completeValues == null ? new ArrayList<Integer>() : completeValues);
	}

	public Keyboard getKeyboard() {
		return keyboard;
	}

	public SudokuCell getSelectedCell() {
		return selectedCell;
	}

	public void selectCell(SudokuCell cell) {
		if (selectedCell != null) {
			selectedCell.setSelected(false);
		}
		// Highlights the new cell's row and column and clears the rest; on a 9×9 grid selecting
		// (2,5) lights the 9 cells with x 2 and the 9 with y 5, 17 in all. A null cell clears
		// every highlight.
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				SudokuCell other = (SudokuCell) grid.cellAt(x, y);
				other.setCellHighlighted(cell != null && (other.getX() == cell.getX() || other.getY() == cell.getY()));
			}
		}
		selectedCell = cell;
		if (cell != null) {
			cell.setSelected(true);
			keyboard.setSelectedNoteKeys(cell.getNotes());
		}
	}

	public void selectionStart(float x, float y) {
		// Touch down only marks the pressed key; the key acts on release in selectionEnd.
		if (keyboardRect != null && keyboardRect.contains(x, y)) {
			keyboard.selectKey(x, y);
		}
	}

	public void selectionMove(float x, float y) {
	}

	public void selectionEnd(float x, float y, boolean doubleClick) {
		if (menu.tap(this, x, y, new Runnable() {
			@Override
			public void run() {
				new WebViewPopup("sudokuclassic.html").show(((Activity) App.context()).getFragmentManager(), "");
			}
		})) {
			return;
		}
		if (keyboardRect != null && keyboardRect.contains(x, y)) {
			// All three lookups run before clearSelection, and the pressed key is released even
			// when no cell can take the input.
			SpecialKey specialKey = keyboard.specialKeyAt(x, y, isLandscape);
			String note = keyboard.noteKeyAt(x, y, isLandscape);
			String digit = keyboard.keyAt(x, y, isLandscape);
			keyboard.clearSelection();
			if (selectedCell == null || selectedCell.isFixed()) {
				return;
			}
			// Hint wins over note and digit keys and fills in the solution digit; a note toggle
			// counts as a keystroke but not as filling.
			if (specialKey == SpecialKey.Hint) {
				fill(selectedCell, selectedCell.getValue());
			} else if (note != null) {
				selectedCell.toggleNote(note);
				NotifyKeyStroke();
			} else if (digit != null) {
				fill(selectedCell, digit);
			}
			return;
		}
		SudokuCell cell = (SudokuCell) grid.getCellByPoint(x, y);
		if (cell != null) {
			// A second tap on the selected, non-fixed cell empties its entry; its notes stay and
			// no listener is notified here.
			if (doubleClick && cell == selectedCell && !cell.isFixed()) {
				cell.setFilledValue(null);
			}
			selectCell(cell);
		}
	}

	/**
	 * Puts a digit in a cell; the notes of the cell give way to it.
	 */
	public void fill(SudokuCell cell, String digit) {
		if (cell.isFixed()) {
			return;
		}
		cell.setFilledValue(digit);
		cell.getNotes().clear();
		NotifyKeyStroke();
		NotifyPartiallyFilled();
	}

	/**
	 * Fills every cell with its solution.
	 */
	public void solvePuzzle() {
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				SudokuCell cell = (SudokuCell) grid.cellAt(x, y);
				cell.setFilledValue(cell.getValue());
			}
		}
		NotifyListeners();
	}

	/**
	 * Empties every cell that is not fixed, notes included.
	 */
	public void clearFields() {
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				SudokuCell cell = (SudokuCell) grid.cellAt(x, y);
				if (!cell.isFixed()) {
					cell.setFilledValue(null);
					cell.getNotes().clear();
				}
			}
		}
		setCompleteValues(null);
		NotifyListeners();
	}

	@Override
	protected void resetMeasurement() {
		((SudokuGrid) grid).resetMeasurement();
		keyboard.resetKeyPositions();
	}

	/**
	 * The grid square on the left (landscape) or top (portrait), the numpad beside or below it and
	 * the menu buttons above the grid.
	 */
	@Override
	public void Draw(Canvas canvas, Paint paint) {
		super.Draw(canvas, paint);
		paint.setTypeface(ResourceManager.getDefaultFont());
		if (isLandscape) {
			// Landscape: the grid square is the height less 10 units (8 above, 2 below) and the
			// numpad stands 4 units to its right, size/4.4 wide; with height 1000 and unit 20 the
			// grid is 800 square and the numpad about 182 wide.
			float size = height - 10 * unit;
			gridRect = new RectF(startX + 2 * unit, startY + 8 * unit, startX + 2 * unit + size, startY + 8 * unit + size);
			float keyboardHeight = size;
			keyboardRect = new RectF(gridRect.right + 4 * unit, gridRect.top, gridRect.right + 4 * unit + keyboardHeight / 4.4f, gridRect.bottom);
		} else {
			// Portrait: the grid is the width less 2 units on each side, with the numpad 3 units
			// below it and size/4.4 high.
			float size = width - 4 * unit;
			gridRect = new RectF(startX + 2 * unit, startY + 8 * unit, startX + 2 * unit + size, startY + 8 * unit + size);
			keyboardRect = new RectF(gridRect.left, gridRect.bottom + 3 * unit, gridRect.right, gridRect.bottom + 3 * unit + size / 4.4f);
		}
		grid.Draw(canvas, paint, gridRect);
		drawLevel(paint, canvas, gridRect.left, startY + 5 * unit, 2.5f * unit);
		keyboard.Draw(canvas, paint, keyboardRect, isLandscape);
		// The reset button shows for free puzzles or when showResetButton is set.
		menu.draw(canvas, unit, gridRect.right, startY + 1 * unit, isFreePuzzle || showResetButton);
	}
}
