/*
 * Sets a PresenterAdapterDelegate's _picasso field from a Dagger provider. The provider is stored
 * at construction, and injectMembers passes one value per call to the static setter, which assigns
 * it.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterAdapterDelegate_MembersInjector implements MembersInjector<PresenterAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public PresenterAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<PresenterAdapterDelegate> create(Provider<Picasso> _picassoProvider) {
    return new PresenterAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(PresenterAdapterDelegate instance) {
    // The provider is called on every injection, not cached here.
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_picasso(PresenterAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
