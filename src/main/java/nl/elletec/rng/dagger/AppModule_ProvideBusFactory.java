/*
 * Each get() asks the module's provideBus() for the bus and throws NullPointerException if it
 * returns null; the factory keeps only the module, so any reuse of one bus depends on the module.
 */
package nl.elletec.rng.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the EventBus binding through {@link AppModule#provideBus()}.
 */
public final class AppModule_ProvideBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBusFactory create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }
}
