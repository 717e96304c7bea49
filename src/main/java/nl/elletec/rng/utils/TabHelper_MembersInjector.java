/*
 * Fills TabHelper's four @Inject fields for Dagger. Each Provider is kept for the injector's
 * lifetime. Every injectMembers call asks each provider for an instance and writes it into the
 * field, in the order picasso, bus, content service, tracker. The static inject_ methods can set
 * one field alone; direct assignment works because the fields are protected and this class shares
 * TabHelper's package.
 */
package nl.elletec.rng.utils;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.TrackerService;

import org.greenrobot.eventbus.EventBus;

public final class TabHelper_MembersInjector implements MembersInjector<TabHelper> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  public TabHelper_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ContentService> _contentServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._contentServiceProvider = _contentServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TabHelper> create(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ContentService> _contentServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    return new TabHelper_MembersInjector(_picassoProvider, _busProvider, _contentServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(TabHelper instance) {
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_contentService(instance, _contentServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_picasso(TabHelper instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(TabHelper instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_contentService(TabHelper instance, ContentService _contentService) {
    instance._contentService = _contentService;
  }

  public static void inject_trackerService(TabHelper instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }
}
