/*
 * A Dagger Factory that supplies CustomAdaptiveTrackSelection.Factory objects, exposed as one
 * lazily created instance held by InstanceHolder.
 */
package com.bitmovin.player.trackselection;

import dagger.internal.Factory;

public final class AdaptiveTrackSelectionFactoryProvider implements Factory<CustomAdaptiveTrackSelection.Factory> {

  private static final class InstanceHolder {
    private static final AdaptiveTrackSelectionFactoryProvider INSTANCE = new AdaptiveTrackSelectionFactoryProvider();
  }

  public static AdaptiveTrackSelectionFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomAdaptiveTrackSelection.Factory create() {
    return new CustomAdaptiveTrackSelection.Factory();
  }

  @Override
  public CustomAdaptiveTrackSelection.Factory get() {
    // The provider itself is shared, but each get() returns a new track selection factory.
    return create();
  }
}
