/*
 * Supplies BlockSlideshowAdapterDelegate with the event bus and Picasso. injectMembers takes one
 * value from each stored provider and assigns it through static setters directly onto the
 * delegate's _bus and _picasso fields. No tracker or config service is injected here.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BlockSlideshowAdapterDelegate_MembersInjector implements MembersInjector<BlockSlideshowAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public BlockSlideshowAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<BlockSlideshowAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider) {
    // Static factory that takes the bus provider first and Picasso second, matching the
    // constructor.
    return new BlockSlideshowAdapterDelegate_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(BlockSlideshowAdapterDelegate instance) {
    // Providers are queried on every injectMembers call, not when the injector is built.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(BlockSlideshowAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockSlideshowAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
