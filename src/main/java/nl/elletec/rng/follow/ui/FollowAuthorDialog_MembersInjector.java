/*
 * Supplies a FollowAuthorDialog with its five dependencies for Dagger: image loader, event bus,
 * and the follow, tracker and taxonomy services. The constructor and create only keep the
 * providers. injectMembers pulls one value from each provider and writes it into the matching
 * underscore-prefixed field, using one static setter per field.
 */
package nl.elletec.rng.follow.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.TaxonomyService;
import nl.elletec.rng.service.TrackerService;

import org.greenrobot.eventbus.EventBus;

public final class FollowAuthorDialog_MembersInjector implements MembersInjector<FollowAuthorDialog> {
  /**
   * There is one provider per injected field, and each is read only inside injectMembers, never at
   * construction.
   */
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  private final Provider<TaxonomyService> _taxonomyServiceProvider;

  public FollowAuthorDialog_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<TaxonomyService> _taxonomyServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._taxonomyServiceProvider = _taxonomyServiceProvider;
  }

  public static MembersInjector<FollowAuthorDialog> create(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<TaxonomyService> _taxonomyServiceProvider) {
    // Same as calling the constructor directly; neither path queries any provider.
    return new FollowAuthorDialog_MembersInjector(_picassoProvider, _busProvider, _followServiceProvider, _trackerServiceProvider, _taxonomyServiceProvider);
  }

  @Override
  public void injectMembers(FollowAuthorDialog instance) {
    // Fields are set in declaration order, and every provider is read with no check for an
    // existing value, so a second call overwrites all five references.
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_taxonomyService(instance, _taxonomyServiceProvider.get());
  }

  /**
   * Each setter writes the dialog's field directly, so those fields must be reachable from this
   * package rather than private.
   */
  public static void inject_picasso(FollowAuthorDialog instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(FollowAuthorDialog instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(FollowAuthorDialog instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_trackerService(FollowAuthorDialog instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_taxonomyService(FollowAuthorDialog instance,
      TaxonomyService _taxonomyService) {
    instance._taxonomyService = _taxonomyService;
  }
}
