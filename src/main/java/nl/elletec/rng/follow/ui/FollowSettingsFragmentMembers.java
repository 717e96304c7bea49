/*
 * Static setters that assign each dependency to the ChannelSettingsFragment field of the same
 * name. The fragment uses followService for follow tags, alert tags and channel groups, and
 * channelService for every fetch and subscription change. Each call replaces the field's value
 * without any check.
 */
package nl.elletec.rng.follow.ui;

import com.google.gson.Gson;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;

import org.greenrobot.eventbus.EventBus;
import app.subscriptions.SubscriptionManager;

public final class FollowSettingsFragmentMembers {
  public static void setSubscriptionRepository(ChannelSettingsFragment instance,
      EventBus subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void setFollowService(ChannelSettingsFragment instance,
      AppConfig followService) {
    instance.followService = followService;
  }

  public static void setChannelService(ChannelSettingsFragment instance,
      SubscriptionManager channelService) {
    instance.channelService = channelService;
  }

  public static void setGson(ChannelSettingsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setReminderService(ChannelSettingsFragment instance,
      AnalyticsTracker reminderService) {
    instance.reminderService = reminderService;
  }
}
