package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import nl.elletec.rng.service.AppConfig

class BillingManager(
    private val context: Context,
    private val configService: AppConfig
) {

    private val purchaseSubject = lr.b_2.D<PurchaseResult>()
    private val adFreeSubject = lr.a_2.D(configService.isLastAdFreeValue)
    private val purchasesListener : i9.g_2 = i9.g_2 { billingResult, purchases ->
        onPurchasesUpdated(billingResult,purchases)
    }

    private val billingClientFlowable: oq.f_2<BillingClient> = oq.b_2.e()
        .g(qq.a_2.a())
        .c(oq.f_2.c<BillingClient>({ flowable ->
            subscribeBillingClient(purchasesListener, flowable)
        }, oq.a_2.LATEST))

    /**
     * Reads the persisted config value, so it reflects the last saveAdFree call even before the
     * billing client has connected.
     */
    val isAdFree get() = configService.isLastAdFreeValue

    val isNotAdFree get() = !isAdFree

    fun observeUpdates(): oq.f_2<PurchaseResult> =
        billingClientFlowable.i({
            purchaseSubject.A(oq.a_2.LATEST)
        })

    fun launchFlow(activity: Activity, params: BillingFlowParams): oq.b_2 =
        billingClientFlowable
            .i({
                val launchResult = it.launchBillingFlow(activity, params)
                rw.a_2.a.a("Billing - launch result: $launchResult")
                oq.f_2.r(launchResult)
            })
            .h()
            .l ({
                // OK here only means the purchase screen was shown. The purchase outcome arrives
                // later through onPurchasesUpdated.
                if (isBillingOk(it.responseCode)) {
                    rw.a_2.a.m("Billing - Launch flow successful!")
                    oq.b_2.e()
                } else {
                    rw.a_2.a.a("Billing - Error launching Flow!")
                    oq.b_2.f(
                        BillingErrorMapper
                            .map(it)
                    )
                }
            })

    fun refreshAdFreeObservable(): oq.p_2<Boolean> {
        rw.a_2.a.m("Billing - refreshing ad free stance!")
        return billingClientFlowable
            .m({
                // Only subscriptions are queried, so an in-app purchase of the same SKU would not
                // grant ad-free.
                queryPurchases("subs")
            })
            .e({
                rw.a_2.a.h("Billing - got purchases: $it")
            })
            .h()
            .n({
                it
                    .filter {
                        // Only PURCHASED entries of the ad-free SKU count. For example, a list
                        // holding a single PENDING purchase of that SKU gives false.
                        it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            it.skus.contains(AD_FREE_SKU_NL)
                    }
                    .isNotEmpty()
            })
            .q(false)
            .i({
                // Persisting the result keeps isAdFree correct on the next start, before billing
                // answers again.
                saveAdFree(it)
                rw.a_2.a.m("Billing - AdFree status is: $it")
            })
    }

    fun saveAdFree(isAdFree: Boolean) {
        rw.a_2.a.a("Billing - Save AdFree value now to $isAdFree")
        // Config is written first, so isAdFree already holds the new value by the time
        // adFreeSubject is given it.
        configService.isLastAdFreeValue = isAdFree
        adFreeSubject.d(isAdFree)
    }

    fun acknowledge(params: i9.a_2): oq.p_2<Pair<String, Int>> =
        billingClientFlowable
            .m({ billingClient ->
                oq.p_2
                    .g<Pair<String, Int>> { innerEmitter ->
                        billingClient.acknowledgePurchase(params) { ackPurchaseResult ->
                            if (innerEmitter.h()) {
                                return@acknowledgePurchase
                            }
                            val code = ackPurchaseResult.responseCode
                            // Every non-OK code fails the stream through BillingErrorMapper, with
                            // no retry here.
                            if (isBillingOk(code)) {
                                rw.a_2.a.m("Purchase ${params.a()} has been acknowledged.")
                                innerEmitter.a(params.a() to code)
                            } else {
                                innerEmitter.onError(
                                    BillingErrorMapper
                                        .map(ackPurchaseResult)
                                )
                            }
                        }
                    }
            })
            .h()

    fun fetchAdFreeSkuDetails(): oq.p_2<SkuDetails> {
        val adFreeSkuList = arrayListOf(AD_FREE_SKU_NL)
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(adFreeSkuList).setType("subs")
        }.build()
        // An OK answer with no details fails with IllegalArgumentException. When several are
        // returned, only the first is used.
        return getSkuDetails(params)
            .n({ list ->
                list.firstOrNull() ?: throw IllegalArgumentException("Could not find product")
            })
    }

    fun queryPurchases(skuType: String): oq.p_2<List<Purchase>> =
        queryPurchasesByType(skuType)

    fun getSkuDetails(params: SkuDetailsParams): oq.p_2<List<SkuDetails>> =
        billingClientFlowable
            .m({ billingClient -> oq.p_2.g<List<SkuDetails>> {
                    emitter -> billingClient
                        .querySkuDetailsAsync(params) { billingResult, skuDetailList ->
                            rw.a_2.a.a("Billing - Query Sku details, result code: ${billingResult.responseCode}, found skuDetailList with size: ${skuDetailList?.size}")
                            if (emitter.h()) {
                                return@querySkuDetailsAsync
                            }
                            if (isBillingOk(billingResult.responseCode)) {
                                // A null list on OK becomes an empty list, so subscribers never
                                // receive null.
                                emitter.a(skuDetailList ?: listOf())
                            } else {
                                emitter
                                    .onError(
                                        BillingErrorMapper
                                            .map(billingResult)
                                    )
                            }
                        }
                } }).h()

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val code = billingResult.responseCode
        val purchaseResult: PurchaseResult = when (code) {
            // Only OK and USER_CANCELED get their own result types. Every other code,
            // ITEM_ALREADY_OWNED included, becomes ErrorResult, and a null purchase list is always
            // replaced by an empty one.
            BillingClient.BillingResponseCode.OK -> PurchaseResult.SuccessResult(code, purchases ?: listOf())
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.CancelledResult(code, purchases ?: listOf())
            else -> PurchaseResult.ErrorResult(code, purchases ?: listOf())
        }
        purchaseSubject.d(purchaseResult)
    }

    private fun subscribeBillingClient(
        purchasesListener: i9.g_2,
        flowable: oq.g_2<BillingClient>
    ) {
        val billingClient =
            BillingClient
                .newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build()
        rw.a_2.a.a("Billing - Start connection")
        billingClient
            .startConnection(
                object : i9.d_2 {
                    // Emits the connected client, or fails the stream when setup did not succeed
                    override fun a(result: BillingResult) {
                        rw.a_2.a.m("Billing - Billing setup done!")
                        val code = result.responseCode
                        // Setup can finish after the stream was cancelled. endBillingConnection
                        // skips clients that are not yet ready, so a client that becomes ready
                        // after cancellation is closed here.
                        if (!flowable.isCancelled) {
                            if (isBillingOk(code)) {
                                flowable.d(billingClient)
                            } else {
                                flowable.onError(BillingErrorMapper.map(result))
                            }
                        } else if (billingClient.isReady) {
                            billingClient.endConnection()
                        }
                    }

                    // Completes the stream once the service connection is lost
                    override fun b() {
                        rw.a_2.a.m("Billing - Billing client disconnected!")
                        if (!flowable.isCancelled) {
                            // Completion is signalled only while the stream is still active.
                            flowable.b()
                        }
                    }
                }
            )
        flowable
            .a {
                endBillingConnection(billingClient)
            }
    }

    private fun endBillingConnection(billingClient: BillingClient) {
        rw.a_2.a.a("Billing - End Connection")
        // endConnection is called only on a ready client. A client still connecting is closed in
        // the setup callback if the stream was cancelled by then.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    private fun queryPurchasesByType(skuType: String): oq.p_2<List<Purchase>> =
        billingClientFlowable
            .m({ billingClient ->
                oq.p_2
                    .g<List<Purchase>>({ singleEmitter ->
                        billingClient.queryPurchasesAsync(skuType) { billingResult, purchaseList ->
                            if (isBillingOk(billingResult.responseCode)) {
                                singleEmitter.a(purchaseList)
                            } else {
                                BillingErrorMapper.map(billingResult).let { if (!singleEmitter.h()) singleEmitter.onError(it) }
                            }
                        }
                    })
            })
            .h()

    fun isBillingOk(billingResponseCode: Int): Boolean = billingResponseCode == BillingClient.BillingResponseCode.OK

    companion object {
        private const val AD_FREE_SKU_NL = "nl.elletec.rtlnieuws.advertentievrij"
    }
}
