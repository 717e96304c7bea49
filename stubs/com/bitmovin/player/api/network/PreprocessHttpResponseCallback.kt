// Stand-in for the player SDK's public API (not served): rewrites a response before it is used.
package com.bitmovin.player.api.network

import java.util.concurrent.Future

fun interface PreprocessHttpResponseCallback {
    fun preprocessHttpResponse(type: HttpRequestType, response: HttpResponse): Future<HttpResponse>?
}
