package com.bitmovin.player.mediasource;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.quality.DownloadQualityTracker;
import com.bitmovin.player.source.SourceEventListener;

/**
 * Wires nine providers into a DefaultMediaSourceProvider; get() resolves all of them on each call
 * and returns a new instance, with no caching.
 */
public final class PlayerCoreFactory implements eq.b_2<DefaultMediaSourceProvider> {
  private final pr.a_2<String> sessionIdProvider;
  private final pr.a_2<PlayerConfig> configProvider;
  private final pr.a_2<Handler> handlerProvider;
  private final pr.a_2<SourceRegistry> playerStoreProvider;
  private final pr.a_2<SourceEventListener> trackRepositoryProvider;
  private final pr.a_2<MediaSourceFactoryProvider> sourceFactoryProvider;
  private final pr.a_2<MediaSourceFactories> mediaSourceFactoriesProvider;
  private final pr.a_2<SubtitleTrackMapper> subtitleMapperProvider;
  private final pr.a_2<DownloadQualityTracker> metadataProviderProvider;

  public PlayerCoreFactory(pr.a_2<String> provider, pr.a_2<PlayerConfig> provider2, pr.a_2<Handler> provider3, pr.a_2<SourceRegistry> provider4, pr.a_2<SourceEventListener> provider5, pr.a_2<MediaSourceFactoryProvider> provider6, pr.a_2<MediaSourceFactories> provider7, pr.a_2<SubtitleTrackMapper> provider8, pr.a_2<DownloadQualityTracker> provider9) {
    sessionIdProvider = provider;
    configProvider = provider2;
    handlerProvider = provider3;
    playerStoreProvider = provider4;
    trackRepositoryProvider = provider5;
    sourceFactoryProvider = provider6;
    mediaSourceFactoriesProvider = provider7;
    subtitleMapperProvider = provider8;
    metadataProviderProvider = provider9;
  }

  @Override
  public DefaultMediaSourceProvider get() {
    // Java evaluates these left to right, so an exception from one provider stops the build before
    // later providers are asked.
    return newInstance(sessionIdProvider.get(), configProvider.get(), handlerProvider.get(), playerStoreProvider.get(), trackRepositoryProvider.get(), sourceFactoryProvider.get(), mediaSourceFactoriesProvider.get(), subtitleMapperProvider.get(), metadataProviderProvider.get());
  }

  public static PlayerCoreFactory create(pr.a_2<String> provider, pr.a_2<PlayerConfig> provider2, pr.a_2<Handler> provider3, pr.a_2<SourceRegistry> provider4, pr.a_2<SourceEventListener> provider5, pr.a_2<MediaSourceFactoryProvider> provider6, pr.a_2<MediaSourceFactories> provider7, pr.a_2<SubtitleTrackMapper> provider8, pr.a_2<DownloadQualityTracker> provider9) {
    return new PlayerCoreFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
  }

  /**
   * Use when the values are already at hand; parameter order is the same as the
   * DefaultMediaSourceProvider constructor.
   */
  public static DefaultMediaSourceProvider newInstance(String str, PlayerConfig playerConfig, Handler handler, SourceRegistry sourceRegistry, SourceEventListener sourceEventListener, MediaSourceFactoryProvider mediaSourceFactoryProvider, MediaSourceFactories mediaSourceFactories, SubtitleTrackMapper subtitleTrackMapper, DownloadQualityTracker downloadQualityTracker) {
    return new DefaultMediaSourceProvider(str, playerConfig, handler, sourceRegistry, sourceEventListener, mediaSourceFactoryProvider, mediaSourceFactories, subtitleTrackMapper, downloadQualityTracker);
  }
}
