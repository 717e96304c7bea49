package com.bitmovin.player.offline4;

public final class OfflineLogging {
    /**
     * Single shared instance, built from OfflineDrmLicenseManager.class rather than this class.
     */
    private static final hw.b_2 logger = hw.c_2.i(OfflineDrmLicenseManager.class);

    public static final hw.b_2 getLogger() {
        return logger;
    }
}
