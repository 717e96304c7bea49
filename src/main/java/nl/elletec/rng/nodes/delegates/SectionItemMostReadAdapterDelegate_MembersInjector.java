/*
 * Fills three fields of SectionItemMostReadAdapterDelegate (Picasso, EventBus and
 * AnalyticsTracker, with no ConfigService) by assigning them directly instead of going through
 * another injector's setters. It also has one static setter per field, each of which stores a
 * value the caller already holds.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemMostReadAdapterDelegate_MembersInjector implements MembersInjector<SectionItemMostReadAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The parameter order is Picasso, EventBus, AnalyticsTracker. create forwards its arguments in
   * that same order.
   */
  public SectionItemMostReadAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SectionItemMostReadAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
      return new SectionItemMostReadAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemMostReadAdapterDelegate instance) {  
    // Assigns directly, so these fields must stay visible from this package. Each provider is read
    // once per call.
    instance._picasso = _picassoProvider.get();
    instance._bus = _busProvider.get();
    instance._trackerService = _trackerServiceProvider.get();
  }

  /**
   * Needs no provider: it stores whatever value it is given, null included, on that one instance.
   */
  public static void inject_picasso(SectionItemMostReadAdapterDelegate instance, Picasso picasso) {  
    instance._picasso = picasso;
  }

  public static void inject_bus(SectionItemMostReadAdapterDelegate instance, EventBus bus) {  
    instance._bus = bus;
  }

  public static void inject_trackerService(SectionItemMostReadAdapterDelegate instance, AnalyticsTracker trackerService) {  
    instance._trackerService = trackerService;
  }

}
