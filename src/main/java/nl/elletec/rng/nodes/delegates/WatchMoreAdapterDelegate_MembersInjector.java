/*
 * Writes a Picasso from the stored provider into the picasso field of a WatchMoreAdapterDelegate
 * each time injectMembers runs; create() and the constructor only keep the provider.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchMoreAdapterDelegate_MembersInjector implements MembersInjector<WatchMoreAdapterDelegate> {
  private final Provider<Picasso> picassoProvider;

  public WatchMoreAdapterDelegate_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<WatchMoreAdapterDelegate> create(
      Provider<Picasso> picassoProvider) {
    return new WatchMoreAdapterDelegate_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(WatchMoreAdapterDelegate instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Can be called on its own to set the field to a given Picasso.
   */
  public static void injectPicasso(WatchMoreAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
