/*
 * Sets a ReadMoreAdapterDelegate's _picasso field from a Dagger provider. The provider is stored
 * at construction, and each injectMembers call draws one Picasso and assigns it through the static
 * setter.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadMoreAdapterDelegate_MembersInjector implements MembersInjector<ReadMoreAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public ReadMoreAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<ReadMoreAdapterDelegate> create(Provider<Picasso> _picassoProvider) {
    return new ReadMoreAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(ReadMoreAdapterDelegate instance) {
    // Only this one field is filled, so any other field of the delegate has to be set elsewhere.
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_picasso(ReadMoreAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
