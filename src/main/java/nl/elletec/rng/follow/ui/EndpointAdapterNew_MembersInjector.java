/*
 * Injects a SubscriptionManager into an EndpointAdapterNew for Dagger. The provider is stored at
 * construction and only queried when injectMembers runs, which passes its result to the static
 * setter.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

public final class EndpointAdapterNew_MembersInjector implements MembersInjector<EndpointAdapterNew> {
  private final Provider<SubscriptionManager> followServiceProvider;

  public EndpointAdapterNew_MembersInjector(Provider<SubscriptionManager> followServiceProvider) {
    this.followServiceProvider = followServiceProvider;
  }

  public static MembersInjector<EndpointAdapterNew> create(Provider<SubscriptionManager> followServiceProvider) {
    return new EndpointAdapterNew_MembersInjector(followServiceProvider);
  }

  @Override
  public void injectMembers(EndpointAdapterNew instance) {
    injectFollowService(instance, followServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a SubscriptionManager can set the field without going
   * through the provider.
   */
  public static void injectFollowService(EndpointAdapterNew instance, SubscriptionManager followService) {
    instance.followService = followService;
  }
}
