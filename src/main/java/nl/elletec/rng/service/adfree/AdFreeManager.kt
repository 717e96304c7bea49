/*
 * Wraps the Play Billing client in RxJava streams for one ad-free subscription product. A cold
 * connection flowable builds a fresh client for each subscriber, starts the connection, emits the
 * client once setup succeeds and ends the connection when the subscriber cancels. Each query,
 * launch and acknowledge call chains onto that flowable and takes only its first result, so each
 * call opens and then closes its own connection. Purchase callbacks from every client pass through
 * one listener into a subject that observeUpdates relays. The ad-free flag is persisted through
 * ConfigService and mirrored in a behavior subject.
 */
package nl.elletec.rng.service.adfree

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nl.elletec.rng.service.ConfigService
import nl.elletec.rng.utils.Utils
import timber.log.Timber

/**
 *  Manage the AdFree functionality.
 */
class AdFreeManager(
    val context: Context,
    val configService: ConfigService
) {

    /**
     * A hot subject keeps no history, so a purchase update emitted while nothing observes it is
     * lost.
     */
    private val updateSubject = PublishSubject.create<PurchaseResult>()
    /**
     * Seeded with the persisted flag, so a new subscriber at once receives the last stored value.
     */
    private val adFreeSubject = BehaviorSubject.createDefault(configService.isLastAdFreeValue())

    /**
     * Converts the response code into a result type, and a null purchase list becomes an empty
     * one. OK gives Success, USER_CANCELED gives Cancelled, and any other code, such as a service
     * error, gives Failed.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        val response = billingResult.responseCode
        val result = purchases ?: listOf()
        when (response) {
            BillingClient.BillingResponseCode.OK -> PurchaseResult.Success(response, result)
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.Cancelled(
                response, result
            )
            else -> PurchaseResult.Failed(response, result)
        }.let {
            updateSubject.onNext(it)
        }
    }

    /**
     * The empty Completable completes on the main thread, so andThen subscribes to the billing
     * flowable there. That means the client is built and connected on the main thread for every
     * subscriber.
     */
    private val connectionFlowable: Flowable<BillingClient> =
        Completable.complete().observeOn(AndroidSchedulers.mainThread()).andThen(
            createBillingFlowable(
                purchasesUpdatedListener
            )
        )


    /**
     * Persists the flag first, so isAdFree already returns the new value when the subject's
     * observers are notified.
     */
    fun setAdFree(isAdFree: Boolean) {
        Timber.d("Billing - Save AdFree value now to $isAdFree")
        configService.setLastAdFreeValue(isAdFree)
        adFreeSubject.onNext(isAdFree)
    }

    fun connect(): Flowable<BillingClient>  = connectionFlowable

    /**
     * Emits at most one client, then completes when the service disconnects. LATEST backpressure
     * keeps only the newest item for a slow consumer.
     */
    private fun createBillingFlowable(purchasesUpdatedListener: PurchasesUpdatedListener) =
        Flowable.create<BillingClient>({ flowable ->
            val billingClient: BillingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            Timber.d("Billing - Start connection")
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Timber.v("Billing - Billing setup done!")
                    val responseCode = billingResult.responseCode
                    // If the subscriber has already cancelled, the client is shut down here. The
                    // cancellable below only ends a client that is ready, so it skips a client
                    // whose setup had not yet finished.
                    if (!flowable.isCancelled) {
                        if (isSuccess(responseCode)) {
                            flowable.onNext(billingClient)
                        } else {
                            flowable.onError(BillingException.fromResult(billingResult))
                        }
                    } else if (billingClient.isReady) {
                        billingClient.endConnection()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Timber.v("Billing - Billing client disconnected!")
                    // Completion before any client is emitted makes the firstOrError-based callers
                    // fail with NoSuchElementException.
                    if (!flowable.isCancelled) flowable.onComplete()
                }

            })
            // Runs on cancellation, including when a downstream firstOrError has its item and
            // disposes the upstream.
            flowable.setCancellable {
                Timber.d("Billing - End Connection")
                if (billingClient.isReady) {
                    billingClient.endConnection()
                }
            }
        }, BackpressureStrategy.LATEST)

    /**
     * Observe connectionFlowable for any purchase updates.
     * This will propagate any updates to the returned Flowable<PurchaseResult>.
     */
    fun observeUpdates(): Flowable<PurchaseResult> {
        // Each subscription keeps its own connection open. Updates then arrive through the shared
        // listener for as long as the subscription lasts.
        return connectionFlowable.flatMap { updateSubject.toFlowable(BackpressureStrategy.LATEST) }
    }

    fun getPurchases(@BillingClient.SkuType skuType: String): Single<List<Purchase>> {
        return getBoughtItems(skuType)
    }

        /**
     * Query purchases and deliver the result in a formalized way through
     * a List<Purchases> response.
     *
     * @param skuType   The SKU type.
     */
    private fun getBoughtItems(@BillingClient.SkuType skuType: String): Single<List<Purchase>> {
        // Taking the first result cancels the connection flowable, which ends this client's
        // connection after the query.
        return connectionFlowable.flatMapSingle { billingClient ->
            // Play Billing answers the purchases query asynchronously.
            Single.create<List<Purchase>> { emitter ->
                billingClient.queryPurchasesAsync(skuType) { billingResult, purchasesList ->
                    if (emitter.isDisposed) return@queryPurchasesAsync
                    if (isSuccess(billingResult.responseCode)) {
                        emitter.onSuccess(purchasesList)
                    } else {
                        emitter.onError(BillingException.fromResult(billingResult))
                    }
                }
            }
        }.firstOrError()
    }

    fun launchFlow(activity: Activity, params: BillingFlowParams): Completable {
        Timber.i("Billing - Launching flow for $params")
        // The launch result only reports whether the purchase screen started. The actual purchase
        // outcome arrives later through purchasesUpdatedListener and observeUpdates.
        return connectionFlowable.flatMap { billingClient ->
            val result = billingClient.launchBillingFlow(activity, params)
            Timber.d("Billing - launch result: $result")
            Flowable.just(result)
        }.firstOrError().flatMapCompletable {
            if (isSuccess(it.responseCode)) {
                Timber.v("Billing - Launch flow successful!")
                Completable.complete()
            } else {
                Timber.d("Billing - Error launching Flow!")
                Completable.error(BillingException.fromResult(it))
            }
        }
    }

    /**
     * Requests subscription details for PRODUCT_ID alone and returns the first match.
     */
    fun getAdFreeAppDetails(): Single<SkuDetails> {
        val params = SkuDetailsParams.newBuilder()
        val skuList = ArrayList<String>()
        skuList.add(PRODUCT_ID)

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        return getSkuDetails(params.build()).map{skuDetails ->
            if (skuDetails.isEmpty()) {
                // An exception thrown inside map reaches subscribers as the Single's error.
                throw IllegalArgumentException("Could not find product")
            }
            skuDetails.first()
        }
    }

    fun getSkuDetails(params: SkuDetailsParams) : Single<List<SkuDetails>> {
        return connectionFlowable.flatMapSingle { billingClient ->
            Single.create<List<SkuDetails>> { emitter ->
                billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                    Timber.d("Billing - Query Sku details, result code: ${billingResult?.responseCode}, found skuDetailList with size: ${skuDetailsList?.size}")

                    // The log line above still runs after disposal. Only the emitter is skipped,
                    // and a null details list becomes an empty one.
                    if (emitter.isDisposed) return@querySkuDetailsAsync
                    when {
                        isSuccess(billingResult.responseCode) -> {
                            emitter.onSuccess(skuDetailsList.orEmpty())
                        }
                        else -> {
                            emitter.onError(BillingException.fromResult(billingResult))
                        }
                    }
                }
            }
        }.firstOrError()
    }

    /**
     * On success it emits the purchase token paired with the response code, which can only be OK
     * on that path.
     */
    fun acknowledge(params: AcknowledgePurchaseParams): Single<Pair<String, Int>> {
        return connectionFlowable.flatMapSingle { billingClient ->
            Single.create<Pair<String, Int>> { emitter ->
                billingClient.acknowledgePurchase(params) {
                    if (emitter.isDisposed) return@acknowledgePurchase
                    val responseCode = it.responseCode
                    when {
                        isSuccess(responseCode) -> {
                            Timber.v("Purchase ${params.purchaseToken} has been acknowledged.")
                            emitter.onSuccess(params.purchaseToken to responseCode)
                        }
                        else -> emitter.onError(BillingException.fromResult(it))
                    }
                }
            }
        }.firstOrError()
    }

    /**
     * Reads the flag from remote config, so the result follows whatever values the config service
     * last activated.
     */
    fun isAdFreeModeEnabled(): Boolean {
        return configService.firebaseRemoteConfig
            .getBoolean("enable_premium_mode")
    }

    /**
     * Reads the persisted value, which setAdFree updates.
     */
    fun isAdFree(): Boolean {
        return configService.isLastAdFreeValue()
    }

    fun refreshAdFreeObservable(): Single<Boolean> {
        Timber.v("Billing - refreshing ad free stance!")
        return when {
            // Returns true only if some subscription purchase lists PRODUCT_ID among its skus. An
            // empty purchase list gives false.
            isAdFreeModeEnabled() -> connectionFlowable.flatMapSingle {
                getPurchases(BillingClient.SkuType.SUBS)
            }.doOnNext { purchases ->
                Timber.i("Billing - got purchases: $purchases")
            }
                .firstOrError()
                .map { purchases ->
                    purchases.any { PRODUCT_ID in it.skus }
                }
            else -> Single.just(false)
        }.onErrorReturnItem(false)
        .doOnSuccess {
            // Because errors were replaced with false above, a failed refresh is stored as false.
            // For example, with premium mode enabled and the service unavailable, a previously
            // saved true is overwritten with false.
            setAdFree(it)
            Timber.v("Billing - AdFree status is: $it")
        }
    }

    fun shouldShowAdFreePrompts(): Boolean {
        // All three must hold: premium mode switched on remotely, the user not ad-free, and the
        // check from Utils.isNieuws passing.
        return isAdFreeModeEnabled() && !isAdFree() && Utils.isNieuws()
    }

    companion object {
        const val PRODUCT_ID = "nl.elletec.rtlnieuws.advertentievrij"
    }

    /**
     * Only OK counts as success, so codes such as ITEM_ALREADY_OWNED go down the error paths.
     */
    fun isSuccess(response: Int) = response == BillingClient.BillingResponseCode.OK

}
