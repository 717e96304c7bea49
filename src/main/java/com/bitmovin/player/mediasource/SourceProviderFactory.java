/*
 * Dagger factory producing a DefaultDataSourceFactoryProvider from an Android Context, the
 * ConfigService and the CustomBandwidthMeter. get() fetches all three from their providers on
 * every call and forwards them to newInstance, while create wraps providers into a new factory.
 */
package com.bitmovin.player.mediasource;

import android.content.Context;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.network2.CustomBandwidthMeter;

public final class SourceProviderFactory implements dagger.internal.Factory<DefaultDataSourceFactoryProvider> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ConfigService> eventEmitterProvider;
  /**
   * Despite its name, this field holds the CustomBandwidthMeter provider, the third constructor
   * argument.
   */
  private final javax.inject.Provider<CustomBandwidthMeter> playbackControllerProvider;

  public SourceProviderFactory(javax.inject.Provider<Context> provider, javax.inject.Provider<ConfigService> provider2, javax.inject.Provider<CustomBandwidthMeter> provider3) {
    contextProvider = provider;
    eventEmitterProvider = provider2;
    playbackControllerProvider = provider3;
  }

  @Override
  public DefaultDataSourceFactoryProvider get() {
    // No instance is cached, so each call constructs a new DefaultDataSourceFactoryProvider.
    return newInstance(contextProvider.get(), eventEmitterProvider.get(), playbackControllerProvider.get());
  }

  public static SourceProviderFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<ConfigService> provider2, javax.inject.Provider<CustomBandwidthMeter> provider3) {
    return new SourceProviderFactory(provider, provider2, provider3);
  }

  public static DefaultDataSourceFactoryProvider newInstance(Context context, ConfigService configService, CustomBandwidthMeter customBandwidthMeter) {
    return new DefaultDataSourceFactoryProvider(context, configService, customBandwidthMeter);
  }
}
