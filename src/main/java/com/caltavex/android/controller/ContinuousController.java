/*
 * Crossword controller that keeps all the inherited play and checking, and changes only the end
 * screen, which gets its own type name.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;

public class ContinuousController extends CrosswordController
{
	public ContinuousController(PuzzlePanel puzzlePanel)
	{
		super(puzzlePanel);
	}

	/**
	 * Called by the inherited checkSolution when the grid is full and correct, at most once per
	 * second.
	 */
	protected void ShowEndscreenPopup() {
		int color = Color.rgb(0, 114, 206);
		EndScreenPopup popup = new EndScreenPopup(color, "continuous", crossword.getPuzzleType(), crossword.getLevel(), controllerListener,panel.getPuzzle().isFreePuzzle());
        popup.show(((Activity)App.context()).getFragmentManager(), "endscreen");
	}
}
