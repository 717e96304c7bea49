package com.bitmovin.player.di2;

import android.content.Context;
import android.content.res.AssetManager;
import injection.Factory;
import injection.Preconditions;
import provider.Provider2;

/**
 * The Context is fetched from its provider on each get(), then handed to
 * androidModule.assetManager.
 */
public final class AssetManagerProvider implements Factory<AssetManager> {
  private final AndroidModule androidModule;
  
  private final Provider2<Context> contextProvider;
  
  public AssetManagerProvider(AndroidModule androidModule, Provider2<Context> contextProvider) {
    this.androidModule = androidModule;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public AssetManager get() {
    return create(this.androidModule, this.contextProvider.get());
  }
  
  public static AssetManagerProvider create(AndroidModule androidModule, Provider2<Context> contextProvider) {
    return new AssetManagerProvider(androidModule, contextProvider);
  }
  
  /**
   * Static path for callers already holding a Context. The result goes through
   * Preconditions.checkNotNull.
   */
  public static AssetManager create(AndroidModule androidModule, Context context) {
    return Preconditions.checkNotNull(androidModule.assetManager(context));
  }
}
