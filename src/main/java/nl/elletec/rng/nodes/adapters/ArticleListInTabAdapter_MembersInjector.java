/*
 * Fills ArticleListInTabAdapter's bus, Picasso and analytics tracker fields from three Dagger
 * providers. injectMembers takes one value from each provider and passes it to a static setter
 * that assigns the field directly. The setters can also be called on their own.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class ArticleListInTabAdapter_MembersInjector implements MembersInjector<ArticleListInTabAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public ArticleListInTabAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory that is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<ArticleListInTabAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new ArticleListInTabAdapter_MembersInjector(_busProvider, _picassoProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(ArticleListInTabAdapter instance) {
    // Assigns bus, then Picasso, then tracker; if a get throws, only the earlier fields are set.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  /**
   * Direct field assignment, which requires the adapter's field to be non-private and in this
   * package.
   */
  public static void inject_bus(ArticleListInTabAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(ArticleListInTabAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(ArticleListInTabAdapter instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}
