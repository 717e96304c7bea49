/*
 * Dagger factory that builds a VideoTrackSelection from eight dependencies: the player event
 * listener, a ResolutionProvider, the source registry, a ConfigService, the PlayerEngine, a
 * CodecTrackSelector, a t_2.b_2 value and an Android Handler. create and the constructor only keep
 * the providers. get() resolves all eight in parameter order and forwards them to newInstance. The
 * VideoTrackSelection constructor attaches to the track selector and applies the current
 * resolution, so each get() returns a new selection that is already attached and has queried the
 * ResolutionProvider.
 */
package com.bitmovin.player.videoquality;

import android.os.Handler;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.util.ResolutionProvider;

public final class VideoTrackSelectionFactory implements dagger.internal.Factory<VideoTrackSelection> {
  /**
   * Fields match constructor arguments by position, not by name. qualityConfigProvider supplies
   * the ResolutionProvider, trackRendererProvider the ConfigService, eventDispatcherProvider the
   * PlayerEngine, cueParserProvider the CodecTrackSelector and trackSelectionFactoryProvider the
   * t_2.b_2 value.
   */
  private final javax.inject.Provider<PlayerEventListener> contextProvider;
  private final javax.inject.Provider<ResolutionProvider> qualityConfigProvider;
  private final javax.inject.Provider<SourceRegistry> eventEmitterProvider;
  private final javax.inject.Provider<ConfigService> trackRendererProvider;
  private final javax.inject.Provider<PlayerEngine> eventDispatcherProvider;
  private final javax.inject.Provider<CodecTrackSelector> cueParserProvider;
  private final javax.inject.Provider<t_2.b_2> trackSelectionFactoryProvider;
  private final javax.inject.Provider<Handler> handlerProvider;

  public VideoTrackSelectionFactory(javax.inject.Provider<PlayerEventListener> provider, javax.inject.Provider<ResolutionProvider> provider2, javax.inject.Provider<SourceRegistry> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<CodecTrackSelector> provider6, javax.inject.Provider<t_2.b_2> provider7, javax.inject.Provider<Handler> provider8) {
    this.contextProvider = provider;
    this.qualityConfigProvider = provider2;
    this.eventEmitterProvider = provider3;
    this.trackRendererProvider = provider4;
    this.eventDispatcherProvider = provider5;
    this.cueParserProvider = provider6;
    this.trackSelectionFactoryProvider = provider7;
    this.handlerProvider = provider8;
  }

  @Override
  public VideoTrackSelection get() {
    // All eight types differ, so the compiler rejects any mismatch between these lookups and
    // newInstance's parameters.
    return newInstance(this.contextProvider.get(), this.qualityConfigProvider.get(), this.eventEmitterProvider.get(), this.trackRendererProvider.get(), this.eventDispatcherProvider.get(), this.cueParserProvider.get(), this.trackSelectionFactoryProvider.get(), this.handlerProvider.get());
  }

  public static VideoTrackSelectionFactory create(javax.inject.Provider<PlayerEventListener> provider, javax.inject.Provider<ResolutionProvider> provider2, javax.inject.Provider<SourceRegistry> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<CodecTrackSelector> provider6, javax.inject.Provider<t_2.b_2> provider7, javax.inject.Provider<Handler> provider8) {
    return new VideoTrackSelectionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  public static VideoTrackSelection newInstance(PlayerEventListener playerEventListener, ResolutionProvider resolutionProvider, SourceRegistry sourceRegistry, ConfigService configService, PlayerEngine playerEngine, CodecTrackSelector codecTrackSelector, t_2.b_2 factory, Handler handler) {
    return new VideoTrackSelection(playerEventListener, resolutionProvider, sourceRegistry, configService, playerEngine, codecTrackSelector, factory, handler);
  }
}
