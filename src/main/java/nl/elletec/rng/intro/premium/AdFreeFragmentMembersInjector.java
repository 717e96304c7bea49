/*
 * Writes the given BillingManager into the fragment's viewModelFactory field.
 */
package nl.elletec.rng.intro.premium;

import app.billing.BillingManager;

public final class AdFreeFragmentMembersInjector {
    public static void injectViewModel(AdFreeFragment target, BillingManager viewModel) {
        target.viewModelFactory = viewModel;
    }
}
