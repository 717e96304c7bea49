/*
 * Fills the Picasso field of ArticleTagsAdapterDelegate from its provider each time injectMembers
 * runs.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleTagsAdapterDelegate_MembersInjector implements MembersInjector<ArticleTagsAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public ArticleTagsAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<ArticleTagsAdapterDelegate> create(
      Provider<Picasso> _picassoProvider) {
    return new ArticleTagsAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(ArticleTagsAdapterDelegate instance) {
    instance._picasso = _picassoProvider.get();
  }

  /**
   * Sets the field from a given instance instead of the provider, so another injector can fill it
   * directly.
   */
  public static void inject_picasso(ArticleTagsAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }
}
