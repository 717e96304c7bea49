/*
 * Writes a Picasso instance into the _picasso field of an EventSignupButtonAdapterDelegate and
 * serves as the Dagger MembersInjector for that type.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSignupButtonAdapterDelegate_MembersInjector implements
	MembersInjector<EventSignupButtonAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public EventSignupButtonAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<EventSignupButtonAdapterDelegate> create(Provider<Picasso> _picassoProvider) {
    return new EventSignupButtonAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(EventSignupButtonAdapterDelegate instance) {
    // The provider is asked once per injected instance. inject_picasso can also be called directly
    // with a Picasso the caller already holds, bypassing the provider.
    inject_picasso(instance, _picassoProvider.get());
  }
  
  public static void inject_picasso(EventSignupButtonAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }
}
