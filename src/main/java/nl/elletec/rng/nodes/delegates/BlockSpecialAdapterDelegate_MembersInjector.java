/*
 * Supplies BlockSpecialAdapterDelegate with the event bus and Picasso. The injector pulls one
 * value from each stored provider and writes it through injectBus and injectPicasso. Unlike the
 * other injectors here, the target fields are named bus and picasso without a leading underscore.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BlockSpecialAdapterDelegate_MembersInjector implements MembersInjector<BlockSpecialAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  private final Provider<Picasso> picassoProvider;

  public BlockSpecialAdapterDelegate_MembersInjector(Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<BlockSpecialAdapterDelegate> create(
      Provider<EventBus> busProvider, Provider<Picasso> picassoProvider) {
    // Static factory with bus first and Picasso second, matching the constructor.
    return new BlockSpecialAdapterDelegate_MembersInjector(busProvider, picassoProvider);
  }

  @Override
  public void injectMembers(BlockSpecialAdapterDelegate instance) {
    // Both values are fetched at injection time, one provider call each.
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectBus(BlockSpecialAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(BlockSpecialAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
