/*
 * Creates ConsentService from a Context, a TrackerService and an EventBus by resolving each
 * provider and calling ServiceModule.provideConsentService, then checking the result for null.
 * Resolving the TrackerService provider can pull in the config, follow, campaign and ad-free
 * bindings it needs, as provideTrackerService shows.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ServiceModule_ProvideConsentServiceFactory implements Factory<ConsentService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  /**
   * Supplies the EventBus passed on as the third argument; ServiceModule does not bind EventBus,
   * so it comes from elsewhere in the component.
   */
  private final Provider<EventBus> busProvider;

  public ServiceModule_ProvideConsentServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<TrackerService> trackerServiceProvider, Provider<EventBus> busProvider) {  
      this.module = module;
      this.contextProvider = contextProvider;
      this.trackerServiceProvider = trackerServiceProvider;
      this.busProvider = busProvider;
  }

  @Override 
  public ConsentService get() {  
    // No caching here: every get builds a new ConsentService unless the component keeps the first
    // one.
    return provideInstance(module, contextProvider, trackerServiceProvider, busProvider);
  }

  public static ConsentService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<TrackerService> trackerServiceProvider, Provider<EventBus> busProvider) {  
    return proxyProvideConsentService(module, contextProvider.get(), trackerServiceProvider.get(), busProvider.get());
  }

  public static ServiceModule_ProvideConsentServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<TrackerService> trackerServiceProvider, Provider<EventBus> busProvider) {  
      return new ServiceModule_ProvideConsentServiceFactory(module, contextProvider, trackerServiceProvider, busProvider);
  }

  public static ConsentService proxyProvideConsentService(ServiceModule instance, Context context, TrackerService trackerService, EventBus eventBus) {  
    // Fails with a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(
            instance.provideConsentService(context, trackerService, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
