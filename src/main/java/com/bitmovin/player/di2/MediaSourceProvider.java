/*
 * Singleton Dagger factory that returns MediaModule.Companion.create() on every get(),
 * null-checked. The single factory instance lives in a lazily loaded holder class.
 */
package com.bitmovin.player.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import media.MediaSourceFactory;

public final class MediaSourceProvider implements Factory<MediaSourceFactory> {
  public static MediaSourceProvider create() {
    return MediaSourceHolder.INSTANCE;
  }
  
  public static MediaSourceFactory provide() {
    return Preconditions.checkNotNull(MediaModule.Companion.create());
  }
  
  @Override
  public MediaSourceFactory get() {
    return provide();
  }
  
  /**
   * JVM class initialization creates INSTANCE once, on first use.
   */
  private static final class MediaSourceHolder {
    private static final MediaSourceProvider INSTANCE = new MediaSourceProvider();
  }
}
