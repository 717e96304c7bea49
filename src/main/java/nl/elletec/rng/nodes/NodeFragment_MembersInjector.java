/*
 * Injects a NodeFragment in two layers. The seven inherited fields are set through
 * ContentFragment_MembersInjector's setters, then _bus, _trackerService and _primedIOService
 * through this class's own setters. The constructor and create store nine providers. injectMembers
 * calls get() on each at injection time, and on the EventBus provider twice.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.ContentFragment_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.PrimedIOService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class NodeFragment_MembersInjector implements MembersInjector<NodeFragment> {
  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AdFreeManager> _adFreeManagerProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  private final Provider<PrimedIOService> _primedIOServiceProvider;

  /**
   * Each parameter has a distinct Provider type, so a wrong argument order fails to compile.
   */
  public NodeFragment_MembersInjector(Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<PrimedIOService> _primedIOServiceProvider) {
    this._contentServiceProvider = _contentServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._primedIOServiceProvider = _primedIOServiceProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor.
   */
  public static MembersInjector<NodeFragment> create(
      Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<PrimedIOService> _primedIOServiceProvider) {
    return new NodeFragment_MembersInjector(_contentServiceProvider, _consentServiceProvider, _followServiceProvider, _configServiceProvider, _picassoProvider, _busProvider, _adFreeManagerProvider, _trackerServiceProvider, _primedIOServiceProvider);
  }

  @Override
  public void injectMembers(NodeFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, _contentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, _busProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, _adFreeManagerProvider.get());
    // The EventBus provider is read again for NodeFragment's own _bus field, separate from the
    // inherited field set by the qualified inject_bus above. Both hold the same bus only if the
    // binding returns one shared instance.
    inject_bus(instance, _busProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_primedIOService(instance, _primedIOServiceProvider.get());
  }

  /**
   * This inject_bus shares its name with ContentFragment_MembersInjector.inject_bus but writes
   * NodeFragment's _bus. That is why the calls above name their class to reach the inherited
   * field.
   */
  public static void inject_bus(NodeFragment instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * Public static like the other setters, so an injector for a subclass can call it; the field it
   * writes must be visible from this package.
   */
  public static void inject_trackerService(NodeFragment instance,
      TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_primedIOService(NodeFragment instance,
      PrimedIOService _primedIOService) {
    instance._primedIOService = _primedIOService;
  }
}
