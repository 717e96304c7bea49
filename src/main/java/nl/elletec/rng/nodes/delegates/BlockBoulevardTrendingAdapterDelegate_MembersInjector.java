/*
 * Gives a BlockBoulevardTrendingAdapterDelegate its EventBus. The single provider is stored at
 * construction and read each time injectMembers runs, and the static inject_bus setter assigns the
 * delegate's _bus field.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BlockBoulevardTrendingAdapterDelegate_MembersInjector implements MembersInjector<BlockBoulevardTrendingAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public BlockBoulevardTrendingAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BlockBoulevardTrendingAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new BlockBoulevardTrendingAdapterDelegate_MembersInjector(_busProvider);
  }

  /**
   * Only _bus is injected; the delegate's inflater and activity come from its own constructor.
   */
  @Override
  public void injectMembers(BlockBoulevardTrendingAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(BlockBoulevardTrendingAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
