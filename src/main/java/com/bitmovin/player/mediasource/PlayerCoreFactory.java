/*
 * Dagger factory that builds a DefaultMediaSourceProvider from nine injected dependencies: a
 * session id string, the player config, an Android Handler, the source registry, a source event
 * listener, the media source factory provider, the media source factories, the subtitle track
 * mapper and a download quality tracker. get() resolves every provider on each call and passes the
 * results to newInstance, which only invokes the constructor. create builds the factory from
 * providers. newInstance can be called directly when the dependencies already exist.
 */
package com.bitmovin.player.mediasource;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.quality.DownloadQualityTracker;
import com.bitmovin.player.source.SourceEventListener;

public final class PlayerCoreFactory implements dagger.internal.Factory<DefaultMediaSourceProvider> {
  /**
   * Each field holds the provider passed at the same constructor position; several field names do
   * not match the type they provide, so rely on the declared types when editing.
   */
  private final javax.inject.Provider<String> sessionIdProvider;
  private final javax.inject.Provider<PlayerConfig> configProvider;
  private final javax.inject.Provider<Handler> handlerProvider;
  private final javax.inject.Provider<SourceRegistry> playerStoreProvider;
  private final javax.inject.Provider<SourceEventListener> trackRepositoryProvider;
  private final javax.inject.Provider<MediaSourceFactoryProvider> sourceFactoryProvider;
  private final javax.inject.Provider<MediaSourceFactories> mediaSourceFactoriesProvider;
  private final javax.inject.Provider<SubtitleTrackMapper> subtitleMapperProvider;
  private final javax.inject.Provider<DownloadQualityTracker> metadataProviderProvider;

  public PlayerCoreFactory(javax.inject.Provider<String> provider, javax.inject.Provider<PlayerConfig> provider2, javax.inject.Provider<Handler> provider3, javax.inject.Provider<SourceRegistry> provider4, javax.inject.Provider<SourceEventListener> provider5, javax.inject.Provider<MediaSourceFactoryProvider> provider6, javax.inject.Provider<MediaSourceFactories> provider7, javax.inject.Provider<SubtitleTrackMapper> provider8, javax.inject.Provider<DownloadQualityTracker> provider9) {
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
    // Values are passed in constructor order. All nine parameter types are distinct, so an
    // accidental swap while editing fails to compile rather than silently mixing dependencies.
    return newInstance(sessionIdProvider.get(), configProvider.get(), handlerProvider.get(), playerStoreProvider.get(), trackRepositoryProvider.get(), sourceFactoryProvider.get(), mediaSourceFactoriesProvider.get(), subtitleMapperProvider.get(), metadataProviderProvider.get());
  }

  public static PlayerCoreFactory create(javax.inject.Provider<String> provider, javax.inject.Provider<PlayerConfig> provider2, javax.inject.Provider<Handler> provider3, javax.inject.Provider<SourceRegistry> provider4, javax.inject.Provider<SourceEventListener> provider5, javax.inject.Provider<MediaSourceFactoryProvider> provider6, javax.inject.Provider<MediaSourceFactories> provider7, javax.inject.Provider<SubtitleTrackMapper> provider8, javax.inject.Provider<DownloadQualityTracker> provider9) {
    return new PlayerCoreFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
  }

  /**
   * This method checks nothing for null and does no other validation; whatever it receives goes
   * straight to the DefaultMediaSourceProvider constructor in this order.
   */
  public static DefaultMediaSourceProvider newInstance(String str, PlayerConfig playerConfig, Handler handler, SourceRegistry sourceRegistry, SourceEventListener sourceEventListener, MediaSourceFactoryProvider mediaSourceFactoryProvider, MediaSourceFactories mediaSourceFactories, SubtitleTrackMapper subtitleTrackMapper, DownloadQualityTracker downloadQualityTracker) {
    return new DefaultMediaSourceProvider(str, playerConfig, handler, sourceRegistry, sourceEventListener, mediaSourceFactoryProvider, mediaSourceFactories, subtitleTrackMapper, downloadQualityTracker);
  }
}
