package com.bitmovin.player.cast;

public final class TimeUtilsKt {
  public static final int getRoundedPercent(ih.e_2 castSession) {
    return computeRoundedPercent(castSession);
  }

  private static final int computeRoundedPercent(ih.e_2 castSession) {
    // s() is scaled by 100 before es.a_2.b receives it.
    return es.a_2.b(castSession.s() * 100);
  }
}
