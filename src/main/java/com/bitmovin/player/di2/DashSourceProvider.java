/*
 * Singleton Dagger factory for b_2 values created by SourceModule.Companion.create(). create()
 * returns one shared factory held in a lazily initialized holder class, while each get() asks the
 * module again.
 */
package com.bitmovin.player.di2;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashSourceProvider implements Factory<b_2> {
  public static DashSourceProvider create() {
    return DashProviderHolder.INSTANCE;
  }
  
  public static b_2 provide() {
    // checkNotNull throws NullPointerException on a null result.
    return Preconditions.checkNotNull(SourceModule.Companion.create());
  }
  
  @Override
  public b_2 get() {
    return provide();
  }
  
  /**
   * Holder idiom: the JVM initializes INSTANCE on first access to this class, thread-safely and
   * without explicit locking.
   */
  private static final class DashProviderHolder {
    private static final DashSourceProvider INSTANCE = new DashSourceProvider();
  }
}
