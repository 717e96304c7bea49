package nl.elletec.rng.dagger

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base class for ViewModels, so it can do basic tasks like cancelling RxJava Subscriptions
 * at the correct moment.
 */
abstract class BaseViewModel : ViewModel() {

    var disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every tracked subscription but, unlike dispose(), leaves the container
        // usable for later additions.
        disposables.clear()
    }

    /**
     * Makes sure to keep track of any Subscriptions created by RxJava so they can be disposed
     * of appropriately.
     */
    protected fun Disposable.track(): Disposable {
        disposables.add(this)
        return this
    }
}
