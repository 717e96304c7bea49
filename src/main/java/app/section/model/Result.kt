/*
 * Sealed outcome type: Success holds data and Error holds a Throwable, while Loading and
 * NotNativelyHandled extend Result<Nothing>, so covariance lets them fit any Result<R>.
 */
package app.section.model

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
    object NotNativelyHandled : Result<Nothing>()

    /**
     * Covers every sealed case, so the when needs no else branch.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is NotNativelyHandled -> "NotNativelyHandled"
            is Loading -> "Loading"
        }
    }
}
