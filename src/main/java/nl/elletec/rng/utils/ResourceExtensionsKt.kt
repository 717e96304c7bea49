/*
 * Turns RxJava Flowable and Single streams into Observables of Resource for UI code. Both pass
 * through the shared ToResourceMapper, which emits Loading first, wraps each item in Success, and
 * ends with one Error if the source fails. It subscribes on the io scheduler and delivers on the
 * main thread.
 */
package nl.elletec.rng.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T : Any> Flowable<T>.toResourceFlowable(): Observable<Resource<T>> {
    return toObservable().toResourceObservable();
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> Observable<T>.toResourceObservable(): Observable<Resource<T>> {
    // The cast is unchecked because the mapper works on Any; it holds because each Success wraps
    // an item of type T.
    return compose(ToResourceMapper) as Observable<Resource<T>>
}

fun <T : Any> Single<T>.toResourceSingle(): Observable<Resource<T>> {
    return toObservable().toResourceObservable();
}

private object ToResourceMapper : io.reactivex.ObservableTransformer<Any, Resource<Any>> {
    /**
     * Items become Success, errors become Error, and Resource.loading() is passed to startWith.
     */
    override fun apply(item: Observable<Any>): ObservableSource<Resource<Any>> = item
            .map<Resource<Any>> { Resource.success(it) }
            .onErrorReturn { e -> Resource.fromThrowable(e) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Resource.loading<Any>())
}
