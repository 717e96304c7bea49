package com.bitmovin.player.videoquality;

import android.os.Handler;

import com.bitmovin.android.exoplayer2.trackselection.t_2;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.util.ResolutionProvider;

/**
 * Builds a new VideoTrackSelection on each get(). Its constructor attaches and applies a
 * resolution override, so every call also installs a video selector on the CodecTrackSelector it
 * receives.
 */
public final class VideoTrackSelectionFactory implements eq.b_2<VideoTrackSelection> {
  private final pr.a_2<PlayerEventListener> contextProvider;
  private final pr.a_2<ResolutionProvider> qualityConfigProvider;
  private final pr.a_2<SourceRegistry> eventEmitterProvider;
  private final pr.a_2<ConfigService> trackRendererProvider;
  private final pr.a_2<PlayerEngine> eventDispatcherProvider;
  private final pr.a_2<CodecTrackSelector> cueParserProvider;
  private final pr.a_2<t_2.b_2> trackSelectionFactoryProvider;
  private final pr.a_2<Handler> handlerProvider;

  /**
   * The field names do not match the types they hold: qualityConfigProvider holds the
   * ResolutionProvider and cueParserProvider the CodecTrackSelector. Go by the types.
   */
  public VideoTrackSelectionFactory(pr.a_2<PlayerEventListener> provider, pr.a_2<ResolutionProvider> provider2, pr.a_2<SourceRegistry> provider3, pr.a_2<ConfigService> provider4, pr.a_2<PlayerEngine> provider5, pr.a_2<CodecTrackSelector> provider6, pr.a_2<t_2.b_2> provider7, pr.a_2<Handler> provider8) {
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
    // All eight values are fetched, left to right, before construction starts.
    return newInstance(this.contextProvider.get(), this.qualityConfigProvider.get(), this.eventEmitterProvider.get(), this.trackRendererProvider.get(), this.eventDispatcherProvider.get(), this.cueParserProvider.get(), this.trackSelectionFactoryProvider.get(), this.handlerProvider.get());
  }

  public static VideoTrackSelectionFactory create(pr.a_2<PlayerEventListener> provider, pr.a_2<ResolutionProvider> provider2, pr.a_2<SourceRegistry> provider3, pr.a_2<ConfigService> provider4, pr.a_2<PlayerEngine> provider5, pr.a_2<CodecTrackSelector> provider6, pr.a_2<t_2.b_2> provider7, pr.a_2<Handler> provider8) {
    return new VideoTrackSelectionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  /**
   * Uses the same argument order as the VideoTrackSelection constructor.
   */
  public static VideoTrackSelection newInstance(PlayerEventListener playerEventListener, ResolutionProvider resolutionProvider, SourceRegistry sourceRegistry, ConfigService configService, PlayerEngine playerEngine, CodecTrackSelector codecTrackSelector, t_2.b_2 factory, Handler handler) {
    return new VideoTrackSelection(playerEventListener, resolutionProvider, sourceRegistry, configService, playerEngine, codecTrackSelector, factory, handler);
  }
}
