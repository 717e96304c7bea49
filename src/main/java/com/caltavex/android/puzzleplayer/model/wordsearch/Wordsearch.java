/*
 * Loads a word-search puzzle from XML into a grid of cells and word places, draws it with its word
 * list and menu buttons in a landscape or portrait layout, and turns touches into a run of
 * selected cells. LoadFromXml has to run first, since it builds the grid that drawing and
 * selection use. Touches arrive as selectionStart, then repeated selectionMove calls, then
 * selectionEnd. selectionMove applies a straight, bent or maze rule, chosen by the variation code,
 * to fill the inherited selectedCells list. getMatchingWordplaceForSelection compares that list
 * with the word places, and Draw records the button rectangles that selection later hit-tests.
 */
package com.caltavex.android.puzzleplayer.model.wordsearch;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.WordPuzzle;
import com.caltavex.android.puzzleplayer.model.Wordplace;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Config;
import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.XmlHelper;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Transient fields hold screen geometry and selection helpers; Draw recreates the rectangles and
 * solution centre, while the mode flags and the maze chain of found words are serialized with the
 * object.
 */
public class Wordsearch extends WordPuzzle implements Serializable
{
	private static final long	serialVersionUID			= 1L;
	/**
	 * Centre of the drawn grid; it is null until the first Draw computes it, and resetMeasurement
	 * clears it again.
	 */
	transient PointF			solutionCenter				= null;
	/**
	 * Set from the variation code during loading; bent mode lets a selection turn once, at
	 * splitCell.
	 */
	private boolean isBent = false;
	/**
	 * Maze mode builds the selection one cell at a time and requires each found word to chain onto
	 * the previous one.
	 */
	private boolean isMaze = false;
	/**
	 * Hit-test rectangles for the menu buttons, assigned only by DrawSettings; selectionChange
	 * skips any that are still null.
	 */
	private transient RectF helpRect;
	private transient RectF optionsRect;
	private transient RectF refreshRect;
	private transient RectF homeRect;
	/**
	 * In bent mode, the cell where the selection turned; it is null while the selection is
	 * straight and is cleared whenever the selection is cleared from index 0.
	 */
	private transient WordsearchCell splitCell = null;
	/**
	 * Maze chain of accepted words, seeded with the giveaway words on the first match attempt; its
	 * last entry is the word the next one must connect to.
	 */
	private ArrayList<Wordplace> foundWordplaces = new ArrayList<Wordplace>();

