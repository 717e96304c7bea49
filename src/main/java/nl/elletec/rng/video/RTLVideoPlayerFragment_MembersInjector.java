/*
 * Dagger members injector that sets the bus field of an RTLVideoPlayerFragment from an EventBus
 * provider. injectMembers asks the provider on every call, while the static injectBus assigns a
 * given bus directly.
 */
package nl.elletec.rng.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RTLVideoPlayerFragment_MembersInjector implements MembersInjector<RTLVideoPlayerFragment> {
  private final Provider<EventBus> busProvider;

  public RTLVideoPlayerFragment_MembersInjector(
      Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<RTLVideoPlayerFragment> create(
      Provider<EventBus> busProvider) {
    return new RTLVideoPlayerFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(RTLVideoPlayerFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(RTLVideoPlayerFragment instance, EventBus bus) {
    instance.bus = bus;
  }
}
