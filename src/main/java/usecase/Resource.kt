package usecase

/**
 * The outcome of the main screen's menu request: the data; a Failure when the server answered
 * but not with a menu; an Error when it could not be reached.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val message: String?) : Resource<Nothing>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
}
