/*
 * Stores puzzles and user settings for the plugin. A table of puzzles is written to and read from
 * one file through the inherited disk helpers. Settings are copied between the static Settings
 * holder and the activity's private shared preferences. loadSettings fills Settings from those
 * preferences, and on first run it first creates and stores a random device id through
 * saveSettings.
 */
package com.caltavex.android.plugin.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.caltavex.android.client.HDDBase;
import com.caltavex.android.puzzleplayer.model.Puzzle;
import com.caltavex.android.puzzleplayer.util.Settings;

import java.util.Hashtable;
import java.util.UUID;

public class HDDClient extends HDDBase {

	private String puzzlesFilePath = "puzzles.dat";

	public HDDClient(Activity activity) {
		super(activity);
	}

	public Hashtable<String, Puzzle> loadPuzzles() {
		// Reads back the object that savePuzzles last wrote under the same file name. The cast to
		// a string-keyed puzzle table is unchecked, so the file must hold such a table.
		return (Hashtable<String, Puzzle>) loadObjectFromDisk(puzzlesFilePath, Hashtable.class, null);
	}

	public void savePuzzles(Hashtable<String, Puzzle> puzzles) {
		saveObjectToDisk(puzzles, puzzlesFilePath, null);
	}

	private final String DEVICE_ID = "deviceId";
	private final String SOUND_ENABLED = "sound_enabled";
	private final String SKIP_FIELDS = "skip_fields";
	private final String SHOW_KILLER_NUMBERS = "show_killer_nrs";

	public void loadSettings() {
		// On first run no id is stored yet. A random UUID is put into Settings, and saveSettings
		// persists it along with the current flag values before the reads below run.
		if (activity.getPreferences(Context.MODE_PRIVATE).getString(DEVICE_ID, null) == null) {
			Settings.setDeviceId(UUID.randomUUID() + "");
			saveSettings();
		}

		// When a key is missing, sound and skip fields default to on and killer numbers to off.
		Settings.setDeviceId(activity.getPreferences(Context.MODE_PRIVATE).getString(DEVICE_ID, null));
		Settings.setSoundEnabled(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(SOUND_ENABLED, true));
		Settings.setSkipFieldsEnabled(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(SKIP_FIELDS, true));
		Settings.setShowKillerNumbers(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(SHOW_KILLER_NUMBERS, false));
	}

	public void saveSettings() {
		SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
		// A null id is not written, so an id that is already stored is left in place.
		if (Settings.getDeviceId() != null) {
			editor.putString(DEVICE_ID, Settings.getDeviceId());
		}
		editor.putBoolean(SOUND_ENABLED, Settings.isSoundEnabled());
		editor.putBoolean(SKIP_FIELDS, Settings.isSkipFieldsEnabled());
		editor.putBoolean(SHOW_KILLER_NUMBERS, Settings.showKillerNumbers());
		// commit writes the values synchronously before returning.
		editor.commit();
	}

}
