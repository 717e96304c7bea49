/*
 * Plays a cryptogram through the inherited crossword logic. Only the end screen shown for a
 * correct grid differs, with its own colour and type name.
 */
package com.caltavex.android.controller;

import android.app.Activity;
import android.graphics.Color;

import com.caltavex.android.puzzleplayer.PuzzlePanel;
import com.caltavex.android.puzzleplayer.util.App;
import com.caltavex.android.puzzleplayer.view.EndScreenPopup;

public class CryptogramController extends CrosswordController
{
	public CryptogramController(PuzzlePanel puzzlePanel)
	{
		super(puzzlePanel);
	}

	protected void ShowEndscreenPopup() {
		// The colour is parsed from a hex string instead of being built from RGB components.
		int color = Color.parseColor("#ac8400");
		EndScreenPopup popup = new EndScreenPopup(color, "cryptogram", crossword.getPuzzleType(), crossword.getLevel(), controllerListener, panel.getPuzzle().isFreePuzzle());
        popup.show(((Activity)App.context()).getFragmentManager(), "endscreen");
	}
}
