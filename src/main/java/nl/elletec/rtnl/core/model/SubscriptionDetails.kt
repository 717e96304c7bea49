package nl.elletec.rtnl.core.model

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class SubscriptionDetails(
    val currencyCode: String,
    val formattedPrice: String,
    val amount: Long
) {
    // amount is in micro-units; the value is spread over 12 months
    val monthlyValue: String
        get() = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            // Throws IllegalArgumentException for an unknown code. Example: amount 59_990_000
            // gives 59.99 / 12 ≈ 5.00.
            currency = Currency.getInstance(currencyCode)
        }.format(amount.toDouble() / 1000000 / 12)
}
