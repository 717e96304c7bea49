// Stand-in for the player SDK's public API (not served): rewrites a request before it is sent.
package com.bitmovin.player.api.network

import java.util.concurrent.Future

fun interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>?
}
