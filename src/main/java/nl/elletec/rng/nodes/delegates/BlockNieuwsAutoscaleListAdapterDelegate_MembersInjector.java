/*
 * Fills the single event-bus field of BlockNieuwsAutoscaleListAdapterDelegate. injectMembers takes
 * a value from the stored provider and writes it straight into the delegate's _bus field through
 * the static inject_bus.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector implements MembersInjector<BlockNieuwsAutoscaleListAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BlockNieuwsAutoscaleListAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(BlockNieuwsAutoscaleListAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
  }

  /**
   * Also usable on its own to set the bus without a provider.
   */
  public static void inject_bus(BlockNieuwsAutoscaleListAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
