package ads

/** Tracks the ads of a playback for the ad server; the players take one where the app has it. */
interface AdsTracker
