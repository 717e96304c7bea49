/*
 * Dagger factory that produces a PlaybackController2 by combining a CastPlayer and a
 * LatencyController. get() resolves both providers and passes them to
 * PlaybackControllerModule.Companion.create, then null-checks the result. Since the providers are
 * queried on each call and nothing is stored here, each get() may see new dependency instances.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.core.CastPlayer;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.time.LatencyController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SourceProvider implements Factory<PlaybackController2> {
  private final Provider<CastPlayer> castPlayerProvider;
  
  private final Provider<LatencyController> latencyControllerProvider;
  
  public SourceProvider(Provider<CastPlayer> castPlayerProvider, Provider<LatencyController> latencyControllerProvider) {
    this.castPlayerProvider = castPlayerProvider;
    this.latencyControllerProvider = latencyControllerProvider;
  }
  
  @Override
  public PlaybackController2 get() {
    // Java evaluates arguments left to right, so the CastPlayer is resolved before the
    // LatencyController.
    return create(this.castPlayerProvider.get(), this.latencyControllerProvider.get());
  }
  
  public static SourceProvider create(Provider<CastPlayer> castPlayerProvider, Provider<LatencyController> latencyControllerProvider) {
    return new SourceProvider(castPlayerProvider, latencyControllerProvider);
  }
  
  /**
   * Static form for callers that already hold both dependencies; get() ends up here too.
   */
  public static PlaybackController2 create(CastPlayer castPlayer, LatencyController latencyController) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(PlaybackControllerModule.Companion.create(castPlayer, latencyController));
  }
}
