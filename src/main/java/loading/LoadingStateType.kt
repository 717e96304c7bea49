/*
 * Outcome of a list request: under way, succeeded or failed.
 */
package loading

enum class LoadingStateType {
    LOADING,
    SUCCESS,
    ERROR,
}
