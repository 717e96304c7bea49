package app.analytics

/**
 * The tracker that the video analytics report ad and playback events to. The content loader hands out
 * none (ContentLoader.getAdsTracker), so the analytics tracker is left out of the player's listeners.
 */
interface AdsTracker {
    fun track(event: StructuredEventBuilder)
}
