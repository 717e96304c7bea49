// Stand-in for the player SDK's public API (not served): audio or video.
package com.bitmovin.player.api.media

enum class MediaType { Audio, Video }
