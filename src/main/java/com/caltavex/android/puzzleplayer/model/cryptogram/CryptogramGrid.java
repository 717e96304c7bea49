/*
 * Keeps the crossword grid's layout and drawing but makes each of its cells a CryptogramCell
 * through the createCell override.
 */
package com.caltavex.android.puzzleplayer.model.cryptogram;

import com.caltavex.android.puzzleplayer.model.Cell;
import com.caltavex.android.puzzleplayer.model.crossword.CrosswordGrid;

import java.io.Serializable;

/**
 * Crossword grid made of cryptogram cells.
 */
public class CryptogramGrid extends CrosswordGrid implements Serializable {

	private static final long serialVersionUID = 1L;

	public CryptogramGrid(int width, int height) {
		super(width, height);
	}

	@Override
	protected Cell createCell(int x, int y) {
		return new CryptogramCell(x, y);
	}
}
