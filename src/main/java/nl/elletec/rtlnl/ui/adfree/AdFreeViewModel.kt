/*
 * Holds the ad-free screen's state: subscription details seeded with a fixed euro price and
 * replaced once the manager returns real details, plus the UI mode flow passed through from the
 * provider. Purchases go straight to the manager.
 */
package nl.elletec.rtlnl.ui.adfree

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.AdFreeManager
import common.UiModeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.elletec.rtnl.core.model.SubscriptionDetails

class AdFreeViewModel @ds.a_2 constructor(
    private val adFreeManager: AdFreeManager,
    uiModeProvider: UiModeProvider
) : ViewModel() {

    /**
     * Default shown until loading finishes, and kept if loading yields null; priceMicros 4_990_000
     * is 4.99 in millionths.
     */
    private val subscriptionState =
        MutableStateFlow(SubscriptionDetails(currency = "EUR", price = "€4.99", priceMicros = 4_990_000))

    val subscription: StateFlow<SubscriptionDetails> = subscriptionState.asStateFlow()
    val uiMode = uiModeProvider.observeUiMode()

    init {
        // Runs once per view model instance; a null result leaves the default price in place.
        viewModelScope.launch {
            val details = adFreeManager.getSubscriptionDetails()
            if (details != null) {
                subscriptionState.value = details
            }
        }
    }

    /**
     * Suspends until the manager finishes and returns its success flag unchanged.
     */
    suspend fun purchase(activity: Activity): Boolean = adFreeManager.purchase(activity)

}
