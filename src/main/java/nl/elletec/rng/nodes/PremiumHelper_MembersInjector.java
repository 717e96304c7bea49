/*
 * Dagger members injector for PremiumHelper. It keeps one provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the helper's protected
 * fields, the follow service first and then the premium service.
 */
package nl.elletec.rng.nodes;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.PremiumService;

public final class PremiumHelper_MembersInjector implements MembersInjector<PremiumHelper> {
  private final Provider<FollowService> _followServiceProvider;

  private final Provider<PremiumService> _premiumServiceProvider;

  public PremiumHelper_MembersInjector(Provider<FollowService> _followServiceProvider,
      Provider<PremiumService> _premiumServiceProvider) {
    this._followServiceProvider = _followServiceProvider;
    this._premiumServiceProvider = _premiumServiceProvider;
  }

  /**
   * Factory equivalent to the constructor; it stores the providers without calling them.
   */
  public static MembersInjector<PremiumHelper> create(
      Provider<FollowService> _followServiceProvider,
      Provider<PremiumService> _premiumServiceProvider) {
    return new PremiumHelper_MembersInjector(_followServiceProvider, _premiumServiceProvider);
  }

  @Override
  public void injectMembers(PremiumHelper instance) {
    inject_followService(instance, _followServiceProvider.get());
    inject_premiumService(instance, _premiumServiceProvider.get());
  }

  /**
   * Static setters let other injectors set a single field; they rely on sharing PremiumHelper's
   * package to reach its protected fields.
   */
  public static void inject_followService(PremiumHelper instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_premiumService(PremiumHelper instance, PremiumService _premiumService) {
    instance._premiumService = _premiumService;
  }
}
