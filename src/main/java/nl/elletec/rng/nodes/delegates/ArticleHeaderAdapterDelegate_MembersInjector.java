/*
 * Injects a Picasso instance and an EventBus into the package-visible fields of
 * ArticleHeaderAdapterDelegate, each taken from its provider on every injectMembers call.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleHeaderAdapterDelegate_MembersInjector implements MembersInjector<ArticleHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public ArticleHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  /**
   * create only wraps the given providers in a new injector; no provider is asked for a value
   * until injectMembers runs.
   */
  public static MembersInjector<ArticleHeaderAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new ArticleHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(ArticleHeaderAdapterDelegate instance) {
    instance._picasso = _picassoProvider.get();
    instance._bus = _busProvider.get();
  }

  /**
   * The static setters set one field each, so a subclass injector can fill these fields without
   * creating this injector.
   */
  public static void inject_picasso(ArticleHeaderAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }

  public static void inject_bus(ArticleHeaderAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}
