// Stand-in for the player SDK's public API (not served): what an HTTP request of the player fetches.
package com.bitmovin.player.api.network

enum class HttpRequestType {
    ManifestDash, ManifestHlsMaster, ManifestHlsVariant, ManifestSmooth,
    MediaProgressive, MediaAudio, MediaVideo, MediaSubtitles,
    DrmLicenseWidevine, KeyHlsAes, Unknown,
}
