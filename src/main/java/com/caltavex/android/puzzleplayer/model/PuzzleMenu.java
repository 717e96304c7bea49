package com.caltavex.android.puzzleplayer.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caltavex.android.puzzleplayer.util.ResourceManager;
import com.caltavex.android.puzzleplayer.util.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.ArrayList;

/**
 * What the sudoku and the clue puzzles share around their grid: the puzzle element's header
 * attributes and the menu buttons (options, help, home and, while allowed, refresh) right-aligned
 * above the grid.
 */
public class PuzzleMenu {

	private RectF homeRect;
	private RectF optionsRect;
	private RectF helpRect;
	private RectF refreshRect;

	/**
	 * Reads type, level, variation and title into the puzzle and returns the puzzle element.
	 */
	public static Node readHeader(Puzzle puzzle, Document document) {
		Node puzzleNode = document.getFirstChild();
		if (puzzleNode.getNodeName().equalsIgnoreCase("puzzlexml")) {
			puzzleNode = puzzleNode.getFirstChild();
		}
		NamedNodeMap attributes = puzzleNode.getAttributes();
		puzzle.puzzleType = XmlHelper.getAttribOr(attributes, "variation", "");
		puzzle.level = XmlHelper.getAttribOr(attributes, "difficulty", "");
		puzzle.variationCode = XmlHelper.getAttribOr(attributes, "variationcode", "");
		puzzle.setVariation(puzzle.variationCode);
		ArrayList<Node> titleNodes = XmlHelper.getSubNodes("title", puzzleNode);
		if (titleNodes.size() > 0 && titleNodes.get(0).hasChildNodes()) {
			puzzle.setTitle(titleNodes.get(0).getFirstChild().getNodeValue());
		}
		return puzzleNode;
	}

	public static int intAttribute(Node node, String name, int fallback) {
		return Integer.parseInt(XmlHelper.getAttribOr(node.getAttributes(), name, String.valueOf(fallback)));
	}

	public void draw(Canvas canvas, float unit, float right, float top, boolean showRefresh) {
		Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		float buttonWidth = 6.6f * unit;
		float buttonHeight = buttonWidth / 58.0f * 46.0f;
		float left = right - buttonWidth;
		optionsRect = new RectF(left, top, left + buttonWidth, top + buttonHeight);
		canvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonoptions_ad", false), null, optionsRect, bitmapPaint);
		left -= buttonWidth;
		helpRect = new RectF(left, top, left + buttonWidth, top + buttonHeight);
		canvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhelp_ad", false), null, helpRect, bitmapPaint);
		left -= buttonWidth;
		homeRect = new RectF(left, top, left + buttonWidth, top + buttonHeight);
		canvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonhome_ad", false), null, homeRect, bitmapPaint);
		refreshRect = null;
		if (showRefresh) {
			left -= buttonWidth;
			refreshRect = new RectF(left, top, left + buttonWidth, top + buttonHeight);
			canvas.drawBitmap(ResourceManager.getBitmap("generic_playermenubuttonrefresh_ad", false), null, refreshRect, bitmapPaint);
		}
	}

	/**
	 * Runs the button under the point, if any; help is the puzzle's own page.
	 *
	 * @return whether a button was hit.
	 */
	public boolean tap(Puzzle puzzle, float x, float y, Runnable openHelp) {
		if (homeRect != null && homeRect.contains(x, y)) {
			puzzle.NavigateHome();
		} else if (optionsRect != null && optionsRect.contains(x, y)) {
			puzzle.OpenOptions();
		} else if (helpRect != null && helpRect.contains(x, y)) {
			openHelp.run();
		} else if (refreshRect != null && refreshRect.contains(x, y)) {
			puzzle.ResetPuzzle();
		} else {
			return false;
		}
		return true;
	}
}
