/*
 * Stateless Dagger factory for TrackIdRegistry, reached through a lazily created singleton; each
 * get builds a new registry.
 */
package com.bitmovin.player.audio;

import dagger.internal.Factory;

public final class AudioSourceRegistryFactory implements Factory<TrackIdRegistry> {

    /**
     * The JVM creates the holder's instance once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final AudioSourceRegistryFactory instance = new AudioSourceRegistryFactory();
    }

    public static AudioSourceRegistryFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public TrackIdRegistry get() {
        return createRegistry();
    }

    public static TrackIdRegistry createRegistry() {
        return new TrackIdRegistry();
    }
}
