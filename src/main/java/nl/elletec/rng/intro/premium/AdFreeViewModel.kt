/*
 * Shows the ad-free purchase flow to the UI through three LiveData values, each fed by an RxJava
 * chain on the BillingManager. Construction subscribes to billing updates, which go to
 * updateState. queryProducts fills productsState, and acknowledgePurchases posts its outcome to
 * purchaseState. Every subscription joins one CompositeDisposable, which is disposed in onCleared.
 */
package nl.elletec.rng.intro.premium

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import app.billing.PurchaseResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import nl.elletec.rng.utils.Resource
import nl.elletec.rng.utils.toResourceFlowable
import nl.elletec.rng.utils.toResourceSingle
import timber.log.Timber

class AdFreeViewModel(
    private val adFreeManager: BillingManager
): ViewModel() {

    val productsState = MutableLiveData<Resource<SkuDetails>>()
    val updateState = MutableLiveData<Resource<PurchaseResult>>()
    val purchaseState = MutableLiveData<Resource<Boolean>>()
    /**
     * Holds every subscription made through addDisposable until onCleared disposes them together.
     */
    private val disposables = CompositeDisposable()

    init {
        // Forward billing updates to updateState
        val billingDisposable = adFreeManager.observeUpdates().toResourceFlowable().subscribe(object: ProductStateSetter() {
            override fun invoke(result: Resource<out PurchaseResult>) {
                postProductState(result)
            }
        })
        // The update stream stays open for the ViewModel's lifetime, so it must be registered here
        // to stop in onCleared.
        addDisposable(billingDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun queryProducts() {
        // Each call starts a new fetch and adds another disposable. Results overwrite
        // productsState, so the latest post wins.
        val adFreeDisposable = adFreeManager.fetchAdFreeSkuDetails().toResourceSingle().subscribe(object: ProductsStateSetter() {
            override fun invoke(result: Resource<out SkuDetails>) {
                postProducts(result)
            }
        })
        addDisposable(adFreeDisposable)
    }

    /**
     * Returns purchaseState itself, the same LiveData on every call, so one observer sees the
     * results of every acknowledgement run.
     */
    fun acknowledgePurchases(purchase: List<Purchase>): MutableLiveData<Resource<Boolean>> {
        // Build request for acknowledgement
        val requests = purchase.map { item ->
            adFreeManager.acknowledge(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(item.purchaseToken)
                    .build()
            )
        }


        // The refresh runs only after all acknowledgements succeed. An error from any request
        // skips it and goes to toResourceSingle instead. An empty list completes the merge at
        // once, so the refresh still runs.
        Single.merge(requests)
            .flatMapCompletable(EmptyCompletableMapper)
            .andThen(adFreeManager.refreshAdFreeObservable())
            .toResourceSingle()
            .subscribe(object: AdFreeFlagSetter() {
                override fun invoke(result: Resource<Boolean>) {
                    postFlagState(result)
                }
            })
            .also(::addDisposable)

        return purchaseState
    }

    fun launchBillingFlow(activity: FragmentActivity, product: SkuDetails) {
        // Subscription and callbacks both run on the main thread. The outcome is only logged, and
        // no LiveData changes.
        adFreeManager.launchFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(::logLaunchSuccess, LaunchFlowErrorLogger)
            .also(::addDisposable)
    }

    private fun logLaunchSuccess() {
        Timber.v("Billing - Launch Flow success")
    }

    /**
     * Returns its argument so it can end a subscribe chain through also.
     */
    private fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    /**
     * The update subscription extends this anonymously, and each result is forwarded to
     * updateState.
     */
    private open inner class ProductStateSetter: (Resource<out PurchaseResult>) -> Unit {
        fun postProductState(resource: Resource<out PurchaseResult>) {
            updateState.postValue(resource)
        }

        override fun invoke(p1: Resource<out PurchaseResult>) {
            postProductState(p1)
        }
    }

    /**
     * Same pattern for the product query, writing productsState.
     */
    private open inner class ProductsStateSetter: (Resource<out SkuDetails>) -> Unit {

        fun postProducts(resource: Resource<out SkuDetails>) {
            productsState.postValue(resource)
        }

        override fun invoke(p1: Resource<out SkuDetails>) {
            postProducts(p1)
        }
    }

    /**
     * Same pattern for acknowledgements, writing purchaseState.
     */
    private open inner class AdFreeFlagSetter: (Resource<Boolean>) -> Unit {
        fun postFlagState(resource: Resource<Boolean>) {
            purchaseState.postValue(resource)
        }

        override fun invoke(p1: Resource<Boolean>) {
            postFlagState(p1)
        }

    }
}
