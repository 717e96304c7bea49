/*
 * Sets the bus and Picasso fields of a SlidesPagerAdapter by fetching a value from each of two
 * Dagger providers on every injectMembers call and assigning it to the protected field through a
 * static setter in the adapter's package.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SlidesPagerAdapter_MembersInjector implements MembersInjector<SlidesPagerAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public SlidesPagerAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<SlidesPagerAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    return new SlidesPagerAdapter_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(SlidesPagerAdapter instance) {
    // Bus first, then Picasso; the two setters are independent assignments.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(SlidesPagerAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(SlidesPagerAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
