package com.caltavex.android.puzzleplayer.model;

/**
 * Which keyboard a puzzle shows: the numpad kinds or the letter keyboard and its special keys.
 */
public enum KeyboardType {
	Sudoku, Kadoku, Futoshiki, Crossword, ArrowWord, Continuous, CodeBreaker, Filippine
}
