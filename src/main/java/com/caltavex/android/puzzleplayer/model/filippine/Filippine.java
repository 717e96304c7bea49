package com.caltavex.android.puzzleplayer.model.filippine;

import android.app.Activity;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.Clue;
import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.WordCluePuzzle;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.util.Settings;
import com.caltavex.android.puzzleplayer.util.XmlHelper;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.Serializable;

/**
 * The filippine: a clue for every row word; one column of the rows (the result word cells,
 * attribute resultword="1") spells the bonus word once all rows are filled.
 */
public class Filippine extends WordCluePuzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	public Filippine(Region region) {
		super(KeyboardType.Filippine, region);
	}

	@Override
	protected FilippineGrid NewGrid(int columns, int rows) {
		return new FilippineGrid(columns, rows);
	}

	/**
	 * Besides the letters, marks the result word cells (the lowest one as its bottom) and gives
	 * the cells outside the rows an empty value.
	 */
	@Override
	public void LoadFromXml(Document aDoc) {
		super.LoadFromXml(aDoc);
		FilippineCell bottom = null;
		for (Node cellNode : XmlHelper.getSubNodes("grid|cells|cell", aDoc.getFirstChild())) {
			FilippineCell cell = (FilippineCell) grid.cellAt(Integer.parseInt(XmlHelper.getAttribOr(cellNode.getAttributes(), "x", "0")),
					Integer.parseInt(XmlHelper.getAttribOr(cellNode.getAttributes(), "y", "0")));
			if ("1".equals(XmlHelper.getAttribOr(cellNode.getAttributes(), "resultword", "0"))) {
				cell.setIsResultWordCell(true);
				if (bottom == null || cell.getY() > bottom.getY()) {
					bottom = cell;
				}
			}
		}
		if (bottom != null) {
			bottom.setIsBottomResultWordCell(true);
		}
		for (int x = 0; x < grid.getWidth(); x++) {
			for (int y = 0; y < grid.getHeight(); y++) {
				if (grid.cellAt(x, y).getValue() == null) {
					grid.cellAt(x, y).setValue("");
				}
			}
		}
	}

	@Override
	protected boolean isFillable(Cell cell) {
		return ((FilippineCell) cell).isFillable();
	}

	@Override
	protected void setFillable(Cell cell) {
		((FilippineCell) cell).setFillable(true);
	}

	@Override
	protected String filled(Cell cell) {
		return ((FilippineCell) cell).getFilledValue();
	}

	/**
	 * Forced, so that an empty letter clears the cell.
	 */
	@Override
	protected void fill(Cell cell, String letter) {
		((FilippineCell) cell).setFilledValue(letter, true);
	}

	@Override
	protected void select(Cell cell, boolean selected) {
		((FilippineCell) cell).setSelected(selected);
	}

	@Override
	protected void highlight(Cell cell, boolean highlighted) {
		((FilippineCell) cell).setHighlighted(highlighted);
	}

	@Override
	protected void link(Cell cell, Clue clue) {
		if (clue.isHorizontal()) {
			((FilippineCell) cell).setClue1(clue);
		} else {
			((FilippineCell) cell).setClue2(clue);
		}
	}

	/**
	 * Reads the player's settings (skip filled fields, sound) before play starts.
	 */
	public void LoadSettings() {
		Settings.loadSettings();
	}

	@Override
	protected void OpenHelp() {
		new WebViewPopup("filippineclassic.html").show(((Activity) App.context()).getFragmentManager(), "");
	}
}
