// Stand-in for the player SDK's public API (not served): the request and response hooks of a player.
package com.bitmovin.player.api.network

data class NetworkConfig(
    var preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null,
    var preprocessHttpResponseCallback: PreprocessHttpResponseCallback? = null,
)
