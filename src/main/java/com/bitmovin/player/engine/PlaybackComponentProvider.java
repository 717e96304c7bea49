/*
 * Supplies ConfigurableLoadControl objects through one shared factory: getInstance returns the
 * single factory from the nested holder. Both get() and create() build a new
 * ConfigurableLoadControl on every call.
 */
package com.bitmovin.player.engine;

public final class PlaybackComponentProvider implements dagger.internal.Factory<ConfigurableLoadControl> {

    public static PlaybackComponentProvider getInstance() {
        return PlaybackComponentProvider.InstanceHolder.instance;
    }

    public static ConfigurableLoadControl create() {
        return new ConfigurableLoadControl();
    }

    @Override
    public ConfigurableLoadControl get() {
        return PlaybackComponentProvider.create();
    }

    /**
     * The JVM initializes this holder class, and so builds the instance, only when getInstance
     * first reads it.
     */
    private static final class InstanceHolder {
        private static final PlaybackComponentProvider instance = new PlaybackComponentProvider();
    }
}
