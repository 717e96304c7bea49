package com.caltavex.android.puzzleplayer.model.arrowword;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.caltavex.android.puzzleplayer.model.Clue;
import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.WordCluePuzzle;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Settings;
import com.caltavex.android.puzzleplayer.util.XmlHelper;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.Serializable;

/**
 * The arrow word (Swedish puzzle): the clues sit in clue cells inside the grid, each with an arrow
 * to its answer. The clue of the selected answer is shown enlarged over its clue cell.
 */
public class ArrowWord extends WordCluePuzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrowWord(Region region) {
		super(KeyboardType.ArrowWord, region);
	}

	@Override
	protected ArrowWordGrid NewGrid(int columns, int rows) {
		return new ArrowWordGrid(columns, rows);
	}

	@Override
	protected Clue NewClue() {
		return new ArrowWordClue();
	}

	/**
	 * A clue names its clue cell (cluex, cluey), may carry a picture instead of text and may end
	 * its answer with a separator (separator="right" or "bottom" on the last cell).
	 */
	@Override
	protected void LoadClue(Clue clue, Node clueNode) {
		NamedNodeMap attributes = clueNode.getAttributes();
		ArrowWordClue arrowWordClue = (ArrowWordClue) clue;
		arrowWordClue.setPictorialClue(XmlHelper.getAttribOr(attributes, "picture", null));
		ArrowWordCell clueCell = (ArrowWordCell) grid.cellAt(Integer.parseInt(XmlHelper.getAttribOr(attributes, "cluex", "-1")),
				Integer.parseInt(XmlHelper.getAttribOr(attributes, "cluey", "-1")));
		if (clueCell != null) {
			clueCell.addClue(arrowWordClue);
		}
		String separator = XmlHelper.getAttribOr(attributes, "separator", null);
		if (separator != null && clue.getCells().size() > 0) {
			ArrowWordCell last = (ArrowWordCell) clue.getCells().get(clue.getCells().size() - 1);
			last.setSeparators(separator.equals("right"), separator.equals("bottom"));
		}
	}

	/**
	 * Reads the player's settings (skip filled fields, sound) before play starts.
	 */
	public void LoadSetting() {
		Settings.loadSettings();
	}

	@Override
	protected void OpenHelp() {
		new WebViewPopup("arrowwordclassic.html").show(((Activity) App.context()).getFragmentManager(), "");
	}

	@Override
	public void Draw(Canvas canvas, Paint paint) {
		super.Draw(canvas, paint);
		if (selectedClue != null) {
			for (int x = 0; x < grid.getWidth(); x++) {
				for (int y = 0; y < grid.getHeight(); y++) {
					ArrowWordCell cell = (ArrowWordCell) grid.cellAt(x, y);
					if (cell.getClues().contains(selectedClue)) {
						((ArrowWordGrid) grid).DrawSelectedClueCell(cell, (ArrowWordClue) selectedClue, canvas, paint, gridRect);
					}
				}
			}
		}
	}
}
