/*
 * Observes for the owner's lifecycle, sending Success data to onSuccess and Error exceptions to
 * onError, and ignores Loading.
 */
package nl.elletec.rng.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Resource<T>>.observeResult(
    owner: LifecycleOwner,
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit) {
    observe(owner, Observer<Resource<T>> { v ->
        when (v) {
            is Resource.Success -> onSuccess(v.data)
            is Resource.Error -> onError(v.exception)
            else -> {}
        }
    })
}
