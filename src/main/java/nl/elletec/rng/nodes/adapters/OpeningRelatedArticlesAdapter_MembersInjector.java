/*
 * Fills in the event bus of an OpeningRelatedArticlesAdapter, taking one EventBus from the
 * provider on each injectMembers call. inject_bus stores it in the adapter's navigator field, so
 * code that reads that field gets this bus.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OpeningRelatedArticlesAdapter_MembersInjector
    implements MembersInjector<OpeningRelatedArticlesAdapter> {
  private final Provider<EventBus> _busProvider;

  public OpeningRelatedArticlesAdapter_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<OpeningRelatedArticlesAdapter> create(
      Provider<EventBus> _busProvider) {
    return new OpeningRelatedArticlesAdapter_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(OpeningRelatedArticlesAdapter instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(OpeningRelatedArticlesAdapter instance, EventBus _bus) {
    instance.navigator = _bus;
  }
}
