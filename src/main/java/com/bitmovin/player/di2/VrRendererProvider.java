/*
 * Singleton Dagger factory returning VrModule.Companion.create() on every get(). Unlike the other
 * holder-based providers, provide applies no null check.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.api.vr.VrRenderer;
import dagger.internal.Factory;

public final class VrRendererProvider implements Factory<VrRenderer> {
  public static VrRendererProvider create() {
    return VrRendererHolder.INSTANCE;
  }
  
  public static VrRenderer provide() {
    return VrModule.Companion.create();
  }
  
  @Override
  public VrRenderer get() {
    return provide();
  }
  
  /**
   * JVM class initialization creates the single INSTANCE on first access.
   */
  private static final class VrRendererHolder {
    private static final VrRendererProvider INSTANCE = new VrRendererProvider();
  }
}
