/*
 * Defines the classic crossword as a word-clue puzzle whose grid is built from crossword cells and
 * whose help button opens the crossword help page.
 */
package com.caltavex.android.puzzleplayer.model.crossword;

import android.app.Activity;

import com.caltavex.android.puzzleplayer.model.KeyboardType;
import com.caltavex.android.puzzleplayer.model.Region;
import com.caltavex.android.puzzleplayer.model.WordCluePuzzle;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.WebViewPopup;

import java.io.Serializable;

/**
 * The classic crossword: numbered horizontal and vertical clues over a grid with black blocks.
 */
public class Crossword extends WordCluePuzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes the keyboard type from the caller instead of fixing it to the crossword one.
	 */
	public Crossword(KeyboardType keyboardType, Region region) {
		super(keyboardType, region);
	}

	public Crossword(Region region) {
		this(KeyboardType.Crossword, region);
	}

	@Override
	protected CrosswordGrid NewGrid(int columns, int rows) {
		// Grid factory for the parent puzzle; the grid returned makes CrosswordCell objects
		// through its createCell.
		return new CrosswordGrid(columns, rows);
	}

	@Override
	protected void OpenHelp() {
		// The cast needs App.context() to be an Activity when help is opened.
		new WebViewPopup("crosswordclassic.html").show(((Activity) App.context()).getFragmentManager(), "");
	}
}
