/*
 * Sets the single injected field of a TrendingArticlesAdapter, its EventBus, by fetching from a
 * Dagger provider on each injectMembers call and assigning the protected field directly.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrendingArticlesAdapter_MembersInjector implements MembersInjector<TrendingArticlesAdapter> {
  private final Provider<EventBus> _busProvider;

  public TrendingArticlesAdapter_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  /**
   * Holds the provider without querying it; the bus is fetched only when injectMembers runs.
   */
  public static MembersInjector<TrendingArticlesAdapter> create(Provider<EventBus> _busProvider) {
    return new TrendingArticlesAdapter_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(TrendingArticlesAdapter instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(TrendingArticlesAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
