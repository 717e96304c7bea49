/*
 * Fills in the Picasso image loader and the EventBus of a MagazineHighlightsPagerAdapter. On each
 * injectMembers call it takes one value from each provider, Picasso first and the bus second. It
 * stores them through the two static helpers, which can also be called alone to set a single field
 * directly.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MagazineHighlightsPagerAdapter_MembersInjector
    implements MembersInjector<MagazineHighlightsPagerAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Only the providers are kept, so each injection asks them for a value again.
   */
  public MagazineHighlightsPagerAdapter_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<EventBus> busProvider) {
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MagazineHighlightsPagerAdapter> create(
      Provider<Picasso> picassoProvider, Provider<EventBus> busProvider) {
    return new MagazineHighlightsPagerAdapter_MembersInjector(picassoProvider, busProvider);
  }

  @Override
  public void injectMembers(MagazineHighlightsPagerAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPicasso(MagazineHighlightsPagerAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBus(MagazineHighlightsPagerAdapter instance, EventBus bus) {
    instance.bus = bus;
  }
}
