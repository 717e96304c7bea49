/*
 * Loads a letter puzzle from XML, lays out its grid, clue bar, keyboard and menu buttons, and
 * turns taps and key presses into selection moves and filled letters. LoadFromXml runs first: it
 * builds the grid through the subclass's NewGrid, marks fillable cells, builds the clues and links
 * their cells. init resets the selection and creates the menu that selectionEnd asks first. Draw
 * recomputes the grid, clue bar and keyboard rectangles on every call, and the input methods
 * hit-test against them. The shared state is selectedCell and selectedClue, which only init and
 * selectCell change. Cells are reached through the protected fill, filled, select and highlight
 * hooks, which by default cast to CrosswordCell.
 */
package com.caltavex.android.puzzleplayer.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.crossword.CrosswordCell;
import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.Settings;
import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A grid of letter cells answered through clues and typed on the puzzle's own keyboard
 * (crossword, cryptogram, arrow word). A tap selects a cell and the clue through it, a second tap
 * on the same cell switches direction; keys fill the selected cell and move on along the clue.
 */
public abstract class WordCluePuzzle extends WordPuzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Saved with the puzzle. The order of clues is the file order, and Next and Previous walk it.
	 */
	protected Keyboard keyboard;
	protected ArrayList<Clue> clues = new ArrayList<Clue>();

	/**
	 * Transient, so it is rebuilt after a restore. The rectangles stay null until the first Draw,
	 * and until then taps on the keyboard are ignored.
	 */
	protected transient Cell selectedCell;
	protected transient Clue selectedClue;
	protected transient RectF gridRect;
	protected transient RectF keyboardRect;
	protected transient RectF clueBarRect;
	protected transient PuzzleMenu menu;

	protected WordCluePuzzle(KeyboardType keyboardType, Region region) {
		keyboard = CreateKeyBoard(keyboardType, region);
	}

	/**
	 * Letter keyboard of the region: alphabetical in three columns in landscape, three QWERTY rows
	 * in portrait.
	 */
	public static Keyboard CreateKeyBoard(KeyboardType keyboardType, Region region) {
		// Landscape keys follow the region's letter string in its order. Portrait always uses the
		// fixed QWERTY list, whatever the region.
		ArrayList<String> landscape = new ArrayList<String>();
		for (char c : region.getLetters().toCharArray()) {
			landscape.add(String.valueOf(c));
		}
		ArrayList<String> portrait = new ArrayList<String>(Arrays.asList("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
				"A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"));
		// 10 and 19 are the indexes of A and Z in the portrait list, where its second and third
		// QWERTY rows begin.
		return new Keyboard(landscape, portrait, keyboardType, new ArrayList<Integer>(Arrays.asList(10, 19)));
	}

	/**
	 * Called by LoadFromXml with the width and height attributes of the puzzle element, which are
	 * 0 when missing.
	 */
	protected abstract Grid NewGrid(int columns, int rows);

	protected int getClueBarColor() {
		return Color.rgb(230, 238, 248);
	}

	protected int getClueBarTextColor() {
		return Color.rgb(0, 114, 206);
	}

	protected abstract void OpenHelp();

	@Override
	public void init() {
		super.init();
		if (keyboard != null) {
			keyboard.init();
		}
		selectedCell = null;
		selectedClue = null;
		menu = new PuzzleMenu();
	}

	/**
	 * Reads the grid (cells with content are the fillable ones) and the clues with their cells.
	 */
	public void LoadFromXml(Document aDoc) {
		// readHeader fills type, level, variation and title. It returns the element whose size and
		// child nodes are read below.
		Node puzzleNode = PuzzleMenu.readHeader(this, aDoc);
		setGrid(NewGrid(PuzzleMenu.intAttribute(puzzleNode, "width", 0), PuzzleMenu.intAttribute(puzzleNode, "height", 0)));
		for (Node cellNode : XmlHelper.getSubNodes("grid|cells|cell", puzzleNode)) {
			NamedNodeMap cellAttributes = cellNode.getAttributes();
			// A missing x or y falls back to 0. A non-numeric value makes parseInt throw
			// NumberFormatException.
			Cell cell = grid.cellAt(Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "x", "0")),
					Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "y", "0")));
			String content = XmlHelper.getAttribOr(cellAttributes, "content", null);
			// Cells without content stay unfillable. Content is upper-cased to match typeLetter,
			// which upper-cases typed letters the same way.
			if (content != null && content.length() > 0) {
				cell.setValue(content.toUpperCase());
				setFillable(cell);
				// Only giveaway="1" pre-fills a cell, and it is filled with its own solution
				// letter.
				if ("1".equals(XmlHelper.getAttribOr(cellAttributes, "giveaway", "0"))) {
					fill(cell, cell.getValue());
				}
			}
		}
		// A fresh list, so loading again replaces the old clues rather than adding to them.
		clues = new ArrayList<Clue>();
		for (Node clueNode : XmlHelper.getSubNodes("clues|clue", puzzleNode)) {
			Clue clue = NewClue();
			NamedNodeMap clueAttributes = clueNode.getAttributes();
			// A missing type counts as horizontal.
			clue.setClueType(XmlHelper.getAttribOr(clueAttributes, "type", "horizontal"));
			clue.setNumber(Integer.parseInt(XmlHelper.getAttribOr(clueAttributes, "number", "0")));
			ArrayList<Node> textNodes = XmlHelper.getSubNodes("text", clueNode);
			if (textNodes.size() > 0 && textNodes.get(0).hasChildNodes()) {
				clue.setClue(textNodes.get(0).getFirstChild().getNodeValue());
			}
			ArrayList<Cell> cells = new ArrayList<Cell>();
			for (Node cellNode : XmlHelper.getSubNodes("cells|cell", clueNode)) {
				NamedNodeMap cellAttributes = cellNode.getAttributes();
				cells.add(grid.cellAt(Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "x", "0")),
						Integer.parseInt(XmlHelper.getAttribOr(cellAttributes, "y", "0"))));
			}
			// The cells must be set before LoadClue and link, because isHorizontal and the
			// arrow-word separator code both read them.
			clue.setCells(cells);
			LoadClue(clue, clueNode);
			clues.add(clue);
			for (Cell cell : cells) {
				link(cell, clue);
			}
		}
		// A new list that holds the same clue objects, so a word found in words is also a clue.
		words = new ArrayList<Wordplace>(clues);
	}

	/*
	 * How the puzzle reads and marks its letter cells; crossword cells by default.
	 */
	protected boolean isFillable(Cell cell) {
		// Every cell these hooks get must be a CrosswordCell (or a subclass of it), unless a
		// puzzle type overrides them.
		return ((CrosswordCell) cell).isFillable();
	}

	protected void setFillable(Cell cell) {
		((CrosswordCell) cell).setFillable(true);
	}

	protected String filled(Cell cell) {
		return ((CrosswordCell) cell).getFilledValue();
	}

	protected void fill(Cell cell, String letter) {
		((CrosswordCell) cell).setFilledValue(letter);
	}

	protected void select(Cell cell, boolean selected) {
		((CrosswordCell) cell).setSelected(selected);
	}

	protected void highlight(Cell cell, boolean highlighted) {
		((CrosswordCell) cell).setHighlighted(highlighted);
	}

	protected void link(Cell cell, Clue clue) {
		// A horizontal clue goes into slot 1 and any other clue into slot 2. A second clue of the
		// same direction through the cell replaces the first.
		if (clue.isHorizontal()) {
			((CrosswordCell) cell).setClue1(clue);
		} else {
			((CrosswordCell) cell).setClue2(clue);
		}
	}

	protected Clue NewClue() {
		return new Clue();
	}

	/**
	 * Hook for the clue attributes a puzzle type adds.
	 */
	protected void LoadClue(Clue clue, Node clueNode) {
	}

	public ArrayList<Clue> getClues() {
		return clues;
	}

	public Keyboard getKeyboard() {
		return keyboard;
	}

	public Clue getSelectedClue() {
		return selectedClue;
	}

	public Cell getSelectedCell() {
		return selectedCell;
	}

	/**
	 * The clue through the cell in the wanted direction, else the other one. The cell-to-clue
	 * links are transient, so after a restore they are found in the clue lists.
	 */
	protected Clue clueFor(Cell cell, boolean horizontal) {
		Clue across = null;
		Clue down = null;
		// The first matching clue in list order wins for each direction. For a cell in across clue
		// A and down clue D, asking for vertical gives D; if only A exists, A comes back anyway;
		// with neither, the result is null.
		for (Clue clue : clues) {
			if (clue.getCells().contains(cell)) {
				if (clue.isHorizontal() && across == null) {
					across = clue;
				} else if (!clue.isHorizontal() && down == null) {
					down = clue;
				}
			}
		}
		if (horizontal) {
			return across != null ? across : down;
		}
		return down != null ? down : across;
	}

	public void selectCell(Cell cell, Clue clue) {
		// Every cell of the grid loses its highlight before the new clue's cells are marked, so
		// selectCell(null, null) clears the whole selection.
		if (selectedCell != null) {
			select(selectedCell, false);
		}
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				highlight(grid.cellAt(x, y), false);
			}
		}
		selectedCell = cell;
		selectedClue = clue;
		if (cell != null) {
			select(cell, true);
		}
		if (clue != null) {
			for (Cell clueCell : clue.getCells()) {
				highlight(clueCell, true);
			}
		}
		setFullRedraw(true);
	}

	public void selectionStart(float x, float y) {
		if (keyboardRect != null && keyboardRect.contains(x, y)) {
			// A press only marks the key; selectionEnd reads the marked key on release and acts on
			// it.
			keyboard.selectKey(x, y);
		}
	}

	public void selectionEnd(float x, float y, boolean doubleClick) {
		// Menu buttons come first, then the keyboard, then the grid.
		if (menu.tap(this, x, y, new Runnable() {
			@Override
			public void run() {
				OpenHelp();
			}
		})) {
			return;
		}
		if (keyboardRect != null && keyboardRect.contains(x, y)) {
			SpecialKey specialKey = keyboard.getSelectedSpecialKey();
			if (specialKey != null) {
				handleSpecialKey(specialKey);
			} else {
				String key = keyboard.getSelectedKey(isLandscape);
				if (key != null) {
					typeLetter(key);
				}
			}
			setFullRedraw(true);
			return;
		}
		Cell touched = grid.getCellByPoint(x, y);
		// Taps outside the grid or on unfillable cells leave the selection as it is.
		if (touched != null && isFillable(touched)) {
			Cell cell = touched;
			// The direction of the current clue is kept, with horizontal when nothing is selected.
			// A tap on the already selected cell flips it: a second tap on an across cell picks
			// its down clue, or the across clue again when there is none.
			boolean horizontal = selectedClue == null || selectedClue.isHorizontal();
			if (cell == selectedCell) {
				horizontal = !horizontal;
			}
			selectCell(cell, clueFor(cell, horizontal));
		}
	}

	/**
	 * Fills the selected cell and moves to the next cell of the clue (skipping filled cells when
	 * that option is on).
	 */
	public void typeLetter(String letter) {
		if (selectedCell == null) {
			return;
		}
		fill(selectedCell, letter.toUpperCase());
		NotifyKeyStroke();
		if (selectedClue != null) {
			ArrayList<Cell> cells = selectedClue.getCells();
			// The move goes to the next cell of the clue, or with skip on to the first later empty
			// cell. Example: with cells c0 to c3, typing in c1 with c2 filled goes to c3. At the
			// end of the clue, or when every later cell is filled, the selection stays.
			int index = cells.indexOf(selectedCell);
			for (int i = index + 1; i < cells.size(); i++) {
				Cell next = cells.get(i);
				if (!Settings.isSkipFieldsEnabled() || filled(next) == null) {
					selectCell(next, selectedClue);
					break;
				}
			}
		}
		NotifyPartiallyFilled();
	}

	protected void handleSpecialKey(SpecialKey key) {
		if (key == SpecialKey.Backspace) {
			if (selectedCell != null) {
				// On an empty cell, Backspace first steps back one cell, so the fill below clears
				// that earlier cell. On a filled cell it clears it and stays.
				if (filled(selectedCell) == null && selectedClue != null) {
					int index = selectedClue.getCells().indexOf(selectedCell);
					if (index > 0) {
						selectCell(selectedClue.getCells().get(index - 1), selectedClue);
					}
				}
				fill(selectedCell, null);
				NotifyKeyStroke();
			}
		} else if (key == SpecialKey.Next || key == SpecialKey.Previous) {
			if (clues.size() > 0) {
				// The double modulo keeps the index in range when it wraps. With 5 clues, Previous
				// from index 0 gives ((0-1)%5+5)%5 = 4. With no selection, Next gives the first
				// clue and Previous the last.
				int index = selectedClue == null ? (key == SpecialKey.Next ? -1 : 0) : clues.indexOf(selectedClue);
				int step = key == SpecialKey.Next ? 1 : -1;
				Clue clue = clues.get(((index + step) % clues.size() + clues.size()) % clues.size());
				// Expects every clue to have at least one cell.
				selectCell(clue.getCells().get(0), clue);
			}
		} else if (key == SpecialKey.Tab) {
			if (selectedCell != null) {
				// Asks for the direction opposite to the current clue, so clueFor falls back to
				// the same clue when the cell has no crossing one.
				boolean horizontal = selectedClue == null || !selectedClue.isHorizontal();
				selectCell(selectedCell, clueFor(selectedCell, horizontal));
			}
		} else if (key == SpecialKey.Hint) {
			if (selectedCell != null) {
				// Goes through typeLetter, so a hint also advances the cursor like a keystroke.
				typeLetter(selectedCell.getValue());
			}
		} else if (key == SpecialKey.Setting) {
			OpenOptions();
		}
	}

	/**
	 * Fills every fillable cell with its solution.
	 */
	public void solvePuzzle() {
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				Cell cell = grid.cellAt(x, y);
				// Only fillable cells are touched, and listeners are notified once after the whole
				// grid.
				if (isFillable(cell)) {
					fill(cell, cell.getValue());
				}
			}
		}
		NotifyListeners();
	}

	/**
	 * Empties every fillable cell.
	 */
	public void clearFields() {
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				Cell cell = grid.cellAt(x, y);
				if (isFillable(cell)) {
					fill(cell, null);
				}
			}
		}
		NotifyListeners();
	}

	@Override
	protected void resetMeasurement() {
		// Only the keyboard needs this, because Draw recomputes this class's rectangles on every
		// call.
		if (keyboard != null) {
			keyboard.resetKeyPositions();
		}
	}

	/**
	 * Grid on the left (landscape) or top (portrait), the clue bar under the level line, the
	 * keyboard beside or below the grid and the menu buttons above it.
	 */
	@Override
	public void Draw(Canvas canvas, Paint paint) {
		super.Draw(canvas, paint);
		paint.setTypeface(ResourceManager.getDefaultFont());
		float size;
		if (isLandscape) {
			// Landscape: a square grid 14 units shorter than the height sits under the clue bar (6
			// to 11 units down), with a keyboard at 1/4.3 of its height in width to the right.
			size = height - 14 * unit;
			gridRect = new RectF(startX + 2 * unit, startY + 12 * unit, startX + 2 * unit + size, startY + 12 * unit + size);
			clueBarRect = new RectF(gridRect.left, startY + 6 * unit, gridRect.right, startY + 11 * unit);
			float keyboardHeight = height - 4 * unit;
			keyboardRect = new RectF(gridRect.right + 4 * unit, startY + 2 * unit, gridRect.right + 4 * unit + keyboardHeight / 4.3f, startY + 2 * unit + keyboardHeight);
		} else {
			float keyboardWidth = width - 4 * unit;
			// For example, a width of 100 units gives a keyboard 96 units wide and about 25.3
			// units tall.
			float keyboardHeight = keyboardWidth / 3.8f;
			// the grid takes the room the keyboard leaves, centred
			size = Math.min(width - 4 * unit, height - 17 * unit - keyboardHeight);
			float left = startX + (width - size) / 2;
			gridRect = new RectF(left, startY + 14 * unit, left + size, startY + 14 * unit + size);
			clueBarRect = new RectF(startX + 2 * unit, startY + 7 * unit, startX + 2 * unit + keyboardWidth, startY + 13 * unit);
			keyboardRect = new RectF(startX + 2 * unit, gridRect.bottom + 2 * unit, startX + 2 * unit + keyboardWidth, gridRect.bottom + 2 * unit + keyboardHeight);
		}
		// gridRect must be set first: the level line starts at its left edge and the menu buttons
		// right-align to its right edge.
		grid.Draw(canvas, paint, gridRect);
		drawLevel(paint, canvas, gridRect.left, startY + 4 * unit, 2.5f * unit);
		drawClueBar(canvas, paint);
		keyboard.Draw(canvas, paint, keyboardRect, isLandscape);
		// The refresh button appears only for free puzzles or when the reset button is enabled.
		menu.draw(canvas, unit, gridRect.right, startY + 1 * unit, isFreePuzzle || showResetButton);
	}

	protected void drawClueBar(Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getClueBarColor());
		canvas.drawRect(clueBarRect, paint);
		if (selectedClue != null && selectedClue.getClue() != null) {
			paint.setColor(getClueBarTextColor());
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(clueBarRect.height() * 0.5f);
			// The text is half as tall as the bar, and its baseline sits 0.18 of the bar height
			// below the centre.
			canvas.drawText(selectedClue.getClue(), clueBarRect.left + unit, clueBarRect.centerY() + clueBarRect.height() * 0.18f, paint);
		}
	}
}
