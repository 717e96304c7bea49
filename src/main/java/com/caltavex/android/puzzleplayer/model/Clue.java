package com.caltavex.android.puzzleplayer.model;

/**
 * A clue and the cells its answer fills. The clue type names its direction ("horizontal",
 * "vertical", or for arrow words the arrow such as "arrowright" or "arrowdowntoright").
 */
public class Clue extends Wordplace {

	private static final long serialVersionUID = 1L;

	private String clue;
	private String clueType = "";
	private int number;

	public String getClue() {
		return clue;
	}

	public void setClue(String clue) {
		this.clue = clue;
	}

	public String getClueType() {
		return clueType;
	}

	public void setClueType(String clueType) {
		this.clueType = clueType == null ? "" : clueType;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * Whether the answer runs left to right: read from its cells, or for a one-cell answer from the
	 * type (horizontal unless it says down, up or vertical).
	 */
	public boolean isHorizontal() {
		if (cells.size() > 1) {
			return cells.get(0).getY() == cells.get(1).getY();
		}
		return !(clueType.contains("down") || clueType.contains("up") || clueType.contains("vertical"));
	}
}
