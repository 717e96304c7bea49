package com.bitmovin.player.ads2;

public final class AdLoggerKt {
    /**
     * Created once when the class loads, and keyed on AdPlayerGroup rather than this class.
     */
    private static final hw.b_2 logger = hw.c_2.i(AdPlayerGroup.class);

    public static final hw.b_2 getLogger() {
        return logger;
    }
}
