/*
 * Injects a Picasso and an EventBus into the _picasso and _bus fields of a
 * VideoHeaderAdapterDelegate. The two providers are kept from the constructor or create(). Each
 * injectMembers call reads both, Picasso before bus, and assigns them through static setters that
 * write the fields directly.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoHeaderAdapterDelegate_MembersInjector implements MembersInjector<VideoHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public VideoHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<VideoHeaderAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new VideoHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(VideoHeaderAdapterDelegate instance) {
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
  }

  /**
   * A plain assignment with no null check; a second call replaces the earlier instance.
   */
  public static void inject_picasso(VideoHeaderAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(VideoHeaderAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
