/*
 * Wraps Rx streams into Resource emissions so callers can show loading, data and failure from one
 * Observable. Single and Flowable are converted to Observable and share the same pipeline.
 */
package nl.elletec.rng.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T : Any> Single<T>.toResource(): Observable<Resource<T>> = this.toObservable().toResource()

fun <T : Any> Flowable<T>.toResource(): Observable<Resource<T>> = this.toObservable().toResource()

fun <T : Any> Observable<T>.toResource(): Observable<Resource<T>> {
    return compose {
        it.map { Resource.success(it) }
            .onErrorReturn {
                Resource.fromThrowable<T>(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Resource.loading<T>())
    }
}
