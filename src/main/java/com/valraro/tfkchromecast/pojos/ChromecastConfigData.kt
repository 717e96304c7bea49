/*
 * Bundles the settings for one cast load request: license strings, stream and content type, start
 * position, playback flags, track selection, custom data, metadata and a receiver code. Both
 * secondary constructors fill in defaults and set exactly one of the single metadata field or the
 * metadata list, leaving the other null, while the primary constructor allows both or neither.
 */
package com.valraro.tfkchromecast.pojos

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle

/**
 * The primary constructor defaults only playerReceiver, so direct callers must give every other
 * value; the generated equals and hashCode compare activeTrackIds by array reference, not by
 * contents.
 */
data class ChromecastConfigData(
    val licenseCustomData: String,
    val license: String,
    val streamType: Int,
    val contentType: String,
    val position: Long,
    val autoPlay: Boolean,
    val playbackRate: Double,
    val activeTrackIds: LongArray?,
    val customData: Map<String, Any>,
    val chromecastMetaData: ChromecastMetaData?,
    val chromecastMetaDataList: List<ChromecastMetaData>?,
    val extraMessages: ArrayList<String>,
    val extraMediaTracks: List<MediaTrack>?,
    val extraMediaTrackStyle: TextTrackStyle?,
    val playerReceiver: Int = STANDARD_RECEIVER
) {
    /**
     * Single-item form: chromecastMetaData is the only argument without a default, and
     * chromecastMetaDataList is always null; naming that argument selects this overload over the
     * list one.
     */
    constructor(
        licenseCustomData: String = "none",
        license: String = "none",
        streamType: Int = MediaInfo.STREAM_TYPE_BUFFERED,
        contentType: String = "text/xml",
        position: Long = 1L,
        autoPlay: Boolean = false,
        playbackRate: Double = 1.0,
        activeTrackIds: LongArray? = null,
        customData: Map<String, Any> = hashMapOf(),
        chromecastMetaData: ChromecastMetaData,
        extraMessages: ArrayList<String> = arrayListOf(),
        extraMediaTracks: List<MediaTrack>? = null,
        extraMediaTrackStyle: TextTrackStyle? = null,
        playerReceiver: Int = STANDARD_RECEIVER
    ) : this (
        licenseCustomData,
        license,
        streamType,
        contentType,
        position,
        autoPlay,
        playbackRate,
        activeTrackIds,
        customData,
        chromecastMetaData,
        null,
        extraMessages,
        extraMediaTracks,
        extraMediaTrackStyle,
        playerReceiver
    )

    /**
     * List form: only chromecastMetaDataList is required and chromecastMetaData is always null, so
     * readers must check which field is set.
     */
    constructor(
        licenseCustomData: String = "none",
        license: String = "none",
        streamType: Int = MediaInfo.STREAM_TYPE_BUFFERED,
        contentType: String = "text/xml",
        position: Long = 1L,
        autoPlay: Boolean = false,
        playbackRate: Double = 1.0,
        activeTrackIds: LongArray? = null,
        customData: Map<String, Any> = hashMapOf(),
        chromecastMetaDataList: List<ChromecastMetaData>,
        extraMessages: ArrayList<String> = arrayListOf(),
        extraMediaTracks: List<MediaTrack>? = null,
        extraMediaTrackStyle: TextTrackStyle? = null,
        playerReceiver: Int = STANDARD_RECEIVER
    ) : this (
        licenseCustomData,
        license,
        streamType,
        contentType,
        position,
        autoPlay,
        playbackRate,
        activeTrackIds,
        customData,
        null,
        chromecastMetaDataList,
        extraMessages,
        extraMediaTracks,
        extraMediaTrackStyle,
        playerReceiver
    )

    /**
     * Codes for playerReceiver; all three constructors default to STANDARD_RECEIVER.
     */
    companion object {
        const val STANDARD_RECEIVER = 1
        const val BITMOVIN_RECEIVER = 2
    }
}
