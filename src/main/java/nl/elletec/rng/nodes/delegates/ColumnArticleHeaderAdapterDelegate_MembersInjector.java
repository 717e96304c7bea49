/*
 * Gives a ColumnArticleHeaderAdapterDelegate its image loader and event bus. The providers are
 * kept from construction and asked again on every injectMembers call. Public static setters assign
 * each field directly, so either field can be set without going through injectMembers.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ColumnArticleHeaderAdapterDelegate_MembersInjector implements MembersInjector<ColumnArticleHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public ColumnArticleHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<ColumnArticleHeaderAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new ColumnArticleHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(ColumnArticleHeaderAdapterDelegate instance) {
    // Values are fetched right before each assignment, in the order picasso then bus, and nothing
    // is cached between calls.
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }

  /**
   * Stores the given instance in _picasso with no check, so a null argument leaves the field null.
   */
  public static void inject_picasso(ColumnArticleHeaderAdapterDelegate instance,
      Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(ColumnArticleHeaderAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
