package com.caltavex.android.puzzleplayer;

/**
 * Events a controller and the end screen pass on to the view that hosts the puzzle.
 */
public interface ControllerListener {
	void PuzzleStateChanged(String command);

	void PuzzleRemeasured();

	void RequestResetPuzzle();

	void RequestNavigateHome();

	void RequestNavigateLibrary(boolean isFree);

	void RequestNavigateShop();

	void RequestRegisterUser();
}
