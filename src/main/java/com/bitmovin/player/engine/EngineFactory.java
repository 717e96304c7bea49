package com.bitmovin.player.engine;

import android.content.Context;

import com.bitmovin.player.analytics.ForwardingReadingPeriodTracker;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.network2.CustomBandwidthMeter;
import com.bitmovin.player.state.ComponentStore;
import com.bitmovin.player.trackselection.CodecTrackSelector;

/**
 * Each get() resolves all seven providers and builds a new DefaultBitmovinExoPlayer; no player is
 * cached.
 */
public final class EngineFactory implements eq.b_2<DefaultBitmovinExoPlayer> {
  private final pr.a_2<Context> context;

  private final pr.a_2<ComponentStore> config;

  private final pr.a_2<CodecTrackSelector> eventDispatcher;

  private final pr.a_2<ConfigurableLoadControl> stateHolder;

  private final pr.a_2<ForwardingReadingPeriodTracker> drmManager;

  private final pr.a_2<CustomBandwidthMeter> loadControl;

  private final pr.a_2<ConfigService> mediaSourceFactory;

  /**
   * Only provider references are stored; nothing is fetched from them until get() is called.
   */
  public EngineFactory(pr.a_2<Context> context, pr.a_2<ComponentStore> config,
      pr.a_2<CodecTrackSelector> eventDispatcher,
      pr.a_2<ConfigurableLoadControl> stateHolder,
      pr.a_2<ForwardingReadingPeriodTracker> drmManager,
      pr.a_2<CustomBandwidthMeter> loadControl, pr.a_2<ConfigService> mediaSourceFactory) {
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
    // Arguments pass in the DefaultBitmovinExoPlayer constructor's order, so adding a dependency
    // means changing both create overloads and this call.
    return create(context.get(), config.get(), eventDispatcher.get(), stateHolder.get(), drmManager.get(), loadControl.get(), mediaSourceFactory.get());
  }

  public static EngineFactory create(pr.a_2<Context> context,
      pr.a_2<ComponentStore> config, pr.a_2<CodecTrackSelector> eventDispatcher,
      pr.a_2<ConfigurableLoadControl> stateHolder,
      pr.a_2<ForwardingReadingPeriodTracker> drmManager,
      pr.a_2<CustomBandwidthMeter> loadControl, pr.a_2<ConfigService> mediaSourceFactory) {
    return new EngineFactory(context, config, eventDispatcher, stateHolder, drmManager, loadControl, mediaSourceFactory);
  }

  /**
   * Builds directly from values that are already resolved, bypassing the providers.
   */
  public static DefaultBitmovinExoPlayer create(Context context,
      ComponentStore config, CodecTrackSelector eventDispatcher,
      ConfigurableLoadControl stateHolder, ForwardingReadingPeriodTracker drmManager,
      CustomBandwidthMeter loadControl, ConfigService mediaSourceFactory) {
    return new DefaultBitmovinExoPlayer(context, config, eventDispatcher, stateHolder, drmManager, loadControl, mediaSourceFactory);
  }
}
