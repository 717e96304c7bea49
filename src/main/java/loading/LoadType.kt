package loading

/** A first load (from the first page) or the next page appended. */
enum class LoadType {
    INITIAL_LOAD,
    APPEND,
}
