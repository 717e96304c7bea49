/*
 * Dagger factory whose get returns a new ComponentFactory on each call. The factory itself is a
 * single shared instance, created on first getInstance through its holder class.
 */
package com.bitmovin.player.util;

public final class PlaybackSchedulerFactory implements dagger.internal.Factory<ComponentFactory> {
    @Override
    public ComponentFactory get() {
        return create();
    }

    public static ComponentFactory create() {
        return new ComponentFactory();
    }

    public static PlaybackSchedulerFactory getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final PlaybackSchedulerFactory INSTANCE = new PlaybackSchedulerFactory();
    }
}
