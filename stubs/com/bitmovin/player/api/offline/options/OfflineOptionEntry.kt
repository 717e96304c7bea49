// Stand-in for the player SDK's public API (not served): one track that can be stored for offline playback, with
// its state and the action the app set on it; the audio, video, text and thumbnail kinds add what they carry.
package com.bitmovin.player.api.offline.options

interface OfflineOptionEntry {
    val id: String?
    val bitrate: Int
    val mimeType: String?
    val codecs: String?
    val language: String?
    val state: OfflineOptionEntryState
    var action: OfflineOptionEntryAction?
}

interface AudioOfflineOptionEntry : OfflineOptionEntry {
    val channelCount: Int
    val sampleRate: Int
}

interface VideoOfflineOptionEntry : OfflineOptionEntry {
    val width: Int
    val height: Int
    val frameRate: Float
}

interface TextOfflineOptionEntry : OfflineOptionEntry

interface ThumbnailOfflineOptionEntry : OfflineOptionEntry