	public void LoadFromXml(Document aDoc)
	{
		// Required attributes are read by chaining getNodeValue onto getNamedItem, so a missing
		// attribute throws, as does a non-numeric width, height, x or y.
		Node puzzleNode = aDoc.getFirstChild();

		// A puzzlexml wrapper root is stepped over, so both a wrapped and a bare puzzle element
		// are accepted.
		if (puzzleNode.getNodeName().equalsIgnoreCase("puzzlexml"))
		{
			puzzleNode = puzzleNode.getFirstChild();
		}
		int gridWidth = Integer.parseInt(puzzleNode.getAttributes().getNamedItem("width")
				.getNodeValue());
		int gridHeight = Integer.parseInt(puzzleNode.getAttributes().getNamedItem("height")
				.getNodeValue());
		puzzleType = puzzleNode.getAttributes().getNamedItem("variation").getNodeValue();
		level = puzzleNode.getAttributes().getNamedItem("difficulty").getNodeValue();
		variationCode = puzzleNode.getAttributes().getNamedItem("variationcode").getNodeValue();
		setVariation(variationCode);
		isBent = variationCode.equalsIgnoreCase("wzoeh");
		isMaze = variationCode.equalsIgnoreCase("wzdhf");

		// The grid must exist before the cell and word loops below, because they look up cells
		// through grid.cellAt.
		setGrid(new WordsearchGrid(gridWidth, gridHeight));
		ArrayList<Node> titleNodes = XmlHelper.getSubNodes("title", puzzleNode);
		// The title is optional, and an empty title element is ignored.
		if (titleNodes != null && titleNodes.size() > 0 && titleNodes.get(0).hasChildNodes())
		{
			setTitle(titleNodes.get(0).getFirstChild().getNodeValue());
		}

		ArrayList<Node> subnodes = XmlHelper.getSubNodes("grid|cells|cell",
				puzzleNode);
		for (Node cellNode : subnodes)
		{
			int cellX = Integer.parseInt(cellNode.getAttributes().getNamedItem("x")
					.getNodeValue());
			int cellY = Integer.parseInt(cellNode.getAttributes().getNamedItem("y")
					.getNodeValue());
			// A cell becomes an end cell only when it has a giveaway attribute that parses to 1.
			boolean isEndCell = false;
			if (cellNode.getAttributes().getNamedItem("giveaway") != null)
			{
				isEndCell = Integer.parseInt(cellNode.getAttributes().getNamedItem("giveaway")
						.getNodeValue()) == 1;
			}

			String cellValue = cellNode.getAttributes().getNamedItem("content").getNodeValue();
			grid.cellAt(cellX, cellY).setValue(cellValue);
			if (isEndCell)
			{
				((WordsearchCell)grid.cellAt(cellX, cellY)).setEndCell(true);
			}
		}
		subnodes = XmlHelper.getSubNodes("wordgroups|wordgroup|words|word", puzzleNode);
		ArrayList<Wordplace> wordPlaces = new ArrayList<Wordplace>();

		for (Node wordPlaceNode : subnodes)
		{
			ArrayList<Node> cellNodes = XmlHelper.getSubNodes("cells|cell", wordPlaceNode);
			ArrayList<Cell> cells = new ArrayList<Cell>();
			for (Node cellNode : cellNodes)
			{
				int cellX = Integer.parseInt(cellNode.getAttributes().getNamedItem("x")
						.getNodeValue());
				int cellY = Integer.parseInt(cellNode.getAttributes().getNamedItem("y")
						.getNodeValue());
				cells.add(grid.cellAt(cellX, cellY));
			}
			WordsearchWordplace wordPlace = new WordsearchWordplace();
			wordPlace.setCells(cells);
			// Unlike the cell attribute, the word-level giveaway attribute is required and is
			// compared as the string "1".
			wordPlace.setGiveaway(wordPlaceNode.getAttributes().getNamedItem("giveaway").getNodeValue().equals("1"));
			// Clue children are preferred; puzzleword children are used only when the word has no
			// clue children.
			ArrayList<Node> puzzleWordNodes = XmlHelper.getSubNodes("clue", wordPlaceNode);
			if (puzzleWordNodes.size() == 0)
			{
				puzzleWordNodes = XmlHelper.getSubNodes("puzzleword", wordPlaceNode);
			}
			// setWord runs once per child node, in document order.
			for (Node puzzleWordNode : puzzleWordNodes)
			{
				wordPlace.setWord(puzzleWordNode.getFirstChild().getNodeValue());
			}
			wordPlaces.add(wordPlace);

		}
		setWords(wordPlaces);

		// Every result word node writes into one shared wordplace, calling setCells and setWord on
		// it in document order; with no result words the result word is set to null.
		subnodes = XmlHelper.getSubNodes("resultwords|word", puzzleNode);
		if (subnodes.size() > 0)
		{
			WordsearchWordplace wordPlace = new WordsearchWordplace();
			for (Node wordNode : subnodes)
			{
				ArrayList<Node> cellNodes = XmlHelper.getSubNodes("cells|cell", wordNode);
				ArrayList<Cell> cells = new ArrayList<Cell>();
				for (Node cellNode : cellNodes)
				{
					int cellX = Integer.parseInt(cellNode.getAttributes().getNamedItem("x")
							.getNodeValue());
					int cellY = Integer.parseInt(cellNode.getAttributes().getNamedItem("y")
							.getNodeValue());
					cells.add(grid.cellAt(cellX, cellY));
				}
				wordPlace.setCells(cells);
				wordPlace.setWord(wordNode.getAttributes().getNamedItem("content").getNodeValue());
			}
			setResultword(wordPlace);
		}
		else
		{
			setResultword(null);
		}
	}

