/*
 * Fills the picasso and bus fields of a MagazineArticleHeaderAdapterDelegate from two Dagger
 * providers. The constructor or create stores the providers. injectMembers then takes one value
 * from each provider and passes it to the static setters. Those setters assign the fields
 * directly, so the fields cannot be private to the delegate.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MagazineArticleHeaderAdapterDelegate_MembersInjector implements MembersInjector<MagazineArticleHeaderAdapterDelegate> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<EventBus> busProvider;

  public MagazineArticleHeaderAdapterDelegate_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<EventBus> busProvider) {
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MagazineArticleHeaderAdapterDelegate> create(
      Provider<Picasso> picassoProvider, Provider<EventBus> busProvider) {
    return new MagazineArticleHeaderAdapterDelegate_MembersInjector(picassoProvider, busProvider);
  }

  @Override
  public void injectMembers(MagazineArticleHeaderAdapterDelegate instance) {
    // Picasso is set before the bus. Each call draws a value from its provider at that moment, so
    // a second injection of the same instance may get different objects unless the bindings are
    // scoped.
    injectPicasso(instance, picassoProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Public and static, so the field can be set without building an injector. It assigns only this
   * one field and leaves the bus untouched.
   */
  public static void injectPicasso(MagazineArticleHeaderAdapterDelegate instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBus(MagazineArticleHeaderAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}
