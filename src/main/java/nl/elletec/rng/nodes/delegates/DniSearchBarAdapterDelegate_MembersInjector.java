/*
 * Fills three @Inject fields of a DniSearchBarAdapterDelegate (the event bus, Picasso and
 * DniService) and serves as its Dagger MembersInjector. injectMembers asks each provider for a
 * value and hands it to the matching static setter, which writes the field directly. The setters
 * can also be called on their own.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.DniService;

import org.greenrobot.eventbus.EventBus;

public final class DniSearchBarAdapterDelegate_MembersInjector
    implements MembersInjector<DniSearchBarAdapterDelegate> {
  /**
   * The three providers are kept for the injector's lifetime and are queried again on every
   * injectMembers call.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<DniService> dniServiceProvider;

  public DniSearchBarAdapterDelegate_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<DniService> dniServiceProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.dniServiceProvider = dniServiceProvider;
  }

  public static MembersInjector<DniSearchBarAdapterDelegate> create(
      Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<DniService> dniServiceProvider) {
    return new DniSearchBarAdapterDelegate_MembersInjector(
        busProvider, picassoProvider, dniServiceProvider);
  }

  @Override
  public void injectMembers(DniSearchBarAdapterDelegate instance) {
    // Fields are set in the order bus, Picasso, then DniService. No setter reads another field, so
    // this order does not change the result.
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectDniService(instance, dniServiceProvider.get());
  }

  public static void injectBus(DniSearchBarAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(
      DniSearchBarAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectDniService(
      DniSearchBarAdapterDelegate instance, DniService dniService) {
    instance.dniService = dniService;
  }
}
