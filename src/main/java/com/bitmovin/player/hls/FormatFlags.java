package com.bitmovin.player.hls;

public final class FormatFlags {
    // Copies the value with the given flags OR-ed into its flag field
    private static final sa.g_2 withFlags(sa.g_2 format, int flags) {
        return new sa.g_2(flags | format.a, format.roleFlags, format.b, format.c, format.metadata);
    }

    /**
     * Returns a new instance; OR-ing can set bits but never clear them.
     */
    public static final sa.g_2 addFlags(sa.g_2 format, int flags) {
        return withFlags(format, flags);
    }
}
