package app.network

/**
 * A call to one of the app's back ends that failed: the server answered with an error or the
 * answer could not be read.
 */
class ApiException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
