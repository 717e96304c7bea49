package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

/**
 * Injects only the FollowService. The target field here is followService, with no underscore, and
 * it must stay non-private.
 */
public final class SubscriptionsAdapterNew_MembersInjector implements MembersInjector<SubscriptionsAdapterNew> {
  private final Provider<FollowService> followServiceProvider;

  public SubscriptionsAdapterNew_MembersInjector(Provider<FollowService> followServiceProvider) {
    this.followServiceProvider = followServiceProvider;
  }

  public static MembersInjector<SubscriptionsAdapterNew> create(
      Provider<FollowService> followServiceProvider) {
    return new SubscriptionsAdapterNew_MembersInjector(followServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionsAdapterNew instance) {
    injectFollowService(instance, followServiceProvider.get());
  }

  public static void injectFollowService(
      SubscriptionsAdapterNew instance, FollowService followService) {
    instance.followService = followService;
  }
}
