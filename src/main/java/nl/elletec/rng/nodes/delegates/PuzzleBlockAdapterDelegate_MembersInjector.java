/*
 * Sets a PuzzleBlockAdapterDelegate's bus field from a Dagger provider. The provider is stored at
 * construction, and each injectMembers call draws one EventBus and assigns it through the static
 * injectBus.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PuzzleBlockAdapterDelegate_MembersInjector implements MembersInjector<PuzzleBlockAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  public PuzzleBlockAdapterDelegate_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<PuzzleBlockAdapterDelegate> create(Provider<EventBus> busProvider) {
    return new PuzzleBlockAdapterDelegate_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(PuzzleBlockAdapterDelegate instance) {
    // A later call overwrites the bus set by an earlier one.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(PuzzleBlockAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}
