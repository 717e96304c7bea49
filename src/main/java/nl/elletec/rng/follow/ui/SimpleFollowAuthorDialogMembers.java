package nl.elletec.rng.follow.ui;

import org.greenrobot.eventbus.EventBus;
import app.subscriptions.SubscriptionManager;

/**
 * Names follow the source types, not the dialog fields: EventBus lands in
 * followRepository, SubscriptionManager in followManager.
 */
public final class SimpleFollowAuthorDialogMembers {
  public static void setSubscriptionRepository(SimpleFollowAuthorDialog instance,
      EventBus subscriptionRepository) {
    instance.followRepository = subscriptionRepository;
  }

  public static void setChannelService(SimpleFollowAuthorDialog instance,
      SubscriptionManager channelService) {
    instance.followManager = channelService;
  }
}
