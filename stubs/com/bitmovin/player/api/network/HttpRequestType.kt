package com.bitmovin.player.api.network

/** Stand-in for the Bitmovin player API (not served): what a player request fetches. */
enum class HttpRequestType { ManifestDash, ManifestHls, MediaVideo, MediaAudio, MediaSubtitles, DrmLicenseWidevine, Unknown }
