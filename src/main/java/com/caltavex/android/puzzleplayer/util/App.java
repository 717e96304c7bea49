package com.caltavex.android.puzzleplayer.util;

import android.content.Context;

/**
 * The context the player runs in: the activity that shows the puzzle (popups cast it to Activity
 * for their fragment manager). PuzzleView sets it when it is created.
 */
public class App {

	private static Context context;

	public static Context context() {
		return context;
	}

	public static void setContext(Context context) {
		App.context = context;
	}

	/**
	 * The plugin has no user registration of its own.
	 */
	public static boolean isUserRegistered() {
		return false;
	}
}
