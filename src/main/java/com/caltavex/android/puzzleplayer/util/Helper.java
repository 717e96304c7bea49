package com.caltavex.android.puzzleplayer.util;

import java.util.Locale;

/**
 * Small naming helpers for the player's art.
 */
public class Helper {

	/**
	 * The part of an image name for a type variation: its last word, lower case, e.g. "Sudoku
	 * Classic" gives "classic".
	 */
	public static String TranslateTypeVariationForImageName(String typeVariation) {
		String name = typeVariation.trim().toLowerCase(Locale.US);
		int lastSpace = name.lastIndexOf(' ');
		return lastSpace >= 0 ? name.substring(lastSpace + 1) : name;
	}
}
