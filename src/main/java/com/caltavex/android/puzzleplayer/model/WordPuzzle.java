package com.caltavex.android.puzzleplayer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A puzzle made of words laid in its grid, with an optional result word shown when it is solved.
 */
public class WordPuzzle extends Puzzle implements Serializable {

	private static final long serialVersionUID = 1L;

	protected ArrayList<Wordplace> words = new ArrayList<Wordplace>();
	protected Wordplace resultword;

	public ArrayList<Wordplace> getWords() {
		return words;
	}

	public void setWords(ArrayList<Wordplace> words) {
		this.words = words;
	}

	public Wordplace getResultword() {
		return resultword;
	}

	public void setResultword(Wordplace resultword) {
		this.resultword = resultword;
	}
}
