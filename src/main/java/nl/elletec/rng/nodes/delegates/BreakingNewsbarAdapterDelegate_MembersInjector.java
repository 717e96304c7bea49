/*
 * Fills the event bus field of a BreakingNewsbarAdapterDelegate for Dagger. The provider stored at
 * construction is asked for a bus on every injectMembers call.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BreakingNewsbarAdapterDelegate_MembersInjector implements MembersInjector<BreakingNewsbarAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public BreakingNewsbarAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BreakingNewsbarAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new BreakingNewsbarAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(BreakingNewsbarAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
  }

  /**
   * Public and static, so the bus can be set on an instance without building an injector; the
   * field is assigned directly with no check.
   */
  public static void inject_bus(BreakingNewsbarAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
