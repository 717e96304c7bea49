/*
 * Dagger factory that turns a Context into a Looper through AndroidModule.looper. get() fetches
 * the Context from its Provider each time and passes it on; as a Factory of Looper, it has the
 * Provider type that HandlerProvider accepts.
 */
package com.bitmovin.player.di2;

import android.content.Context;
import android.os.Looper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LooperProvider implements Factory<Looper> {
  private final AndroidModule androidModule;
  
  private final Provider<Context> contextProvider;
  
  public LooperProvider(AndroidModule androidModule, Provider<Context> contextProvider) {
    this.androidModule = androidModule;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Looper get() {
    // No Looper is stored; each call repeats the context lookup and the module call.
    return create(this.androidModule, this.contextProvider.get());
  }
  
  public static LooperProvider create(AndroidModule androidModule, Provider<Context> contextProvider) {
    return new LooperProvider(androidModule, contextProvider);
  }
  
  public static Looper create(AndroidModule androidModule, Context context) {
    // checkNotNull throws NullPointerException if no Looper comes back.
    return Preconditions.checkNotNull(androidModule.looper(context));
  }
}
