/*
 * Sets the eventBus field of an AudioPlayerService: injectMembers takes a fresh value from the
 * stored EventBus provider on every call and hands it to inject_bus, which callers already holding
 * a bus can also use directly.
 */
package nl.elletec.rng.audio;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
  private final Provider<EventBus> _busProvider;

  public AudioPlayerService_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<AudioPlayerService> create(Provider<EventBus> _busProvider) {
    return new AudioPlayerService_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(AudioPlayerService instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(AudioPlayerService instance, EventBus bus) {
    instance.eventBus = bus;
  }
}
