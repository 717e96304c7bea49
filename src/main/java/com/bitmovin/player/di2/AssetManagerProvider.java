/*
 * Dagger factory that yields an AssetManager by passing a Context from its Provider to
 * AndroidModule.assetManager. The instance get() and the static create(AndroidModule, Context)
 * share one path, so code that already holds a Context can skip the provider.
 */
package com.bitmovin.player.di2;

import android.content.Context;
import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerProvider implements Factory<AssetManager> {
  private final AndroidModule androidModule;
  
  private final Provider<Context> contextProvider;
  
  public AssetManagerProvider(AndroidModule androidModule, Provider<Context> contextProvider) {
    this.androidModule = androidModule;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public AssetManager get() {
    // The Context is looked up again on every call, never stored.
    return create(this.androidModule, this.contextProvider.get());
  }
  
  public static AssetManagerProvider create(AndroidModule androidModule, Provider<Context> contextProvider) {
    return new AssetManagerProvider(androidModule, contextProvider);
  }
  
  public static AssetManager create(AndroidModule androidModule, Context context) {
    // checkNotNull throws NullPointerException if the module returns null, so get() never yields
    // null.
    return Preconditions.checkNotNull(androidModule.assetManager(context));
  }
}
