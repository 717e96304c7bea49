package com.caltavex.android.puzzleplayer.model;

/**
 * The language region of a word puzzle; it picks the letters of the keyboard.
 */
public enum Region {
	NL("ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
	EN("ABCDEFGHIJKLMNOPQRSTUVWXYZ");

	private final String letters;

	Region(String letters) {
		this.letters = letters;
	}

	public String getLetters() {
		return letters;
	}

	/**
	 * The region for a region code such as "nl"; an unknown code gives NL.
	 */
	public static Region fromCode(String code) {
		for (Region region : values()) {
			if (region.name().equalsIgnoreCase(code)) {
				return region;
			}
		}
		return NL;
	}
}
