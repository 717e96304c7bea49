package app.network

/** A back end's answer to an [ApiRequest]: its status code and, when it failed, the error it gave. */
data class ApiResponse(val statusCode: Int, val error: String? = null)
