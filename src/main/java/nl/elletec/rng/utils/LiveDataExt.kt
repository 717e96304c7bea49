/*
 * Adds lifecycle-bound observation helpers to LiveData: one drops null emissions, one routes a
 * Resource stream to success and error callbacks, and map forwards to the lifecycle library's
 * transformation.
 */
package nl.elletec.rng.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as mapLiveData

fun <T : Any> LiveData<T>.subscribe(owner: LifecycleOwner, observer: (T) -> Unit) =
        observe(owner, Observer { if (it != null) observer(it) })

fun <T: Any> LiveData<Resource<T>>.observeResource(owner: LifecycleOwner,
                                                   onError: (Throwable) -> Unit = {},
                                                   onSuccess: (T) -> Unit) {
    observe(owner, Observer {
        // Loading and any other Resource variant fall to the empty branch, so only Success and
        // Error reach the callbacks.
        when(it) {
            is Resource.Success -> onSuccess(it.data)
            is Resource.Error -> onError(it.exception)
            else -> {}
        }
    })
}

/**
 * The aliased import lets this extension, itself named map, call the library version without
 * resolving to itself.
 */
fun <X, Y> LiveData<X>.map(transformer: (X) -> Y): LiveData<Y> = mapLiveData { transformer(it) }
