/*
 * Builds AdFreeViewModel instances from a BillingManager. get() delegates to provideInstance,
 * which asks the provider for a BillingManager and constructs a new view model on every call, so
 * two get() calls return two distinct objects. newAdFreeViewModel does the same from a
 * BillingManager already in hand, without any provider.
 */
package nl.elletec.rng.intro.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.billing.BillingManager;

public final class AdFreeViewModel_Factory implements Factory<AdFreeViewModel> {
  private final Provider<BillingManager> adFreeManagerProvider;

  public AdFreeViewModel_Factory(Provider<BillingManager> adFreeManagerProvider) {
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  @Override
  public AdFreeViewModel get() {
    return provideInstance(adFreeManagerProvider);
  }

  public static AdFreeViewModel provideInstance(
      Provider<BillingManager> adFreeManagerProvider) {
    return new AdFreeViewModel(adFreeManagerProvider.get());
  }

  public static AdFreeViewModel_Factory create(Provider<BillingManager> adFreeManagerProvider) {
    return new AdFreeViewModel_Factory(adFreeManagerProvider);
  }

  public static AdFreeViewModel newAdFreeViewModel(BillingManager adFreeManager) {
    return new AdFreeViewModel(adFreeManager);
  }
}
