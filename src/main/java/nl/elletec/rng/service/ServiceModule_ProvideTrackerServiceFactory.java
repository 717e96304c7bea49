/*
 * Supplies TrackerService to Dagger by calling ServiceModule.provideTrackerService with a Context,
 * a FollowService, a ConfigService, a CampaignService and an AdFreeManager. The factory keeps the
 * module and five providers. get() forwards them to provideInstance, which resolves each provider
 * and calls proxyProvideTrackerService to run the module method and reject null. Since the factory
 * stores no service, each get() resolves all five providers and calls the module again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.adfree.AdFreeManager;

public final class ServiceModule_ProvideTrackerServiceFactory implements Factory<TrackerService> {

  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<CampaignService> campaignServiceProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  /**
   * The constructor only stores references; no provider is resolved until get() or provideInstance
   * runs.
   */
  public ServiceModule_ProvideTrackerServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<FollowService> followServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<CampaignService> campaignServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
    this.followServiceProvider = followServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.campaignServiceProvider = campaignServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  @Override
  public TrackerService get() {
    // This routes through the static method so the factory and direct static callers share one
    // path for resolving providers and checking the result.
    return provideInstance(module, contextProvider, followServiceProvider, configServiceProvider,
        campaignServiceProvider, adFreeManagerProvider);
  }

  public static TrackerService provideInstance(ServiceModule module, Provider<Context> contextProvider,
      Provider<FollowService> followServiceProvider, Provider<ConfigService> configServiceProvider,
      Provider<CampaignService> campaignServiceProvider, Provider<AdFreeManager> adFreeManagerProvider) {
    // Java evaluates these arguments left to right, so the dependencies are fetched in this order:
    // context, FollowService, ConfigService, CampaignService, AdFreeManager. If, for example, the
    // CampaignService provider throws, the AdFreeManager provider is never asked and the module
    // method does not run. Whether each value is shared or new depends on that provider's binding.
    return proxyProvideTrackerService(module, contextProvider.get(),
        followServiceProvider.get(), configServiceProvider.get(), campaignServiceProvider.get(),
        adFreeManagerProvider.get());
  }

  public static ServiceModule_ProvideTrackerServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<FollowService> followServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<CampaignService> campaignServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    // Creating the factory does not touch any of the five providers.
    return new ServiceModule_ProvideTrackerServiceFactory(module, contextProvider, followServiceProvider,
        configServiceProvider, campaignServiceProvider, adFreeManagerProvider);
  }

  public static TrackerService proxyProvideTrackerService(ServiceModule instance, Context context,
      FollowService followService, ConfigService configService, CampaignService campaignService,
      AdFreeManager adFreeManager) {
    // If provideTrackerService returns null, this throws NullPointerException with the message
    // below rather than passing null on.
    return Preconditions.checkNotNull(
        instance.provideTrackerService(context, followService, configService, campaignService, adFreeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
