/*
 * Injects an EventBus into the bus field of a TagsSwitchListAdapterDelegate. The provider given to
 * the constructor or create() is read once per injectMembers call, and injectBus writes its value.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The suppressions only silence raw-type and unchecked warnings and do not change behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagsSwitchListAdapterDelegate_MembersInjector implements MembersInjector<TagsSwitchListAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  public TagsSwitchListAdapterDelegate_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<TagsSwitchListAdapterDelegate> create(
      Provider<EventBus> busProvider) {
    return new TagsSwitchListAdapterDelegate_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(TagsSwitchListAdapterDelegate instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(TagsSwitchListAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}
