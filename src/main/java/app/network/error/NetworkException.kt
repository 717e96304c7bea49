/*
 * Models network failures as a closed set of Throwables, each building its message from request,
 * response or given text, and errorMessage keeps that same text.
 */
package app.network.error

import app.network.ApiRequest
import app.network.ApiResponse

sealed class NetworkException(val errorMessage: String): Throwable(errorMessage) {

    class RequestException(
        request: ApiRequest,
        response: ApiResponse
    ): NetworkException("${response.error}, request: ${request.url}, code: ${response.statusCode}")

    class ServerException(
        val response: ApiResponse
    ): NetworkException("${response.error ?: "Server error"}, code: ${response.statusCode}")

    class ResponseException(
        error: String,
        val response: ApiResponse
    ): NetworkException(error)

    class MessageException(
        error: String
    ): NetworkException(error)
}
