/*
 * Supplies the bus and the image loader of a SlidesPreviewPagerAdapter from two Dagger providers.
 * injectMembers fetches from each provider on every call and passes the value to a static setter
 * that assigns the field directly. The Picasso value goes into the target's imageLoader field, so
 * renaming that field means changing inject_picasso as well.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SlidesPreviewPagerAdapter_MembersInjector implements MembersInjector<SlidesPreviewPagerAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public SlidesPreviewPagerAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<SlidesPreviewPagerAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    return new SlidesPreviewPagerAdapter_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(SlidesPreviewPagerAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(SlidesPreviewPagerAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(SlidesPreviewPagerAdapter instance, Picasso _picasso) {
    instance.imageLoader = _picasso;
  }
}
