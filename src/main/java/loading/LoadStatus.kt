/*
 * Progress of a load: still running, or finished successfully.
 */
package loading

enum class LoadStatus {
    LOADING,
    SUCCESS,
}
