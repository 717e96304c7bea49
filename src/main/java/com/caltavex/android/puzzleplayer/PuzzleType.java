package com.caltavex.android.puzzleplayer;

/**
 * The puzzle kinds the player can show, with the type key the puzzle service uses for each.
 */
public enum PuzzleType {
	Sudoku("sudoku"),
	WordSearch("wordsearch"),
	Crossword("crossword"),
	ArrowWord("arrowword"),
	Cryptogram("cryptogram"),
	Filippine("filippine");

	private final String key;

	PuzzleType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
