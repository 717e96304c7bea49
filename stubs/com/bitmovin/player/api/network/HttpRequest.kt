package com.bitmovin.player.api.network

/** Stand-in for the Bitmovin player API (not served): a request the player is about to send. */
class HttpRequest(
    var url: String,
    var headers: Map<String, String>,
    var body: ByteArray? = null,
    var method: String = "GET",
)
