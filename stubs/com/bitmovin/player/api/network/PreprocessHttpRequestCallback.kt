package com.bitmovin.player.api.network

import java.util.concurrent.Future

/** Stand-in for the Bitmovin player API (not served): lets the app rewrite a request before it is sent. */
fun interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>
}
