/*
 * Dagger members injector for ShowMoreDetailAdapterDelegate that sets its single EventBus field
 * from one provider, which is asked once per injected instance.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShowMoreDetailAdapterDelegate_MembersInjector implements MembersInjector<ShowMoreDetailAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public ShowMoreDetailAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<ShowMoreDetailAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new ShowMoreDetailAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(ShowMoreDetailAdapterDelegate instance) {
    instance._bus = _busProvider.get();
  }

  /**
   * Static helper that writes the same field, for callers that set it without a provider.
   */
  public static void inject_bus(ShowMoreDetailAdapterDelegate instance,
      EventBus bus) {
    instance._bus = bus;
  }
}
