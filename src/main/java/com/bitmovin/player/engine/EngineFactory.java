/*
 * Builds a DefaultBitmovinExoPlayer from seven dependencies for a dependency-injection graph. Each
 * Provider field holds one dependency unresolved. get() resolves all seven in constructor order
 * and passes them to the static create overload, which calls the DefaultBitmovinExoPlayer
 * constructor. The other static create only wraps the providers in a new factory, so callers can
 * build either a factory or a player directly.
 */
package com.bitmovin.player.engine;

import android.content.Context;

import com.bitmovin.player.analytics.ForwardingReadingPeriodTracker;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.network2.CustomBandwidthMeter;
import com.bitmovin.player.state.ComponentStore;
import com.bitmovin.player.trackselection.CodecTrackSelector;

public final class EngineFactory implements dagger.internal.Factory<DefaultBitmovinExoPlayer> {
  /**
   * No provider is read at construction; values are fetched only inside get(), so each get() call
   * takes a fresh resolution from every provider.
   */
  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<ComponentStore> config;

  private final javax.inject.Provider<CodecTrackSelector> eventDispatcher;

  private final javax.inject.Provider<ConfigurableLoadControl> stateHolder;

  private final javax.inject.Provider<ForwardingReadingPeriodTracker> drmManager;

  private final javax.inject.Provider<CustomBandwidthMeter> loadControl;

  private final javax.inject.Provider<ConfigService> mediaSourceFactory;

  public EngineFactory(javax.inject.Provider<Context> context, javax.inject.Provider<ComponentStore> config,
      javax.inject.Provider<CodecTrackSelector> eventDispatcher,
      javax.inject.Provider<ConfigurableLoadControl> stateHolder,
      javax.inject.Provider<ForwardingReadingPeriodTracker> drmManager,
      javax.inject.Provider<CustomBandwidthMeter> loadControl, javax.inject.Provider<ConfigService> mediaSourceFactory) {
    this.context = context;
    this.config = config;
    this.eventDispatcher = eventDispatcher;
    this.stateHolder = stateHolder;
    this.drmManager = drmManager;
    this.loadControl = loadControl;
    this.mediaSourceFactory = mediaSourceFactory;
  }

  @Override
  public DefaultBitmovinExoPlayer get() {
    // Arguments are matched by position and type, not by field name: the field named config
    // carries the ComponentStore, eventDispatcher the CodecTrackSelector, stateHolder the
    // ConfigurableLoadControl, drmManager the ForwardingReadingPeriodTracker, loadControl the
    // CustomBandwidthMeter and mediaSourceFactory the ConfigService.
    return create(context.get(), config.get(), eventDispatcher.get(), stateHolder.get(), drmManager.get(), loadControl.get(), mediaSourceFactory.get());
  }

  public static EngineFactory create(javax.inject.Provider<Context> context,
      javax.inject.Provider<ComponentStore> config, javax.inject.Provider<CodecTrackSelector> eventDispatcher,
      javax.inject.Provider<ConfigurableLoadControl> stateHolder,
      javax.inject.Provider<ForwardingReadingPeriodTracker> drmManager,
      javax.inject.Provider<CustomBandwidthMeter> loadControl, javax.inject.Provider<ConfigService> mediaSourceFactory) {
    return new EngineFactory(context, config, eventDispatcher, stateHolder, drmManager, loadControl, mediaSourceFactory);
  }

  /**
   * Does no caching, so every call constructs a separate player, whether it comes from get() or
   * from a direct caller.
   */
  public static DefaultBitmovinExoPlayer create(Context context,
      ComponentStore config, CodecTrackSelector eventDispatcher,
      ConfigurableLoadControl stateHolder, ForwardingReadingPeriodTracker drmManager,
      CustomBandwidthMeter loadControl, ConfigService mediaSourceFactory) {
    return new DefaultBitmovinExoPlayer(context, config, eventDispatcher, stateHolder, drmManager, loadControl, mediaSourceFactory);
  }
}
