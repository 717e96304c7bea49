/*
 * Gives a PagingIntroHelper its EventBus. injectMembers takes one value from the single provider
 * held since construction, and the static injectBus writes it straight into the helper's bus
 * field.
 */
package nl.elletec.rng.intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PagingIntroHelper_MembersInjector implements MembersInjector<PagingIntroHelper> {
  private final Provider<EventBus> busProvider;

  public PagingIntroHelper_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<PagingIntroHelper> create(Provider<EventBus> busProvider) {
    return new PagingIntroHelper_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(PagingIntroHelper instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * The setter is static and public, so a caller that already holds an EventBus can set the field
   * without building an injector.
   */
  public static void injectBus(PagingIntroHelper instance, EventBus bus) {
    instance.bus = bus;
  }
}
