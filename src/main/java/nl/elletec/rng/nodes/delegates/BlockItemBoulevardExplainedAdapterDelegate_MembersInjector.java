/*
 * Fills the injected fields of a BlockItemBoulevardExplainedAdapterDelegate from four providers
 * that are kept from construction. injectMembers first runs the base-class setters from
 * SectionItemBaseAdapterDelegate_MembersInjector for Picasso, bus, config service and tracker. It
 * then runs this class's own static setters for bus, Picasso and config service, so fields at both
 * levels of the delegate end up assigned.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockItemBoulevardExplainedAdapterDelegate_MembersInjector
    implements MembersInjector<BlockItemBoulevardExplainedAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The providers are stored as given and only read later in injectMembers; create below is a
   * static factory with the same effect as this constructor.
   */
  public BlockItemBoulevardExplainedAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockItemBoulevardExplainedAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemBoulevardExplainedAdapterDelegate_MembersInjector(_picassoProvider,
        _busProvider,
        _configServiceProvider,
        _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemBoulevardExplainedAdapterDelegate instance) {
    // Base-class setters run before the subclass's own. Each get() is a separate request, and a
    // provider may return a new instance on each call unless its binding is scoped, so base and
    // subclass fields are not guaranteed to share one instance.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // This level has three setters only; the tracker reaches the delegate solely through the
    // base-class setter called above.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  /**
   * The static setters write the delegate's protected fields directly, which compiles because they
   * share its package; each one can also be called on its own to set a single field.
   */
  public static void inject_bus(BlockItemBoulevardExplainedAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockItemBoulevardExplainedAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_configService(BlockItemBoulevardExplainedAdapterDelegate instance, ConfigService _configService) {
    instance._configService = _configService;
  }
}
