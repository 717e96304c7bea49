package com.caltavex.android.puzzleplayer.model.continuous;

/**
 * The cell borders the border keys of the continuous keyboard select.
 */
public enum BorderType {
	Left, Right, Top, Bottom
}
