package nl.elletec.rng.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Gson binding through {@link ServiceModule#provideGson()}.
 */
public final class ServiceModule_ProvideGsonFactory implements Factory<Gson> {
  private final ServiceModule module;

  public ServiceModule_ProvideGsonFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideGsonFactory create(ServiceModule module) {
    return new ServiceModule_ProvideGsonFactory(module);
  }
}
