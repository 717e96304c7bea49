/*
 * Holds a single shared SLF4J logger, created once at class load, and hands it out through a
 * static getter.
 */
package com.bitmovin.player.offline4;

public final class OfflineLogging {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(OfflineDrmLicenseManager.class);

    public static final org.slf4j.Logger getLogger() {
        return logger;
    }
}
