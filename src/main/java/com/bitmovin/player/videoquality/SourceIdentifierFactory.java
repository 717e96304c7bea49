/*
 * Dagger factory for TrackGroupQualityExtractor, which takes a String, a SourceErrorListener, a
 * TrackFilter and a SourceRegistry. The four providers are stored as given. Each get() resolves
 * them in that order and forwards the values to newInstance, so every call builds a new extractor.
 * The String comes through a plain Provider<String>, so which string arrives depends entirely on
 * how the component binds that type.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.quality.TrackFilter;

public final class SourceIdentifierFactory implements dagger.internal.Factory<TrackGroupQualityExtractor> {
  /**
   * sourceIdProvider gives the String, mediaStateProvider the SourceErrorListener, trackProvider
   * the TrackFilter and eventEmitterProvider the SourceRegistry.
   */
  private final javax.inject.Provider<String> sourceIdProvider;
  private final javax.inject.Provider<SourceErrorListener> mediaStateProvider;
  private final javax.inject.Provider<TrackFilter> trackProvider;
  private final javax.inject.Provider<SourceRegistry> eventEmitterProvider;

  public SourceIdentifierFactory(javax.inject.Provider<String> provider, javax.inject.Provider<SourceErrorListener> provider2, javax.inject.Provider<TrackFilter> provider3, javax.inject.Provider<SourceRegistry> provider4) {
    this.sourceIdProvider = provider;
    this.mediaStateProvider = provider2;
    this.trackProvider = provider3;
    this.eventEmitterProvider = provider4;
  }

  @Override
  public TrackGroupQualityExtractor get() {
    return newInstance(this.sourceIdProvider.get(), this.mediaStateProvider.get(), this.trackProvider.get(), this.eventEmitterProvider.get());
  }

  public static SourceIdentifierFactory create(javax.inject.Provider<String> provider, javax.inject.Provider<SourceErrorListener> provider2, javax.inject.Provider<TrackFilter> provider3, javax.inject.Provider<SourceRegistry> provider4) {
    return new SourceIdentifierFactory(provider, provider2, provider3, provider4);
  }

  public static TrackGroupQualityExtractor newInstance(String str, SourceErrorListener sourceErrorListener, TrackFilter trackFilter, SourceRegistry sourceRegistry) {
    return new TrackGroupQualityExtractor(str, sourceErrorListener, trackFilter, sourceRegistry);
  }
}
