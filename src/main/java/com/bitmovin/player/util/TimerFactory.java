/*
 * Dagger factory that returns a new HlsAttributeParser on every get. The factory itself is one
 * shared instance, created on first getInstance.
 */
package com.bitmovin.player.util;

public final class TimerFactory implements dagger.internal.Factory<HlsAttributeParser> {
    @Override
    public HlsAttributeParser get() {
        return create();
    }

    public static HlsAttributeParser create() {
        return new HlsAttributeParser();
    }

    public static TimerFactory getInstance() {
        return Holder.INSTANCE;
    }
    
    private static final class Holder {
        private static final TimerFactory INSTANCE = new TimerFactory();
    }
}
