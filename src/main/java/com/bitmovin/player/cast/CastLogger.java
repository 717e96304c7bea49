package com.bitmovin.player.cast;

public final class CastLogger {
  private static final hw.b_2 logger;

  public static final hw.b_2 getLogger() {
    return logger;
  }

  static {
    // Created once here; every caller shares this instance, keyed to CastPlayerImpl.class.
    logger = hw.c_2.i(CastPlayerImpl.class);
  }
}
