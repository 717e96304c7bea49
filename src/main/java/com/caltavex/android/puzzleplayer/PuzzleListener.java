package com.caltavex.android.puzzleplayer;

import com.caltavex.android.puzzleplayer.model.Puzzle;

/**
 * Events a puzzle sends to its controller (registered weakly through Puzzle.AddPuzzleListener).
 */
public interface PuzzleListener {
	void PuzzleStateChanged(String command);

	void PuzzleRemeasured();

	void PuzzleDataChanged();

	void RequestResetPuzzle();

	void RequestNavigateHome();

	void RequestOpenOptions();

	void KeyStroke();

	void ReloadPuzzle(Puzzle puzzle);
}
