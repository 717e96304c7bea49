/*
 * Builds a TrackSelectionOverrider from a ComponentStore and a SourceRegistry, each taken from its
 * own Provider. create wraps the two providers in a factory, get() draws from both and delegates
 * to newInstance, and newInstance constructs the overrider directly.
 */
package com.bitmovin.player.trackselection;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.state.ComponentStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceTrackFactory implements Factory<TrackSelectionOverrider> {
  private final Provider<ComponentStore> playerProvider;
  private final Provider<SourceRegistry> dependencyProvider;

  public SourceTrackFactory(Provider<ComponentStore> playerProvider,
      Provider<SourceRegistry> dependencyProvider) {
    this.playerProvider = playerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TrackSelectionOverrider get() {
    // Both providers are queried on every call, so each get() returns a new
    // TrackSelectionOverrider.
    return newInstance(playerProvider.get(), dependencyProvider.get());
  }

  public static SourceTrackFactory create(Provider<ComponentStore> playerProvider,
      Provider<SourceRegistry> dependencyProvider) {
    return new SourceTrackFactory(playerProvider, dependencyProvider);
  }

  public static TrackSelectionOverrider newInstance(ComponentStore player,
      SourceRegistry dependency) {
    return new TrackSelectionOverrider(player , dependency);
  }
}
