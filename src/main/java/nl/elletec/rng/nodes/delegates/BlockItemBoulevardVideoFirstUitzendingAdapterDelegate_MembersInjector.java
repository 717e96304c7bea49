/*
 * Fills the injected fields of a BlockItemBoulevardVideoFirstUitzendingAdapterDelegate from four
 * providers. injectMembers first runs SectionItemBaseAdapterDelegate_MembersInjector's setters for
 * Picasso, bus, config service and tracker. It then runs this class's setters for bus, Picasso and
 * config service, the three fields the broadcast delegate declares itself.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector
    implements MembersInjector<BlockItemBoulevardVideoFirstUitzendingAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The providers are stored unchanged and only read in injectMembers; create is the equivalent
   * static factory.
   */
  public BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockItemBoulevardVideoFirstUitzendingAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector(_picassoProvider,
        _busProvider,
        _configServiceProvider,
        _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance) {
    // Base-class setters run first. Each get() is a separate request that may return a new
    // instance unless the binding is scoped, so base and subclass fields may hold different
    // objects.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // No subclass tracker setter exists, so the tracker reaches the delegate only through the
    // base-class setter above.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  /**
   * The static setters write the delegate's protected fields directly, which compiles because they
   * share its package; each can set one field without building an injector.
   */
  public static void inject_bus(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance,
      EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance,
      Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_configService(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }
}
