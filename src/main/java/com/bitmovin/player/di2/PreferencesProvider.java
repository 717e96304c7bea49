/*
 * Dagger factory that yields SharedPreferences by passing a Context from its Provider to
 * AndroidModule.preferences. get() and the static create(AndroidModule, Context) share one path,
 * so code holding a Context can call the static form directly.
 */
package com.bitmovin.player.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final AndroidModule androidModule;
  
  private final Provider<Context> contextProvider;
  
  public PreferencesProvider(AndroidModule androidModule, Provider<Context> contextProvider) {
    this.androidModule = androidModule;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public SharedPreferences get() {
    // The Context is fetched afresh from the provider on every call.
    return create(this.androidModule, this.contextProvider.get());
  }
  
  public static PreferencesProvider create(AndroidModule androidModule, Provider<Context> contextProvider) {
    return new PreferencesProvider(androidModule, contextProvider);
  }
  
  public static SharedPreferences create(AndroidModule androidModule, Context context) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(androidModule.preferences(context));
  }
}
