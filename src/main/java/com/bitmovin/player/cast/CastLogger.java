/*
 * Holds one slf4j logger, created once in the static initializer under the CastPlayerImpl class
 * category.
 */
package com.bitmovin.player.cast;

public final class CastLogger {
  private static final org.slf4j.Logger logger;

  public static final org.slf4j.Logger getLogger() {
    return logger;
  }

  static {
    logger = org.slf4j.LoggerFactory.getLogger(CastPlayerImpl.class);
  }
}
