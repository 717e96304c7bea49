/*
 * Immutable holder for a video URL plus optional playback and display details; being a data class,
 * it gives value equality and copy().
 */
package com.valraro.tfkchromecast.pojos

/**
 * Only videoUrl is required; every other field defaults, e.g. contentId "0" and a 160x90 image.
 */
data class ChromecastMetaData(
    val videoUrl: String,
    val autoPlay: Boolean = false,
    val preloadTime: Double = 0.0,
    val programTitle: String = "",
    val episodeTitle: String = "",
    val contentId: String = "0",
    val contentIdDeelnemer: String = "",
    val broadcaster: Int = -1,
    val imageUrl: String = "",
    val imageWidth: Int = 160,
    val imageHeight: Int = 90,
    val customParams: Map<String, Any> = HashMap()
)
