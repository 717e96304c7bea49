package com.caltavex.android.puzzleplayer.util;

/**
 * Build settings of the player: it runs as the plugin inside the news app, for the Dutch region
 * and language, with the publisher's branding (not white label).
 */
public class Config {

	/**
	 * Environment switch: when the system property "environment.url" holds the base URL of a local
	 * backend, it replaces the scheme and host of the puzzle service address; the path stays.
	 */
	public static String OpsUrl(String url) {
		String local = System.getProperty("environment.url");
		if (local == null || local.isEmpty()) {
			return url;
		}
		int pathStart = url.indexOf('/', url.indexOf("://") + 3);
		return local.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
	}

	public static boolean IsPlugin() {
		return true;
	}

	public static boolean IsWhiteLabel() {
		return false;
	}

	public static String Region() {
		return "nl";
	}

	public static String Language() {
		return "nl";
	}

	/**
	 * Byte sizes of the shipped brand logos, compared by ResourceManager.checkAssetIntegrity.
	 */
	public static long RegionCheck() {
		return 68;
	}

	public static long RegionCheckWhiteLabelLandscape() {
		return 68;
	}

	public static long RegionCheckWhiteLabelPortrait() {
		return 68;
	}
}
