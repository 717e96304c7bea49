/*
 * Adds an array helper that runs a handler on the first element, skipping empty arrays.
 */
package nl.elletec.videoplayer.utils

inline fun <T> Array<T>.doWithFirst(handler : (T) -> Unit){
    if (this.isNotEmpty()) this.first().let(handler)
}
