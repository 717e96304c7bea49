package nl.elletec.rng.activity;

import org.greenrobot.eventbus.EventBus;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

/**
 * The old graph's setters for BaseActivity. BaseActivity keeps the bus (notifier), the consent
 * service (pushService), the old graph's tracker (trackerService) and the ad-free manager; it
 * holds no config or follow field, so those values are not kept here (the subclasses that need
 * them get them through their own injectors).
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void inject_bus(BaseActivity instance, EventBus _bus) {
    instance.notifier = _bus;
  }

  public static void inject_configService(BaseActivity instance, ConfigService _configService) {
  }

  public static void inject_consentService(BaseActivity instance, ConsentService _consentService) {
    instance.pushService = _consentService;
  }

  public static void inject_followService(BaseActivity instance, FollowService _followService) {
  }

  public static void injectTrackerService(BaseActivity instance, TrackerService trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectAdFreeManager(BaseActivity instance, AdFreeManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}
