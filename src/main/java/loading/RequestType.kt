package loading

/** Why a list loads: first time, pulled to refresh, the next page, or not loading at all. */
enum class RequestType {
    INITIAL_LOAD,
    REFRESH,
    APPEND,
    IDLE,
}
