/*
 * Supplies the EventBus field of ArticleLinkToBundleAdapterDelegate from a provider, once per
 * injectMembers call.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleLinkToBundleAdapterDelegate_MembersInjector implements MembersInjector<ArticleLinkToBundleAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public ArticleLinkToBundleAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<ArticleLinkToBundleAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new ArticleLinkToBundleAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(ArticleLinkToBundleAdapterDelegate instance) {
    instance._bus = _busProvider.get();
  }

  /**
   * Sets the field from a bus the caller already holds, letting another injector fill it without
   * going through a provider.
   */
  public static void inject_bus(ArticleLinkToBundleAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}
