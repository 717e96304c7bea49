/*
 * Holds one slf4j logger, created at class load and named after AdPlayerGroup.
 */
package com.bitmovin.player.ads2;

public final class AdLoggerKt {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdPlayerGroup.class);

    public static final org.slf4j.Logger getLogger() {
        return logger;
    }
}
