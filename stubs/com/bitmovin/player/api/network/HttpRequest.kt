// Stand-in for the player SDK's public API (not served): an HTTP request the app may rewrite before it is sent.
package com.bitmovin.player.api.network

open class HttpRequest(
    var url: String,
    var headers: Map<String, String> = emptyMap(),
    var body: ByteArray? = null,
    var method: String = "GET",
)
