/*
 * Assigns an EventBus and an AnalyticsTracker to a SocialButtonsAdapterDelegate through its _bus
 * and _trackerService fields. The constructor or create() stores one provider per field.
 * injectMembers then takes a value from each provider, bus first, and hands it to the matching
 * static setter. The setters write the fields directly, so those fields must be visible from this
 * package.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SocialButtonsAdapterDelegate_MembersInjector implements MembersInjector<SocialButtonsAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SocialButtonsAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SocialButtonsAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new SocialButtonsAdapterDelegate_MembersInjector(_busProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SocialButtonsAdapterDelegate instance) {
    // The bus is set before the tracker; neither setter checks for null, so a provider that
    // returns null leaves that field null.
    inject_bus(instance, _busProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_bus(SocialButtonsAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_trackerService(SocialButtonsAdapterDelegate instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}
