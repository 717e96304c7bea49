/*
 * Static setters that assign injected services to IntroActivity's bus, configService and
 * consentService fields; the setter names follow BaseActivity's fields instead.
 */
package nl.elletec.rng.activity;

import org.greenrobot.eventbus.EventBus;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;

public final class IntroActivityFieldSetters {
  public static void setNotifier(IntroActivity target, EventBus obj) {
    target.bus = obj;
  }

  public static void setAnalyticsService(IntroActivity target, AppConfig obj) {
    target.configService = obj;
  }

  public static void setPushService(IntroActivity target, ConsentService obj) {
    target.consentService = obj;
  }
}
