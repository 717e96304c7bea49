/*
 * Static setters that each assign one given dependency straight to a package-visible field of the
 * FollowAuthorDialog passed in. A later call replaces the earlier value, and nothing is checked,
 * so passing null leaves the field null.
 */
package nl.elletec.rng.follow.ui;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AuthorService;

import org.greenrobot.eventbus.EventBus;
import app.subscriptions.SubscriptionManager;

/**
 * Names do not match the target fields. EventBus lands in eventBus, accountService
 * in imageLoader, AuthorService in personsService and AnalyticsTracker in analyticsTracker.
 */
public final class FollowAuthorDialogMembers {
  public static void setSubscriptionRepository(FollowAuthorDialog instance,
      EventBus subscriptionRepository) {
    instance.eventBus = subscriptionRepository;
  }

  /**
   * SubscriptionManager lands in followManager.
   */
  public static void setChannelService(FollowAuthorDialog instance,
      SubscriptionManager channelService) {
    instance.followManager = channelService;
  }

  public static void setAccountService(FollowAuthorDialog instance,
      com.squareup.picasso.Picasso accountService) {
    instance.imageLoader = accountService;
  }

  public static void setFollowService(FollowAuthorDialog instance,
      AuthorService followService) {
    instance.personsService = followService;
  }

  public static void setReminderService(FollowAuthorDialog instance,
      AnalyticsTracker reminderService) {
    instance.analyticsTracker = reminderService;
  }
}
