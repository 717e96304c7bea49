/*
 * Dagger factory that builds a Handler from a Looper: get() pulls a Looper from its Provider, then
 * hands it to AndroidModule.handler. The Looper is fetched anew on every get(), so nothing is
 * cached in this class. Its Provider<Looper> input matches the type LooperProvider produces.
 */
package com.bitmovin.player.di2;

import android.os.Handler;
import android.os.Looper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerProvider implements Factory<Handler> {
  private final AndroidModule androidModule;
  
  private final Provider<Looper> looperProvider;
  
  public HandlerProvider(AndroidModule androidModule, Provider<Looper> looperProvider) {
    this.androidModule = androidModule;
    this.looperProvider = looperProvider;
  }
  
  @Override
  public Handler get() {
    return create(this.androidModule, this.looperProvider.get());
  }
  
  public static HandlerProvider create(AndroidModule androidModule, Provider<Looper> looperProvider) {
    return new HandlerProvider(androidModule, looperProvider);
  }
  
  public static Handler create(AndroidModule androidModule, Looper looper) {
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive a null Handler.
    return Preconditions.checkNotNull(androidModule.handler(looper));
  }
}
