package app.billing

import com.android.billingclient.api.Purchase

/**
 * Outcome of a purchase flow as Play Billing reports it to the purchases listener.
 */
sealed class PurchaseResult(val responseCode: Int, val purchases: List<Purchase>) {
    class SuccessResult(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
    class CancelledResult(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
    class ErrorResult(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
}
