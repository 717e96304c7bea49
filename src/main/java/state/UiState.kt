package state

/** What a page shows: nothing asked yet, loading, the loaded data, or an error. */
sealed class UiState<out T> {
    object Initial : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String?) : UiState<Nothing>()

    companion object {
        fun <T> initial(): UiState<T> = Initial
    }
}
