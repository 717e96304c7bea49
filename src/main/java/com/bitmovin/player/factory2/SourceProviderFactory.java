/*
 * Builds a SourceReporter from a Context and a SourceEventListener, each taken from its own
 * Provider when get() runs. create wraps the providers, and newInstance constructs the reporter
 * directly from plain objects.
 */
package com.bitmovin.player.factory2;

import android.content.Context;

import com.bitmovin.player.events.SourceEventListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceProviderFactory implements Factory<SourceReporter> {
  private final Provider<Context> contextProvider;
  private final Provider<SourceEventListener> sourceProvider;

  public SourceProviderFactory(Provider<Context> contextProvider,
      Provider<SourceEventListener> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SourceReporter get() {
    // The providers are asked again on each call, so every get() yields a new SourceReporter.
    return newInstance(contextProvider.get(), sourceProvider.get());
  }

  public static SourceProviderFactory create(Provider<Context> contextProvider,
      Provider<SourceEventListener> sourceProvider) {
    return new SourceProviderFactory(contextProvider, sourceProvider);
  }

  public static SourceReporter newInstance(Context context,
      SourceEventListener component) {
    return new SourceReporter(context,component);
  }
}
