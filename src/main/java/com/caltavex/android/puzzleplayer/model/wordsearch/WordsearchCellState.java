package com.caltavex.android.puzzleplayer.model.wordsearch;

/**
 * How a word search cell is shown: plain, in the current selection, or flashing as part of a
 * correct or incorrect selection.
 */
public enum WordsearchCellState {
	Default, Selected, Correct, Incorrect
}
