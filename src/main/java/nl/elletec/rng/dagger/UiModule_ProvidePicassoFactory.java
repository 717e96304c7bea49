/*
 * Adapts UiModule's providePicasso to a Factory: each get() asks the stored provider for a Context
 * at that moment, calls the module method with it through the static proxy, and refuses a null
 * result.
 */
package nl.elletec.rng.dagger;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final UiModule module;

  private final Provider<Context> contextProvider;

  public UiModule_ProvidePicassoFactory(UiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, contextProvider);
  }

  public static Picasso provideInstance(UiModule module, Provider<Context> contextProvider) {
    // Reading the context here rather than in the constructor means the provider is only consulted
    // when a Picasso is asked for.
    return proxyProvidePicasso(module, contextProvider.get());
  }

  public static UiModule_ProvidePicassoFactory create(UiModule module, Provider<Context> contextProvider) {
    return new UiModule_ProvidePicassoFactory(module, contextProvider);
  }

  /** Proxies {@link UiModule#providePicasso(Context)}. */
  public static Picasso proxyProvidePicasso(UiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePicasso(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
