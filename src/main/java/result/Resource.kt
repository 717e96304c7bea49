package result

/** The outcome of a load: still loading, the data, or the error it ended in. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable?) : Resource<Nothing>()
}
