/*
 * Fills CheckableAuthorsAdapter's image loader field with a Picasso instance taken from a Dagger
 * provider each time injectMembers runs.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckableAuthorsAdapter_MembersInjector implements MembersInjector<CheckableAuthorsAdapter> {
  private final Provider<Picasso> _picassoProvider;

  public CheckableAuthorsAdapter_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<CheckableAuthorsAdapter> create(Provider<Picasso> _picassoProvider) {
    return new CheckableAuthorsAdapter_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(CheckableAuthorsAdapter instance) {
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * Despite its name, this setter writes the adapter's imageLoader field, which must not be
   * private.
   */
  public static void inject_picasso(CheckableAuthorsAdapter instance, Picasso _picasso) {
    instance.imageLoader = _picasso;
  }
}
