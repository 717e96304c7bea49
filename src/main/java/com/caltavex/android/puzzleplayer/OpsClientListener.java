package com.caltavex.android.puzzleplayer;

/**
 * Result of OpsClient.LoadPuzzles, called on the client's background thread.
 */
public interface OpsClientListener {
	void PuzzlesLoaded(String answer);

	void PuzzlesFailed();
}
