/*
 * Builds a CodecTrackSelector around an ExoTrackSelection.Factory supplied by a Provider; create
 * wraps the provider and newInstance constructs the selector directly.
 */
package com.bitmovin.player.trackselection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackSelectorFactory implements Factory<CodecTrackSelector> {
  private final Provider<ExoTrackSelection.Factory> factoryProvider;

  public TrackSelectorFactory(Provider<ExoTrackSelection.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CodecTrackSelector get() {
    // Each call builds a new selector, which starts with no codec priorities, adjuster, selectors
    // or listener set.
    return newInstance(factoryProvider.get());
  }

  public static TrackSelectorFactory create(Provider<ExoTrackSelection.Factory> factoryProvider) {
    return new TrackSelectorFactory(factoryProvider);
  }

  public static CodecTrackSelector newInstance(ExoTrackSelection.Factory factory) {
    return new CodecTrackSelector(factory);
  }
}
