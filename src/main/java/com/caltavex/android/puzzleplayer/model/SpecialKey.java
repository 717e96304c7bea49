package com.caltavex.android.puzzleplayer.model;

/**
 * Keyboard keys that are no letter or digit.
 */
public enum SpecialKey {
	Tab, Setting, Backspace, Previous, Next, Hint, SelectBorder, LeftBorder, TopBorder, RightBorder, BottomBorder
}
