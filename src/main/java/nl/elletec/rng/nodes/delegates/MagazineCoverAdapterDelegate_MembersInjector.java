/*
 * Fills the picasso and bus fields of a MagazineCoverAdapterDelegate from two Dagger providers.
 * create and the constructor only store the providers. injectMembers draws one value from each
 * provider and hands it to a static setter that writes the field directly, so the fields must be
 * reachable from this package.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MagazineCoverAdapterDelegate_MembersInjector implements MembersInjector<MagazineCoverAdapterDelegate> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<EventBus> busProvider;

  public MagazineCoverAdapterDelegate_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<EventBus> busProvider) {
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MagazineCoverAdapterDelegate> create(
      Provider<Picasso> picassoProvider, Provider<EventBus> busProvider) {
    return new MagazineCoverAdapterDelegate_MembersInjector(picassoProvider, busProvider);
  }

  @Override
  public void injectMembers(MagazineCoverAdapterDelegate instance) {
    // The two assignments are independent. Reordering them changes nothing, as long as both run
    // before the delegate uses its fields.
    injectPicasso(instance, picassoProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPicasso(MagazineCoverAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Overwrites any bus the instance already holds. Calling it again replaces the earlier value.
   */
  public static void injectBus(MagazineCoverAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}
