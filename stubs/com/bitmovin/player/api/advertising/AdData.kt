// Stand-in for the player SDK's public API (not served): what is known of an ad's media file.
package com.bitmovin.player.api.advertising

interface AdData {
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
}
