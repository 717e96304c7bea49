/*
 * Sets the three injected fields of VideoAdapterDelegate: an EventBus into _bus, a
 * SubscriptionManager into _followService and a Picasso into _picasso. injectMembers reads the
 * providers stored by the constructor or create(). It passes each value to its static setter in
 * order: bus, subscription manager, then Picasso. VideoAdapterDelegate's constructor asks the
 * application component to inject it, before any view holder is built.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class VideoAdapterDelegate_MembersInjector implements MembersInjector<VideoAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public VideoAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<SubscriptionManager> _followServiceProvider, Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<VideoAdapterDelegate> create(Provider<EventBus> _busProvider,
      Provider<SubscriptionManager> _followServiceProvider, Provider<Picasso> _picassoProvider) {
    return new VideoAdapterDelegate_MembersInjector(_busProvider, _followServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(VideoAdapterDelegate instance) {
    // All three fields must be set before the delegate's onCreateViewHolder hands _bus and
    // _followService to a new holder.
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(VideoAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(VideoAdapterDelegate instance,
      SubscriptionManager _followService) {
    instance._followService = _followService;
  }

  public static void inject_picasso(VideoAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
