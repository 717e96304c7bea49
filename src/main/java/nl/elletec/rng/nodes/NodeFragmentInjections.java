package nl.elletec.rng.nodes;

import nl.elletec.rng.service.ConsentService;

import tracking.EventTracker;

/**
 * Each setter writes one NodeFragment field with package access.
 */
public final class NodeFragmentInjections {
  public static void injectNodeEventTracker(NodeFragment instance, EventTracker value) {
    instance.eventTracker = value;
  }

  public static void injectNodeLocalService(NodeFragment instance, ConsentService value) {
    instance.consentService = value;
  }
}
