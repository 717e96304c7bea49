package com.caltavex.android.puzzleplayer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A word laid in the grid: its cells in reading order, the word, and whether it was given away or
 * found.
 */
public class Wordplace implements Serializable {

	private static final long serialVersionUID = 1L;

	protected ArrayList<Cell> cells = new ArrayList<Cell>();
	protected String word;
	protected boolean giveaway;
	protected boolean found;

	public ArrayList<Cell> getCells() {
		return cells;
	}

	public void setCells(ArrayList<Cell> cells) {
		this.cells = cells;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public boolean isGiveaway() {
		return giveaway;
	}

	public void setGiveaway(boolean giveaway) {
		this.giveaway = giveaway;
	}

	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}
}
