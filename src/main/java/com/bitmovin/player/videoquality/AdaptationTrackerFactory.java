/*
 * Dagger factory for AvailableVideoQualityProcessor, which is built from a ScopeProvider, a
 * ConfigStateHolder and a SourceEventListener. The providers are captured at construction or
 * through create and are resolved only when get() runs. get() forwards the values in that order to
 * newInstance, which calls the constructor, so each get() creates a separate processor.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class AdaptationTrackerFactory implements dagger.internal.Factory<AvailableVideoQualityProcessor> {
  /**
   * mediaProvider yields the ScopeProvider, eventProvider the ConfigStateHolder and
   * registryProvider the SourceEventListener, assigned by constructor position.
   */
  private final javax.inject.Provider<ScopeProvider> mediaProvider;
  private final javax.inject.Provider<ConfigStateHolder> eventProvider;
  private final javax.inject.Provider<SourceEventListener> registryProvider;

  public AdaptationTrackerFactory(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<ConfigStateHolder> provider2, javax.inject.Provider<SourceEventListener> provider3) {
    this.mediaProvider = provider;
    this.eventProvider = provider2;
    this.registryProvider = provider3;
  }

  @Override
  public AvailableVideoQualityProcessor get() {
    return newInstance(this.mediaProvider.get(), this.eventProvider.get(), this.registryProvider.get());
  }

  public static AdaptationTrackerFactory create(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<ConfigStateHolder> provider2, javax.inject.Provider<SourceEventListener> provider3) {
    return new AdaptationTrackerFactory(provider, provider2, provider3);
  }

  public static AvailableVideoQualityProcessor newInstance(ScopeProvider scopeProvider, ConfigStateHolder configStateHolder, SourceEventListener sourceEventListener) {
    return new AvailableVideoQualityProcessor(scopeProvider, configStateHolder, sourceEventListener);
  }
}
