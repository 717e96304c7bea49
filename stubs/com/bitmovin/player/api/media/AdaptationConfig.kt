package com.bitmovin.player.api.media

/** Stand-in for the Bitmovin player API (not served): the bitrate cap of adaptive streaming. */
class AdaptationConfig {
    var maxSelectableVideoBitrate: Int = Int.MAX_VALUE
}
