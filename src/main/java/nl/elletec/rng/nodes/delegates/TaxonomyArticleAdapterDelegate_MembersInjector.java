/*
 * Sets the _picasso field of a TaxonomyArticleAdapterDelegate from a Picasso provider kept since
 * the constructor or create(). injectMembers reads the provider and passes the value to
 * inject_picasso, which can also be called directly.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxonomyArticleAdapterDelegate_MembersInjector implements MembersInjector<TaxonomyArticleAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public TaxonomyArticleAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<TaxonomyArticleAdapterDelegate> create(
      Provider<Picasso> _picassoProvider) {
    return new TaxonomyArticleAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(TaxonomyArticleAdapterDelegate instance) {
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * Writes the field without checks, so a second call replaces the earlier instance.
   */
  public static void inject_picasso(TaxonomyArticleAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
