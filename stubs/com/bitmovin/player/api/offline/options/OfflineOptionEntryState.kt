// Stand-in for the player SDK's public API (not served): where one offline option (a track) stands.
package com.bitmovin.player.api.offline.options

enum class OfflineOptionEntryState {
    Downloaded,
    Downloading,
    Suspended,
    NotDownloaded,
    Deleting,
    Failed,
}
