/*
 * Static, process-wide player preferences: sound and skip-fields start on, killer numbers off, and
 * the device id null until set. loadSettings and saveSettings pass storage to HDDClient, which
 * needs App.context() to be an Activity or the cast throws ClassCastException.
 */
package com.caltavex.android.puzzleplayer.util;

import android.app.Activity;

import com.caltavex.android.plugin.client.HDDClient;

public class Settings {
	private static boolean soundEnabled = true;
	private static boolean skipFieldsEnabled = true;
	private static String deviceId;
	private static boolean showKillerNumbers;
	
	public static void setSoundEnabled(boolean b) {
		soundEnabled = b;
	}
	
	public static boolean isSoundEnabled() {
		return soundEnabled;
	}
	
	public static void setSkipFieldsEnabled(boolean b) {
		skipFieldsEnabled = b;
	}
	
	public static boolean isSkipFieldsEnabled() {
		return skipFieldsEnabled;
	}
	
	public static void setDeviceId(String deviceId) {
		Settings.deviceId = deviceId;
	}
	
	public static String getDeviceId() {
		return deviceId;
	}
	
	public static void loadSettings() {
		// A new client is built on each call; none is kept between loads and saves.
		HDDClient client = new HDDClient((Activity) App.context());
		client.loadSettings();
	}
	
	public static void saveSettings() {
		HDDClient client = new HDDClient((Activity) App.context());
		client.saveSettings();
	}

	public static boolean showKillerNumbers() {
		return showKillerNumbers;
	}

	public static void setShowKillerNumbers(boolean showKillerNumbers) {
		Settings.showKillerNumbers = showKillerNumbers;
	}
}
