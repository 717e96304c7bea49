/*
 * Immutable record of one player HTTP request: type, status, timings, size and success; url,
 * redirect target, first-byte time and size may be null.
 */
package network

import com.bitmovin.player.api.network.HttpRequestType

data class HttpRequest(
    val timestamp: Long,
    val type: HttpRequestType,
    val url: String?,
    val lastRedirectLocation: String?,
    val httpStatus: Int,
    val downloadTime: Long,
    val timeToFirstByte: Long?,
    val size: Long?,
    val success: Boolean
)
