/*
 * Fills the four service fields of a MoveToNieuwsDialog from Dagger providers. The constructor, or
 * create, captures the providers, and injectMembers takes one value from each and passes it to the
 * matching static setter. Callers that already hold a value can also use a static setter directly
 * to assign just that field.
 */
package nl.elletec.rng.widget;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.TrackerService;

public final class MoveToNieuwsDialog_MembersInjector implements MembersInjector<MoveToNieuwsDialog> {
  private final Provider<TrackerService> trackerServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<Picasso> picassoProvider;

  public MoveToNieuwsDialog_MembersInjector(Provider<TrackerService> trackerServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<FollowService> followServiceProvider, Provider<Picasso> picassoProvider) {
    this.trackerServiceProvider = trackerServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.followServiceProvider = followServiceProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MoveToNieuwsDialog> create(
      Provider<TrackerService> trackerServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<FollowService> followServiceProvider, Provider<Picasso> picassoProvider) {
    return new MoveToNieuwsDialog_MembersInjector(trackerServiceProvider, configServiceProvider, followServiceProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MoveToNieuwsDialog instance) {
    // Each injection calls get() on its provider once, so how that provider is bound decides
    // whether the dialog gets a shared object or a fresh one.
    injectTrackerService(instance, trackerServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectFollowService(instance, followServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * These setters write the dialog's fields directly, so those fields must be visible from this
   * package and cannot be private.
   */
  public static void injectTrackerService(MoveToNieuwsDialog instance,
      TrackerService trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectConfigService(MoveToNieuwsDialog instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectFollowService(MoveToNieuwsDialog instance,
      FollowService followService) {
    instance.followService = followService;
  }

  public static void injectPicasso(MoveToNieuwsDialog instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