	/**
	 * A word counts as done when it is found or given away, so a puzzle with no words reports
	 * solved.
	 */
	public boolean isSolved()
	{
		Iterator<Wordplace> iterator = words.iterator();
		while (iterator.hasNext())
		{
			Wordplace word = iterator.next();
			if (!word.isFound() && !word.isGiveaway())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Dropping the cached solution cells and centre makes the next Draw compute them again from
	 * the new layout.
	 */
	@Override
	protected void resetMeasurement()
	{
		super.resetMeasurement();

		((WordsearchGrid)grid).setSolutionCells(null);
		solutionCenter = null;
	}

	@Override
	protected void postMeasurement()
	{
		if (!drawinCenter)
		{
			startX += 5 * unit;
		}
		else
		{
			startY += 1 * unit;
		}
	}

	@Override
	public void Draw(Canvas aCanvas, Paint aPaint)
	{
		super.Draw(aCanvas, aPaint);
		aPaint.setTypeface(ResourceManager.getDefaultFont());
		
		// Landscape puts a square grid on the left with a single-column word list to its right;
		// portrait puts the square grid below the header with a three-column word list underneath.
		if (isLandscape)
		{
			float gridTop = 7 * unit;
			// The grid side equals the free height, with seven units reserved above and three
			// below, so a height of 100 units gives a 90-unit square.
			float gridHeight = height - (3 * unit + gridTop);
			float gridLeft = startX;
			RectF gridRect = new RectF(gridLeft, gridTop, gridLeft + gridHeight, gridTop + gridHeight);
			grid.Draw(aCanvas, aPaint, gridRect);
			drawLevel(aPaint, aCanvas, gridRect.left - 1 * unit, gridRect.top - 2.6f * unit, 2.5f * unit);

			float wordListX = gridRect.right + (6 * unit);
			float wordListY = 11 * unit;
			aPaint.setTextSize(3 * unit);
			aPaint.setTextAlign(Paint.Align.LEFT);
			for (Wordplace word : words)
			{
				((WordsearchWordplace) word).DrawWordlistItem(aCanvas, aPaint, wordListX, wordListY);
				wordListY += 3.5f * unit;
			}

			aPaint.setStrokeWidth(0.3f * unit);

			// Cell size in pixels, used to map found word places onto the grid; a 90-unit grid
			// that is 10 cells wide gives 9-unit cells.
			float cellWidth = gridHeight / grid.getWidth();
			for (Wordplace word : words)
			{
				((WordsearchWordplace) word).DrawFoundWordplaces(aCanvas, aPaint, gridLeft, gridTop, cellWidth, isBent || isMaze);
			}
			// The centre is computed once and kept until resetMeasurement clears it.
			if (solutionCenter == null)
			{
				solutionCenter = new PointF(gridRect.centerX(), gridRect.centerY());
			}
			((WordsearchGrid) grid).DrawSolution(aCanvas, aPaint, gridRect);
			// Buttons are drawn after the grid and list, and their rectangles are refreshed on
			// each draw for hit-testing.
			DrawSettings(aCanvas, aPaint, gridRect);
		}
		else
		{
			float betweenSpace = 4 * unit;
			float leftMargin = 8 * unit;
			float rightMargin = 8 * unit;
			// The grid side is the screen width minus an eight-unit margin on each side, so 100
			// units of width gives an 84-unit square.
			float gridWidth = width - (leftMargin + rightMargin);
			float gridTop = startY + betweenSpace;
			float subColumnX = leftMargin;

			RectF gridRect = new RectF(leftMargin, gridTop, leftMargin + gridWidth, gridTop + gridWidth);
			grid.Draw(aCanvas, aPaint, gridRect);
			drawLevel(aPaint, aCanvas, gridRect.left - 1 * unit, gridRect.top - 2.5f * unit, 2.4f * unit);

			float wordListY = gridRect.bottom + (6 * unit);
			aPaint.setTextSize(3 * unit);
			aPaint.setTextAlign(Paint.Align.LEFT);

			// Word list is laid out in three columns
			int wordsPerColumn = (int) Math.ceil(words.size() / 3.0f);
			// The horizontal step between word columns, in units, depends on the Config flags.
			float columnSpacing = Config.IsWhiteLabel()? 26.7f :Config.IsPlugin() ? 27.5f : 30f;
			// After wordsPerColumn items the next column starts back at the top; with 10 words
			// wordsPerColumn is 4, giving columns of 4, 4 and 2.
			int subColumnCount = 0;
			for (Wordplace word : words)
			{
				((WordsearchWordplace) word).DrawWordlistItem(aCanvas, aPaint, subColumnX, wordListY);
				subColumnCount++;
				if (subColumnCount < wordsPerColumn)
				{
					wordListY += 3.5f * unit;
				}
				else
				{
					subColumnX += (columnSpacing * unit);
					wordListY = gridRect.bottom + (6 * unit);
					subColumnCount = 0;
				}
			}

			aPaint.setStrokeWidth(0.3f * unit);

			// Here cell size comes from the grid width, which matches the side of the square grid
			// rectangle.
			float cellWidth = gridWidth / grid.getWidth();
			for (Wordplace word : words)
			{
				((WordsearchWordplace) word).DrawFoundWordplaces(aCanvas, aPaint, leftMargin, gridTop, cellWidth, isBent || isMaze);
			}
			if (solutionCenter == null)
			{
				solutionCenter = new PointF(gridRect.centerX(), gridRect.centerY());
			}
			((WordsearchGrid) grid).DrawSolution(aCanvas, aPaint, gridRect);
			DrawSettings(aCanvas, aPaint, gridRect);
		}
	}

	/**
	 * Button rectangles are rebuilt on every call; in plugin mode only the help button is drawn
	 * and only helpRect is assigned.
	 */
	private void DrawSettings(Canvas aCanvas, Paint aPaint, RectF gridRect)
	{
		Paint bodyPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		
		if (isLandscape)
		{
			if (isPlugin)
	        {

	            // === Bitmaps ===
	            float fButtonWidth = (8.0f * unit);
	            // Height keeps the 58:46 width-to-height shape of the button bitmaps, so a button
	            // 8 units wide is about 6.34 units high.
	            float fButtonHeight = fButtonWidth / 58.0f * 46.0f;
	            float pluginLeft = startX + (129.0f * unit);
	            float pluginTop = (1 * unit);

	            helpRect = new RectF(pluginLeft, pluginTop, pluginLeft + fButtonWidth, pluginTop + fButtonHeight);
	            aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhelp_ad", false), null, helpRect, bodyPaint);
	        }
	        else
	        {
				float buttonWidth = (6.6f * unit);
				float buttonHeight = buttonWidth / 58.0f * 46.0f;
				float startTop = (1 * unit);
				
				// Buttons are placed right to left, starting 30 units past the grid: options
				// first, then help, then home, each one button width further left.
				float startLeft = gridRect.right + (30 * unit);
				optionsRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonoptions_ad", false), null, optionsRect, bodyPaint);
				startLeft = startLeft - buttonWidth;
				helpRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhelp_ad", false), null, helpRect, bodyPaint);
				startLeft = startLeft - buttonWidth;
				homeRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhome_ad", false), null, homeRect, bodyPaint);

				// The refresh button goes one slot left of home, only for free puzzles or when the
				// reset button is enabled.
				if (isFreePuzzle || showResetButton)
				{
					startLeft = startLeft - buttonWidth;
					refreshRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
					aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonrefresh_ad", false), null, refreshRect, bodyPaint);
				}
			}
		}
		else
		{
			if (isPlugin)
	        {
	            float fButtonWidth = (7.0f * unit);
	            float fButtonHeight = fButtonWidth / 58.0f * 46.0f;
	            float pluginLeft = startX + (91.0f * unit);
	            float pluginTop = startY + (3.5f * unit);
	            // This rectangle is anchored at its bottom edge, pluginTop, so the button extends
	            // upward from there.
	            helpRect = new RectF(pluginLeft, pluginTop-fButtonHeight, pluginLeft + fButtonWidth, pluginTop);
	            aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhelp_ad", false), null, helpRect, bodyPaint);
	        }
	        else
	        {
				float buttonWidth = (6.6f * unit);
				float buttonHeight = buttonWidth / 58.0f * 46.0f;
				// The button row sits six units above the grid top and starts four units left of
				// the grid's right edge.
				float startTop = gridRect.top - (6 * unit);
				
				float startLeft = gridRect.right - (4 * unit);
				optionsRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonoptions_ad", false), null, optionsRect, bodyPaint);
				startLeft = startLeft - buttonWidth;
				helpRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhelp_ad", false), null, helpRect, bodyPaint);
				startLeft = startLeft - buttonWidth;
				homeRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
				aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhome_ad", false), null, homeRect, bodyPaint);

				if (isFreePuzzle || showResetButton)
				{
					startLeft = startLeft - buttonWidth;
					refreshRect = new RectF(startLeft, startTop, startLeft + buttonWidth, startTop + buttonHeight);
					aCanvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonrefresh_ad", false), null, refreshRect, bodyPaint);
				}
			}
		}
	}

	/**
	 * Begins a touch; because anIsMoving is false, a touch that misses the grid may also press a
	 * button.
	 */
	public void selectionStart(float anX, float aY)
	{
		selectionChange(anX, aY, false);
	}

	/**
	 * A touch on a grid cell that is not already selected discards the whole selection and starts
	 * a new one from that cell. Otherwise the buttons are tested, but only for a touch that is not
	 * moving, so dragging across a button never triggers it. Any exception raised inside is caught
	 * and dropped.
	 */
	private void selectionChange(float anX, float aY, boolean anIsMoving)
	{
		try
		{
			WordsearchCell cell = (WordsearchCell) grid.getCellByPoint(anX, aY);
			if (cell != null && cell.getCellState() != WordsearchCellState.Selected)
			{
				clearSelectedCells(0);
				cell.SetCellState(WordsearchCellState.Selected);
				selectedCells.add(cell);
				setChanged(true);
			}
			else if (helpRect != null && (!anIsMoving && helpRect.contains(anX, aY)))
			{
				WebViewPopup popup = null;
				// The help page follows the variation code; any code other than the three checked
				// here opens the classic page.
				if (variationCode != null && variationCode.equalsIgnoreCase("wzoeh"))
				{
					popup = new WebViewPopup("wordsearchbend.html");
				}
				else if (variationCode != null && variationCode.equalsIgnoreCase("wzdhf"))
				{
					popup = new WebViewPopup("wordsearchmaze.html");
				}
				else if (variationCode != null && variationCode.equalsIgnoreCase("wzmil"))
				{
					popup = new WebViewPopup("wordsearchnumber.html");
				}
				else
				{
					popup = new WebViewPopup("wordsearchclassic.html");
				}
				// App.context() must be an Activity for this cast to succeed; if the cast throws,
				// the catch below absorbs it.
				popup.show(((Activity)App.context()).getFragmentManager(), "");
			}
			else if (optionsRect != null && (!anIsMoving && optionsRect.contains(anX, aY)))
			{
				OpenOptions();
			}
			else if (refreshRect != null && (!anIsMoving && refreshRect.contains(anX, aY)))
			{
				ResetPuzzle();
			}
			else if (homeRect != null && (!anIsMoving && homeRect.contains(anX, aY)))
			{
				NavigateHome();
			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Extends the selection toward the cell under the finger, rebuilding the cell run from the
	 * first selected cell (or from the split cell in bent mode) on each call.
	 */
	public void selectionMove(float anX, float aY)
	{
		WordsearchCell cell;
		// Don't try to do a select() on first initial selection.
		if (selectedCells.size() == 0)
		{
			// With nothing selected yet, a move acts like a start with anIsMoving set to true, so
			// it can select a cell but cannot press a button.
			selectionChange(anX, aY, true);
			return;
		}
		else
		{
			if (isBent)
			{
				cell = (WordsearchCell) grid.getCellByPointWithMargin(anX, aY);
			}
			else
			{
				cell = (WordsearchCell) grid.getCellByPoint(anX, aY);
			}
		}
		if (cell != null)
		{
			if (selectedCells.size() > 0)
			{
				WordsearchCell firstSelectedCell = (WordsearchCell) selectedCells.get(0);
				// Bent turning needs at least two selected cells, so a bent selection of one cell
				// uses the straight rules below.
				if (isBent && selectedCells.size() > 1)
				{
					// If bent mode then allow for more choices.
					MoveBent(firstSelectedCell, cell);
				}
				else if (isMaze)
				{
					// In maze mode cells are added one by one.
					MoveMaze(firstSelectedCell, cell);
				}
				else
				{
					// Dragging back onto the first cell leaves the selection unchanged.
					if (firstSelectedCell != cell)
					{
						int xDist = Math.abs(cell.getX() - firstSelectedCell.getX());
						int yDist = Math.abs(cell.getY() - firstSelectedCell.getY());
	
						if (xDist == 0)
						{
							selectVertical(firstSelectedCell, cell, 0);
						}
						else if (yDist == 0)
						{
							selectHorizontal(firstSelectedCell, cell, 0);
						}
						else
						{
							// The x/y ratio picks the nearest line: below 0.5 is vertical, below 2
							// is diagonal, anything else is horizontal. For example, 3 across and
							// 1 down gives 3, which is horizontal; 2 across and 3 down gives about
							// 0.67, which is diagonal.
							float ratio = (float) xDist / yDist;
	
							if (ratio < 0.5)
							{
								selectVertical(firstSelectedCell, cell, 0);
							}
							else if (ratio < 2)
							{
								selectDiagonal(firstSelectedCell, cell, 0);
							}
							else
							{
								selectHorizontal(firstSelectedCell, cell, 0);
							}
						}
					}
				}
			}
		}
		setChanged(true);
	}

	/**
	 * Before a turn, the selection keeps extending in its first direction or, if the finger leaves
	 * that line, splits at the last selected cell and starts a second leg there. After a turn,
	 * moving back onto the first leg removes the second leg. Otherwise the second leg is redrawn
	 * from splitCell, or the whole line is redrawn from the first cell when both legs run the same
	 * way.
	 */
	private void MoveBent(WordsearchCell firstSelectedCell, WordsearchCell aCell)
	{
		if (splitCell == null)
		{
			WordsearchCell lastSelectedCell = (WordsearchCell) selectedCells.get(selectedCells.size() - 1);
			if (lastSelectedCell != aCell)
			{
				boolean bCorrectSplit = false;

				int firstXDist = Math.abs(lastSelectedCell.getX() - firstSelectedCell.getX());
				int firstYDist = Math.abs(lastSelectedCell.getY() - firstSelectedCell.getY());
				// Float division by zero gives Infinity for a horizontal leg, which fails the
				// equality-to-1 test below without throwing.
				float firstRatio = (float) firstXDist / firstYDist;

				int secondXDist = Math.abs(aCell.getX() - lastSelectedCell.getX());
				int secondYDist = Math.abs(aCell.getY() - lastSelectedCell.getY());
				float secondRatio = (float) secondXDist / secondYDist;

				if ((firstXDist == 0) && (secondXDist == 0))
				{
					selectVertical(firstSelectedCell, aCell, 0);
					bCorrectSplit = true;
				}
				else if ((firstYDist == 0) && (secondYDist == 0))
				{
					selectHorizontal(firstSelectedCell, aCell, 0);
					bCorrectSplit = true;
				}
				else if ((firstRatio == 1.0f) && (secondRatio == 1.0f))
				{
					// Signed steps are compared by integer division to check that both diagonal
					// legs point the same way, and a ratio of 1 means the y steps are nonzero.
					// Legs (2,2) and (1,1) both give 1, so they continue; legs (2,2) and (1,-1)
					// give 1 and -1, so the selection turns.
					int firstX = lastSelectedCell.getX() - firstSelectedCell.getX();
					int firstY = lastSelectedCell.getY() - firstSelectedCell.getY();
					int secondX = aCell.getX() - lastSelectedCell.getX();
					int secondY = aCell.getY() - lastSelectedCell.getY();

					if (firstX / firstY == secondX / secondY)
					{
						selectDiagonal(firstSelectedCell, aCell, 0);
						bCorrectSplit = true;
					}
				}

				// No straight continuation fits, so the last cell becomes the turning point and
				// the second leg replaces everything after it.
				if (!bCorrectSplit)
				{
					splitCell = lastSelectedCell;

					if (secondRatio < 0.5)
					{
						selectVertical(lastSelectedCell, aCell, selectedCells.size() - 1);
					}
					else if (secondRatio < 2)
					{
						selectDiagonal(lastSelectedCell, aCell, selectedCells.size() - 1);
					}
					else
					{
						selectHorizontal(lastSelectedCell, aCell, selectedCells.size() - 1);
					}
				}
			}
		}
		else
		{
			// If outside split move cell behind it, then remove the split cell
			if (selectedCells.indexOf(aCell) >= 0 && selectedCells.indexOf(aCell) < selectedCells.indexOf(splitCell))
			{
				// If outside shared cell then remove it.
				clearSelectedCells(selectedCells.indexOf(splitCell));
				// With the split gone, the next move is judged again as a straight line from the
				// first cell.
				splitCell = null;
			}
			else
			{
				// We have shared cell, so re-evaluate line.
				float firstRatio = (float) Math.abs(splitCell.getX() - firstSelectedCell.getX())
						/ (float) Math.abs(splitCell.getY() - firstSelectedCell.getY());

				float secondRatio = (float) Math.abs(aCell.getX() - splitCell.getX())
						/ (float) Math.abs(aCell.getY() - splitCell.getY());

				// The second leg's direction uses the same 0.5 and 2 thresholds; when the first
				// leg runs the same way, the whole selection is redrawn from the first cell so the
				// turn disappears.
				if (secondRatio < 0.5f)
				{
					if (firstRatio < 0.5f)
					{
						selectVertical(firstSelectedCell, aCell, 0);
					}
					else
					{
						selectVertical(splitCell, aCell, selectedCells.indexOf(splitCell));
					}
				}
				else if (secondRatio < 2.0f)
				{
					boolean bSelectAll = false;
					if ((firstRatio >= 0.5) && (firstRatio < 2.0))
					{
						// For diagonals, the integer quotients of the signed steps of the two legs
						// must also be equal before the legs are merged.
						bSelectAll = ((splitCell.getX() - firstSelectedCell.getX()) / (splitCell.getY() - firstSelectedCell
								.getY())) == ((aCell.getX() - splitCell.getX()) / (aCell.getY() - splitCell.getY()));
					}
					if (bSelectAll)
					{
						selectDiagonal(firstSelectedCell, aCell, 0);
					}
					else
					{
						selectDiagonal(splitCell, aCell, selectedCells.indexOf(splitCell));
					}
				}
				else
				{
					if (firstRatio >= 2.0f)
					{
						selectHorizontal(firstSelectedCell, aCell, 0);
					}
					else
					{
						selectHorizontal(splitCell, aCell, selectedCells.indexOf(splitCell));
					}
				}
			}
		}
	}

	/**
	 * A cell not yet selected is appended wherever it lies. Moving back onto the second-to-last
	 * cell clears from that index, removing it together with the last cell, so selection [A,B,C]
	 * becomes [A] when the finger returns to B.
	 */
	private void MoveMaze(WordsearchCell firstSelectedCell, WordsearchCell aCell)
	{
			int index = selectedCells.indexOf(aCell);
			if (index >= 0 && index == (selectedCells.size()-2))
			{
				clearSelectedCells(index);
			}
			else if (index == -1)
			{
				aCell.SetCellState(WordsearchCellState.Selected);
				selectedCells.add(aCell);
			}
	}

	/**
	 * Only the list is emptied; cell states are not reset here.
	 */
	public void selectionEnd()
	{
		selectedCells.clear();
	}

	/**
	 * Outside maze mode, the first word whose cells match the selection in either direction is
	 * returned. In maze mode a match is returned only if that word starts next to the end of the
	 * last chained word and is not already in the chain; a match that fails this returns null at
	 * once, without checking further words.
	 */
	public Wordplace getMatchingWordplaceForSelection()
	{
		if (isMaze)
		{
			// Giveaway words are added only while the chain is empty, so the chain always starts
			// from the given words.
			if (foundWordplaces.size()==0)
			{
				for (Wordplace word : getWords())
				{
					if (word.isGiveaway())
					{
						foundWordplaces.add(word);
					}
				}
			}
		}

		for (Wordplace word : getWords())
		{
			ArrayList<Cell> wordPlaceCells = word.getCells();

			if (MatchWordplace(wordPlaceCells) || MatchReverseWordplace(wordPlaceCells))
			{
				if (isMaze)
				{
					// The connection test uses the word's stored start cell, not the direction in
					// which the player dragged.
					if (doWordPlacesConnect(foundWordplaces.get(foundWordplaces.size() - 1), word))
					{
						if (!foundWordplaces.contains(word))
						{
							foundWordplaces.add(word);
							return word;
						}
					}
					return null;
				}
				else
				{
					return word;
				}
			}
		}
		return null;
	}
	
	/**
	 * Two words connect when the end of the first and the start of the second are orthogonal
	 * neighbours: end (3,4) and start (4,4) give a distance of 1 and connect, while (4,5) gives 2
	 * and does not.
	 */
	private boolean doWordPlacesConnect(Wordplace first, Wordplace second)
	{
		boolean connect = false;
		
		Cell cellEndFirst = first.getCells().get(first.getCells().size()-1);
		Cell cellStartSecond = second.getCells().get(0);
	    int xDist = Math.abs(cellEndFirst.getX() - cellStartSecond.getX());
	    int yDist = Math.abs(cellEndFirst.getY() - cellStartSecond.getY());

	    if ((xDist+yDist) == 1) {
	    	connect = true;
	    }
		
		return connect;
	}

	/**
	 * Cells are compared by identity and in order, so the selection must be exactly the word's
	 * cells from first to last.
	 */
	private boolean MatchWordplace(ArrayList<Cell> aCells)
	{
		if (aCells.size() != selectedCells.size())
		{
			return false;
		}

		for (int cellCount = 0; cellCount < aCells.size(); cellCount++)
		{
			if (aCells.get(cellCount) != selectedCells.get(cellCount))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The same check with the selection read back to front, so a word dragged from its last letter
	 * to its first also matches.
	 */
	private boolean MatchReverseWordplace(ArrayList<Cell> aCells)
	{
		if (aCells.size() != selectedCells.size())
		{
			return false;
		}

		int cellNum = aCells.size();
		for (int cellCount = 0; cellCount < aCells.size(); cellCount++)
		{
			if (aCells.get(cellCount) != selectedCells.get(cellNum - (cellCount + 1)))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps the selection entries before anIndex, then appends fromCell and each cell along
	 * fromCell's row up to toCell's column, both ends included; toCell's row is ignored.
	 */
	private void selectHorizontal(WordsearchCell fromCell, WordsearchCell toCell, int anIndex)
	{
		clearSelectedCells(anIndex);

		int currentPositionX = fromCell.getX();
		int positionY = fromCell.getY();

		boolean goingBackwards = (toCell.getX() < currentPositionX);

		selectedCells.add(fromCell);
		fromCell.SetCellState(WordsearchCellState.Selected);

		while (currentPositionX != toCell.getX())
		{
			currentPositionX = goingBackwards ? currentPositionX - 1 : currentPositionX + 1;
			WordsearchCell newCell = (WordsearchCell) grid.cellAt(currentPositionX, positionY);
			newCell.SetCellState(WordsearchCellState.Selected);

			selectedCells.add(newCell);
		}
	}

	/**
	 * Like selectHorizontal, but it walks fromCell's column up to toCell's row and ignores
	 * toCell's column.
	 */
	private void selectVertical(WordsearchCell fromCell, WordsearchCell toCell, int anIndex)
	{
		clearSelectedCells(anIndex);

		int positionX = fromCell.getX();
		int currentPositionY = fromCell.getY();

		boolean goingBackwards = (toCell.getY() < currentPositionY);

		selectedCells.add(fromCell);
		fromCell.SetCellState(WordsearchCellState.Selected);

		while (currentPositionY != toCell.getY())
		{
			currentPositionY = goingBackwards ? currentPositionY - 1 : currentPositionY + 1;
			WordsearchCell newCell = (WordsearchCell) grid.cellAt(positionX, currentPositionY);
			newCell.SetCellState(WordsearchCellState.Selected);

			selectedCells.add(newCell);
		}
	}

	/**
	 * Walks exact 45-degree steps for the larger of the two distances, so the end can differ from
	 * toCell: from (2,2) toward (5,3) the distance is 3 and the walk ends at (5,5). It stops early
	 * if cellAt returns null.
	 */
	private void selectDiagonal(WordsearchCell fromCell, WordsearchCell toCell, int anIndex)
	{
		clearSelectedCells(anIndex);

		int currentPositionX = fromCell.getX();
		int currentPositionY = fromCell.getY();

		boolean goingBackwardsY = (toCell.getY() < currentPositionY);
		boolean goingBackwardsX = (toCell.getX() < currentPositionX);

		int selectDiff = Math.max(Math.abs(fromCell.getX() - toCell.getX()), Math.abs(fromCell.getY() - toCell.getY()));
		int lastX = (goingBackwardsX ? currentPositionX - selectDiff : currentPositionX + selectDiff);

		selectedCells.add(fromCell);
		fromCell.SetCellState(WordsearchCellState.Selected);
		while (currentPositionX != lastX)
		{
			currentPositionY = goingBackwardsY ? currentPositionY - 1 : currentPositionY + 1;
			currentPositionX = goingBackwardsX ? currentPositionX - 1 : currentPositionX + 1;

			Cell newCell = grid.cellAt(currentPositionX, currentPositionY);
			if (newCell == null)
			{
				break;
			}

			((WordsearchCell) newCell).SetCellState(WordsearchCellState.Selected);

			selectedCells.add(newCell);
		}
	}

	/**
	 * Resets to Default and removes each selected cell from anIndex to the end; clearing from 0
	 * also forgets the bent split point. Cells are gathered first so the list is not changed while
	 * it is being indexed.
	 */
	private void clearSelectedCells(int anIndex)
	{
		if (selectedCells.size() > 0)
		{
			if (anIndex == 0)
			{
				splitCell = null;
			}
			ArrayList<Cell> cellsToRemove = new ArrayList<Cell>();
			for (int cellCount = anIndex; cellCount < selectedCells.size(); cellCount++)
			{
				Cell currentCell = selectedCells.get(cellCount);

				((WordsearchCell) currentCell).SetCellState(WordsearchCellState.Default);

				cellsToRemove.add(currentCell);

			}
			for (Cell cell : cellsToRemove)
			{
				selectedCells.remove(cell);
			}
		}
	}

	/**
	 * Null until the first Draw after loading, or after resetMeasurement.
	 */
	public PointF getSolutionCenter()
	{
		return solutionCenter;
	}

}
