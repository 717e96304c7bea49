/*
 * Two static setters write NodeFragment fields directly: injectNodeEventTracker stores the
 * EventBus in eventBus, and injectNodeLocalService stores the ConsentService in consentService.
 */
package nl.elletec.rng.nodes;

import nl.elletec.rng.service.ConsentService;

import org.greenrobot.eventbus.EventBus;

public final class NodeFragmentInjections {
  public static void injectNodeEventTracker(NodeFragment instance, EventBus value) {
    instance.eventBus = value;
  }

  public static void injectNodeLocalService(NodeFragment instance, ConsentService value) {
    instance.consentService = value;
  }
}
