package app.section.model

/** Where loading an article stands: still loading, shown, or failed. */
enum class NodeLoadState {
    LOADING,
    SUCCESS,
    ERROR
}
