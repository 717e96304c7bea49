/*
 * Writes a Picasso instance into the _picasso field of an EventFollowButtonAdapterDelegate and
 * serves as the MembersInjector Dagger uses for that type.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFollowButtonAdapterDelegate_MembersInjector implements
	MembersInjector<EventFollowButtonAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  public EventFollowButtonAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider) {
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<EventFollowButtonAdapterDelegate> create(Provider<Picasso> _picassoProvider) {
    return new EventFollowButtonAdapterDelegate_MembersInjector(_picassoProvider);
  }

  @Override
  public void injectMembers(EventFollowButtonAdapterDelegate instance) {
    // A fresh get() runs per injection. inject_picasso is public and static, so a component can
    // set the field with a Picasso it already holds.
    inject_picasso(instance, _picassoProvider.get());
  }
  
  public static void inject_picasso(EventFollowButtonAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }
}
