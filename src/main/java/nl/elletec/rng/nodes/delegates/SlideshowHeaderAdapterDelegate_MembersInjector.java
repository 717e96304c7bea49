/*
 * Dagger members injector for SlideshowHeaderAdapterDelegate that sets its EventBus and Picasso
 * fields from two providers. injectMembers reads each provider once per instance, the bus first.
 * The two static helpers set either field alone.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SlideshowHeaderAdapterDelegate_MembersInjector implements MembersInjector<SlideshowHeaderAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public SlideshowHeaderAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<SlideshowHeaderAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider) {
    // Static factory taking providers in the same bus-then-Picasso order as the constructor.
    return new SlideshowHeaderAdapterDelegate_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(SlideshowHeaderAdapterDelegate instance) {
    instance._bus = _busProvider.get();
    instance._picasso = _picassoProvider.get();
  }

  /**
   * Writes only the bus field; the Picasso field keeps whatever it held.
   */
  public static void inject_bus(SlideshowHeaderAdapterDelegate instance,
      EventBus bus) {
    instance._bus = bus;
  }

  public static void inject_picasso(SlideshowHeaderAdapterDelegate instance,
      Picasso picasso) {
    instance._picasso = picasso;
  }
}
