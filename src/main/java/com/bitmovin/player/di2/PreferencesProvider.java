package com.bitmovin.player.di2;

import android.content.Context;
import android.content.SharedPreferences;
import injection.Factory;
import injection.Preconditions;
import provider.Provider2;

/**
 * SharedPreferences come from androidModule.preferences, using a Context taken from its provider
 * on each get().
 */
public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final AndroidModule androidModule;
  
  private final Provider2<Context> contextProvider;
  
  public PreferencesProvider(AndroidModule androidModule, Provider2<Context> contextProvider) {
    this.androidModule = androidModule;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public SharedPreferences get() {
    return create(this.androidModule, this.contextProvider.get());
  }
  
  public static PreferencesProvider create(AndroidModule androidModule, Provider2<Context> contextProvider) {
    return new PreferencesProvider(androidModule, contextProvider);
  }
  
  /**
   * Static path for an explicit Context. The result passes through Preconditions.checkNotNull.
   */
  public static SharedPreferences create(AndroidModule androidModule, Context context) {
    return Preconditions.checkNotNull(androidModule.preferences(context));
  }
}
