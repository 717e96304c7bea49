package nl.elletec.rng.nodes;

import app.billing.BillingManager;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ContentService;

/**
 * Each setter writes one MoreMenuFragment field; injectTranslator sets adFreeManager. The body
 * decides the field.
 */
public final class MoreMenuFragmentInjections {
  public static void injectTranslator(MoreMenuFragment instance, BillingManager value) {
    instance.adFreeManager = value;
  }

  public static void injectSessionServiceMore(MoreMenuFragment instance, ContentService value) {
    instance.contentService = value;
  }

  public static void injectConfigServiceMore(MoreMenuFragment instance, AnalyticsTracker value) {
    instance.trackerService = value;
  }
}
