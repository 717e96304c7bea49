package com.bitmovin.player.cast;

public interface MediaRouterGateway {

  y4.m0_2.i_2 getRoute();

  void addCallback(y4.l0_2 selector, y4.m0_2.b_2 callback);

  /**
   * Removal takes only the callback, not the selector used when adding it.
   */
  void removeCallback(y4.m0_2.b_2 callback);

}
