// Stand-in for the player SDK's public API (not served): an HTTP response the app may rewrite before it is used.
package com.bitmovin.player.api.network

class HttpResponse(
    val request: HttpRequest,
    val url: String,
    val status: Int,
    var headers: Map<String, String>,
    var body: ByteArray,
)
