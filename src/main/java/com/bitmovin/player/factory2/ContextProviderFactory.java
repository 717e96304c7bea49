/*
 * Builds a PlayerErrorReporter from a Context and a PlayerEventListener, each taken from its own
 * Provider when get() runs. create wraps the two providers in a factory, and newInstance does the
 * construction for callers that already hold plain objects.
 */
package com.bitmovin.player.factory2;

import android.content.Context;

import com.bitmovin.player.events.PlayerEventListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<PlayerErrorReporter> {
  private final Provider<Context> contextProvider;
  private final Provider<PlayerEventListener> componentProvider;

  public ContextProviderFactory(Provider<Context> contextProvider,
      Provider<PlayerEventListener> componentProvider) {
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public PlayerErrorReporter get() {
    // Both providers are queried again on every call, so each get() builds a new reporter, and any
    // scoping is left to the providers.
    return newInstance(contextProvider.get(), componentProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider,
      Provider<PlayerEventListener> componentProvider) {
    return new ContextProviderFactory(contextProvider, componentProvider);
  }

  public static PlayerErrorReporter newInstance(Context context,
      PlayerEventListener component) {
    return new PlayerErrorReporter(context,component);
  }
}
