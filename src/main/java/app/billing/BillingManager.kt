/*
 * Wraps the Play Billing client in RxJava streams for launching purchases, acknowledging them,
 * querying purchases and product details, and tracking an ad-free subscription status. Every
 * public operation subscribes to billingClientFlowable, which builds and connects a fresh
 * BillingClient on the main thread, emits it once setup succeeds and ends the connection when the
 * subscriber cancels. Most operations take the first client with firstOrError, so each call runs
 * its request on its own connection and tears it down afterwards. Purchase outcomes do not come
 * back through launchFlow; the shared listener pushes them into purchaseSubject, which
 * observeUpdates exposes while its subscription keeps a client connected.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nl.elletec.rng.service.AppConfig
import timber.log.Timber

class BillingManager(
    private val context: Context,
    private val configService: AppConfig
) {

    /**
     * Hot stream of purchase callbacks; a subscriber sees only results that arrive after it
     * subscribes.
     */
    private val purchaseSubject = PublishSubject.create<PurchaseResult>()
    /**
     * Seeded with the stored ad-free value and updated by saveAdFree, so a subscriber would
     * receive the latest value immediately.
     */
    private val adFreeSubject = BehaviorSubject.createDefault(configService.isLastAdFreeValue)
    /**
     * One listener is shared by every client this class builds, so purchase updates from any
     * connection land in purchaseSubject.
     */
    private val purchasesListener : PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult,purchases)
    }

    /**
     * Cold stream: each subscription runs subscribeBillingClient again and creates a new client.
     * The empty Completable with observeOn makes the create block, and with it client setup, run
     * on the main thread. LATEST keeps only the newest client if downstream lags.
     */
    private val billingClientFlowable: Flowable<BillingClient> = Completable.complete()
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(Flowable.create<BillingClient>({ flowable ->
            subscribeBillingClient(purchasesListener, flowable)
        }, BackpressureStrategy.LATEST))

    /**
     * Reads the persisted value rather than adFreeSubject; it changes only through saveAdFree,
     * which refreshAdFreeObservable also calls.
     */
    val isAdFree get() = configService.isLastAdFreeValue

    val isNotAdFree get() = !isAdFree

    fun observeUpdates(): Flowable<PurchaseResult> =
        billingClientFlowable.flatMap({
            purchaseSubject.toFlowable(BackpressureStrategy.LATEST)
        })

    fun launchFlow(activity: Activity, params: BillingFlowParams): Completable =
        billingClientFlowable
            .flatMap({
                // This only reports whether the purchase screen launched; the purchase outcome
                // arrives later through onPurchasesUpdated.
                val launchResult = it.launchBillingFlow(activity, params)
                Timber.d("Billing - launch result: $launchResult")
                Flowable.just(launchResult)
            })
            .firstOrError()
            .flatMapCompletable ({
                // Any response code other than OK becomes a mapped error instead of completion.
                if (isBillingOk(it.responseCode)) {
                    Timber.i("Billing - Launch flow successful!")
                    Completable.complete()
                } else {
                    Timber.d("Billing - Error launching Flow!")
                    Completable.error(
                        BillingErrorMapper
                            .map(it)
                    )
                }
            })

    fun refreshAdFreeObservable(): Single<Boolean> {
        Timber.i("Billing - refreshing ad free stance!")
        return billingClientFlowable
            .flatMapSingle({
                // queryPurchases subscribes to its own client stream, so this opens a second
                // connection next to the outer one.
                queryPurchases("subs")
            })
            .doOnNext({
                Timber.v("Billing - got purchases: $it")
            })
            .firstOrError()
            .map({
                it
                    .filter {
                        // A purchase counts only when it is fully PURCHASED and lists the ad-free
                        // SKU; for example, a single PENDING purchase of that SKU yields false.
                        it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            it.skus.contains(AD_FREE_SKU_NL)
                    }
                    .isNotEmpty()
            })
            .onErrorReturnItem(false)
            .doOnSuccess({
                saveAdFree(it)
                Timber.i("Billing - AdFree status is: $it")
            })
    }

    fun saveAdFree(isAdFree: Boolean) {
        Timber.d("Billing - Save AdFree value now to $isAdFree")
        // Persist first so that isAdFree already reflects the new value when subject observers
        // react.
        configService.isLastAdFreeValue = isAdFree
        adFreeSubject.onNext(isAdFree)
    }

    fun acknowledge(params: AcknowledgePurchaseParams): Single<Pair<String, Int>> =
        billingClientFlowable
            .flatMapSingle({ billingClient ->
                Single
                    .create<Pair<String, Int>> { innerEmitter ->
                        billingClient.acknowledgePurchase(params) { ackPurchaseResult ->
                            if (innerEmitter.isDisposed) {
                                // A disposed emitter must not be signalled, so a late callback is
                                // dropped.
                                return@acknowledgePurchase
                            }
                            val code = ackPurchaseResult.responseCode
                            if (isBillingOk(code)) {
                                Timber.i("Purchase ${params.purchaseToken} has been acknowledged.")
                                // Emits the token together with the OK code so callers can tell
                                // which purchase was acknowledged.
                                innerEmitter.onSuccess(params.purchaseToken to code)
                            } else {
                                innerEmitter.onError(
                                    BillingErrorMapper
                                        .map(ackPurchaseResult)
                                )
                            }
                        }
                    }
            })
            .firstOrError()

    fun fetchAdFreeSkuDetails(): Single<SkuDetails> {
        val adFreeSkuList = arrayListOf(AD_FREE_SKU_NL)
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(adFreeSkuList).setType("subs")
        }.build()
        // An empty result, for example when the store does not know the SKU, fails the Single with
        // IllegalArgumentException.
        return getSkuDetails(params)
            .map({ list ->
                list.firstOrNull() ?: throw IllegalArgumentException("Could not find product")
            })
    }

    fun queryPurchases(skuType: String): Single<List<Purchase>> =
        queryPurchasesByType(skuType)

    fun getSkuDetails(params: SkuDetailsParams): Single<List<SkuDetails>> =
        billingClientFlowable
            .flatMapSingle({ billingClient -> Single.create<List<SkuDetails>> {
                    emitter -> billingClient
                        .querySkuDetailsAsync(params) { billingResult, skuDetailList ->
                            Timber.d("Billing - Query Sku details, result code: ${billingResult.responseCode}, found skuDetailList with size: ${skuDetailList?.size}")
                            if (emitter.isDisposed) {
                                return@querySkuDetailsAsync
                            }
                            if (isBillingOk(billingResult.responseCode)) {
                                // A null list on success is treated as no products found.
                                emitter.onSuccess(skuDetailList ?: listOf())
                            } else {
                                emitter
                                    .onError(
                                        BillingErrorMapper
                                            .map(billingResult)
                                    )
                            }
                        }
                } }).firstOrError()

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val code = billingResult.responseCode
        // OK maps to success, USER_CANCELED to cancelled, and every other code to error; for
        // example, USER_CANCELED with null purchases gives a CancelledResult with an empty list.
        val purchaseResult: PurchaseResult = when (code) {
            BillingClient.BillingResponseCode.OK -> PurchaseResult.SuccessResult(code, purchases ?: listOf())
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.CancelledResult(code, purchases ?: listOf())
            else -> PurchaseResult.ErrorResult(code, purchases ?: listOf())
        }
        purchaseSubject.onNext(purchaseResult)
    }

    private fun subscribeBillingClient(
        purchasesListener: PurchasesUpdatedListener,
        flowable: FlowableEmitter<BillingClient>
    ) {
        // enablePendingPurchases lets the store report purchases that are not yet completed, which
        // is why refreshAdFreeObservable checks for PURCHASED.
        val billingClient =
            BillingClient
                .newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build()
        Timber.d("Billing - Start connection")
        billingClient
            .startConnection(
                object : BillingClientStateListener {
                    // Emits the connected client, or fails the stream when setup did not succeed
                    override fun onBillingSetupFinished(result: BillingResult) {
                        Timber.i("Billing - Billing setup done!")
                        val code = result.responseCode
                        // If the subscriber cancelled before setup finished, the cancellable ran
                        // while the client was not ready and did nothing, so the connection is
                        // ended here instead.
                        if (!flowable.isCancelled) {
                            if (isBillingOk(code)) {
                                flowable.onNext(billingClient)
                            } else {
                                flowable.onError(BillingErrorMapper.map(result))
                            }
                        } else if (billingClient.isReady) {
                            billingClient.endConnection()
                        }
                    }

                    // Completes the stream once the service connection is lost
                    override fun onBillingServiceDisconnected() {
                        Timber.i("Billing - Billing client disconnected!")
                        if (!flowable.isCancelled) {
                            // A downstream firstOrError that has not yet received a client turns
                            // this completion into an error.
                            flowable.onComplete()
                        }
                    }
                }
            )
        // Registered after startConnection; cancellation ends the connection, which happens right
        // after each firstOrError takes its first item.
        flowable
            .setCancellable {
                endBillingConnection(billingClient)
            }
    }

    private fun endBillingConnection(billingClient: BillingClient) {
        Timber.d("Billing - End Connection")
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    private fun queryPurchasesByType(skuType: String): Single<List<Purchase>> =
        billingClientFlowable
            .flatMapSingle({ billingClient ->
                Single
                    .create<List<Purchase>>({ singleEmitter ->
                        billingClient.queryPurchasesAsync(skuType) { billingResult, purchaseList ->
                            if (isBillingOk(billingResult.responseCode)) {
                                singleEmitter.onSuccess(purchaseList)
                            } else {
                                // The error is mapped in every case but delivered only while the
                                // emitter is still live.
                                BillingErrorMapper.map(billingResult).let { if (!singleEmitter.isDisposed) singleEmitter.onError(it) }
                            }
                        }
                    })
            })
            .firstOrError()

    /**
     * Only the OK code counts as success; every other response code, including USER_CANCELED, is a
     * failure.
     */
    fun isBillingOk(billingResponseCode: Int): Boolean = billingResponseCode == BillingClient.BillingResponseCode.OK

    companion object {
        /**
         * Product id of the ad-free subscription, used both for the SKU details query and for
         * matching owned purchases.
         */
        private const val AD_FREE_SKU_NL = "nl.elletec.rtlnieuws.advertentievrij"
    }
}
