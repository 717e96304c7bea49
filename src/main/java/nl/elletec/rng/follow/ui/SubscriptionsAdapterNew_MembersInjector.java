/*
 * Injects one SubscriptionManager into a SubscriptionsAdapterNew through the followService field,
 * using one held provider.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

/**
 * Injects only the SubscriptionManager. The target field here is followService, with no
 * underscore, and it must stay non-private.
 */
public final class SubscriptionsAdapterNew_MembersInjector implements MembersInjector<SubscriptionsAdapterNew> {
  private final Provider<SubscriptionManager> followServiceProvider;

  public SubscriptionsAdapterNew_MembersInjector(Provider<SubscriptionManager> followServiceProvider) {
    this.followServiceProvider = followServiceProvider;
  }

  public static MembersInjector<SubscriptionsAdapterNew> create(
      Provider<SubscriptionManager> followServiceProvider) {
    return new SubscriptionsAdapterNew_MembersInjector(followServiceProvider);
  }

  /**
   * get is called on each invocation, so injecting the same adapter twice overwrites followService
   * with the provider's current value.
   */
  @Override
  public void injectMembers(SubscriptionsAdapterNew instance) {
    injectFollowService(instance, followServiceProvider.get());
  }

  /**
   * Static and public, so a caller can set the field without any provider by passing a
   * SubscriptionManager directly.
   */
  public static void injectFollowService(
      SubscriptionsAdapterNew instance, SubscriptionManager followService) {
    instance.followService = followService;
  }
}
