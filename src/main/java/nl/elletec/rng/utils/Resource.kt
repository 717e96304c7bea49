/*
 * Models a result as Success with data, Error with a throwable, or the Loading singleton. The
 * factories return the base type Resource<T> rather than a subtype.
 */
package nl.elletec.rng.utils

sealed class Resource<out R> {

    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: Throwable, val message: String? = exception.message) : Resource<Nothing>() {
        /**
         * This override replaces the base toString for Error, so an Error prints as Failure and
         * the base Error branch goes unused.
         */
        override fun toString(): String = "Failure(exception=$exception, message=$message)"
    }
    object Loading : Resource<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun <T> fromThrowable(e: Throwable): Resource<T> = Error(e)
        fun <T> loading(): Resource<T> = Loading
    }
}
