package nl.elletec.rng.nodes;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;

/**
 * Each setter writes one DniFragment field. injectLocalService sets nodeService, and
 * injectConfigService sets trackerService; the body decides which field is written.
 */
public final class DniFragmentInjections {
  public static void injectLocalService(DniFragment instance, DniService value) {
    instance.nodeService = value;
  }

  public static void injectSessionServiceDni(DniFragment instance, ContentService value) {
    instance.contentService = value;
  }

  public static void injectRepositoryService(DniFragment instance, ConsentService value) {
    instance.consentService = value;
  }

  public static void injectConfigService(DniFragment instance, AnalyticsTracker value) {
    instance.trackerService = value;
  }
}
