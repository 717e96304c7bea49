/*
 * Fills the picasso field of a ReusableBlockParagraphAdapterDelegate from a Provider. create or
 * the constructor keeps the provider, and each injectMembers call asks it for a Picasso and hands
 * that to the static injectPicasso setter.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReusableBlockParagraphAdapterDelegate_MembersInjector
    implements MembersInjector<ReusableBlockParagraphAdapterDelegate> {
  private final Provider<Picasso> picassoProvider;

  public ReusableBlockParagraphAdapterDelegate_MembersInjector(
      Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ReusableBlockParagraphAdapterDelegate> create(
      Provider<Picasso> picassoProvider) {
    return new ReusableBlockParagraphAdapterDelegate_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ReusableBlockParagraphAdapterDelegate instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a Picasso can set the field directly without
   * going through the provider.
   */
  public static void injectPicasso(ReusableBlockParagraphAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
