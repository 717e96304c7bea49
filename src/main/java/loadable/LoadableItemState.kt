package loadable

import loading.LoadingStateType

/** A paged list and the state of its last request. */
data class LoadableItemState<T>(
    val state: LoadingStateType = LoadingStateType.LOADING,
    val list: List<T> = emptyList(),
)
