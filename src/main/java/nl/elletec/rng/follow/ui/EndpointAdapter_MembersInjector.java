/*
 * Injects a FollowService into an EndpointAdapter's _followService field for Dagger. Construction
 * only keeps the provider; each injectMembers call fetches one value from it and assigns it
 * through the static setter.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

public final class EndpointAdapter_MembersInjector implements MembersInjector<EndpointAdapter> {
  private final Provider<FollowService> _followServiceProvider;

  public EndpointAdapter_MembersInjector(Provider<FollowService> _followServiceProvider) {
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<EndpointAdapter> create(Provider<FollowService> _followServiceProvider) {
    return new EndpointAdapter_MembersInjector(_followServiceProvider);
  }

  @Override
  public void injectMembers(EndpointAdapter instance) {
    // The provider is asked again on every call, so whether adapters share one FollowService
    // depends on how that provider is scoped.
    inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_followService(EndpointAdapter instance, FollowService _followService) {
    instance._followService = _followService;
  }
}
