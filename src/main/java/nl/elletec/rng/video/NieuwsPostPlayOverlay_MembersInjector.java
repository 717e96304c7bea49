/*
 * Dagger members injector that puts the Picasso instance from its provider into the imageLoader
 * field of a NieuwsPostPlayOverlay. injectMembers asks the provider once per call, while the
 * static inject_picasso assigns a given instance directly without any provider.
 */
package nl.elletec.rng.video;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NieuwsPostPlayOverlay_MembersInjector implements MembersInjector<NieuwsPostPlayOverlay> {
  private final Provider<Picasso> _picassoProvider;

  public NieuwsPostPlayOverlay_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<NieuwsPostPlayOverlay> create(Provider<Picasso> _picassoProvider) {
    return new NieuwsPostPlayOverlay_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(NieuwsPostPlayOverlay instance) {
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_picasso(NieuwsPostPlayOverlay instance, Picasso _picasso) {
    instance.imageLoader = _picasso;
  }
}
