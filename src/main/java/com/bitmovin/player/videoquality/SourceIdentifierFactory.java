package com.bitmovin.player.videoquality;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.quality.TrackFilter;

/**
 * Each get() creates a TrackGroupQualityExtractor. The String source is queried on every call, so
 * its value can differ between instances.
 */
public final class SourceIdentifierFactory implements eq.b_2<TrackGroupQualityExtractor> {
  private final pr.a_2<String> sourceIdProvider;
  private final pr.a_2<SourceErrorListener> mediaStateProvider;
  private final pr.a_2<TrackFilter> trackProvider;
  private final pr.a_2<SourceRegistry> eventEmitterProvider;

  public SourceIdentifierFactory(pr.a_2<String> provider, pr.a_2<SourceErrorListener> provider2, pr.a_2<TrackFilter> provider3, pr.a_2<SourceRegistry> provider4) {
    this.sourceIdProvider = provider;
    this.mediaStateProvider = provider2;
    this.trackProvider = provider3;
    this.eventEmitterProvider = provider4;
  }

  @Override
  public TrackGroupQualityExtractor get() {
    // The order is String, SourceErrorListener, TrackFilter, SourceRegistry. mediaStateProvider
    // holds the SourceErrorListener source and trackProvider the TrackFilter source.
    return newInstance(this.sourceIdProvider.get(), this.mediaStateProvider.get(), this.trackProvider.get(), this.eventEmitterProvider.get());
  }

  public static SourceIdentifierFactory create(pr.a_2<String> provider, pr.a_2<SourceErrorListener> provider2, pr.a_2<TrackFilter> provider3, pr.a_2<SourceRegistry> provider4) {
    return new SourceIdentifierFactory(provider, provider2, provider3, provider4);
  }

  public static TrackGroupQualityExtractor newInstance(String str, SourceErrorListener sourceErrorListener, TrackFilter trackFilter, SourceRegistry sourceRegistry) {
    return new TrackGroupQualityExtractor(str, sourceErrorListener, trackFilter, sourceRegistry);
  }
}
