/*
 * Dagger factory producing a SessionManager from a ThumbnailFetcher, a ThumbnailParser and a
 * SourceErrorListener. get() resolves the three providers per call, and newInstance always
 * constructs a new SessionManager from them.
 */
package com.bitmovin.player.thumbnail;

import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.thumbnail3.ThumbnailFetcher;

public final class PipelineModule2 implements dagger.internal.Factory<SessionManager> {
  private final javax.inject.Provider<ThumbnailFetcher> thumbnailFetcher;
  /**
   * The parser input is the ThumbnailParser interface in this package, so the SessionManager
   * receives whichever implementation is bound here.
   */
  private final javax.inject.Provider<ThumbnailParser> thumbnailParser;
  private final javax.inject.Provider<SourceErrorListener> sourceErrorListener;

  public PipelineModule2(javax.inject.Provider<ThumbnailFetcher> thumbnailFetcher, javax.inject.Provider<ThumbnailParser> thumbnailParser, javax.inject.Provider<SourceErrorListener> sourceErrorListener) {
    this.thumbnailFetcher = thumbnailFetcher;
    this.thumbnailParser = thumbnailParser;
    this.sourceErrorListener = sourceErrorListener;
  }

  @Override
  public SessionManager get() {
    return newInstance(thumbnailFetcher.get(), thumbnailParser.get(), sourceErrorListener.get());
  }

  public static PipelineModule2 create(javax.inject.Provider<ThumbnailFetcher> thumbnailFetcher, javax.inject.Provider<ThumbnailParser> thumbnailParser, javax.inject.Provider<SourceErrorListener> sourceErrorListener) {
    return new PipelineModule2(thumbnailFetcher, thumbnailParser, sourceErrorListener);
  }

  /**
   * Order is fetcher, parser, error listener, matching the SessionManager constructor.
   */
  public static SessionManager newInstance(ThumbnailFetcher provider, ThumbnailParser provider2, SourceErrorListener provider3) {
    return new SessionManager(provider, provider2, provider3);
  }
}
