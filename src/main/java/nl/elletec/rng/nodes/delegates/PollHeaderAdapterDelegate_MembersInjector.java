/*
 * Sets a PollHeaderAdapterDelegate's _picasso field from a Dagger provider. The provider is stored
 * at construction and read once per injectMembers call, and the value is assigned through the
 * static setter.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollHeaderAdapterDelegate_MembersInjector implements MembersInjector<PollHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public PollHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<PollHeaderAdapterDelegate> create(
      Provider<Picasso> _picassoProvider) {
    return new PollHeaderAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(PollHeaderAdapterDelegate instance) {
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * The public static form lets the field be set with any Picasso value, without a provider.
   */
  public static void inject_picasso(PollHeaderAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
