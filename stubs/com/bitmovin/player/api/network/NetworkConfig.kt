package com.bitmovin.player.api.network

/** Stand-in for the Bitmovin player API (not served): request hooks of the player. */
class NetworkConfig {
    var preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null
}
