/*
 * Dagger factory with no dependencies: every get returns a new StateStore.
 */
package com.bitmovin.player.state;

public final class DefaultStateFactory implements dagger.internal.Factory<StateStore> {
  @Override
  public StateStore get() {
    return createState();
  }

  public static StateStore createState() {
    return new StateStore();
  }

  public static DefaultStateFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Lazy holder idiom: the single factory is created when getInstance first touches this class.
   */
  private static final class InstanceHolder {
    private static final DefaultStateFactory instance = new DefaultStateFactory();
  }
}
