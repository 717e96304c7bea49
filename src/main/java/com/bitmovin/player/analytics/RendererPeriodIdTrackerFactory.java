/*
 * Stateless Dagger factory for RendererPeriodIdTracker, shared through one lazily created
 * instance; get and createTracker each return a fresh tracker.
 */
package com.bitmovin.player.analytics;

import dagger.internal.Factory;

public final class RendererPeriodIdTrackerFactory implements Factory<RendererPeriodIdTracker> {

    /**
     * The holder class is not initialized until getInstance first runs, and JVM class
     * initialization creates the singleton exactly once, even across threads.
     */
    private static final class InstanceHolder {
        private static final RendererPeriodIdTrackerFactory instance = new RendererPeriodIdTrackerFactory();
    }

    public static RendererPeriodIdTrackerFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public RendererPeriodIdTracker get() {
        return createTracker();
    }

    public static RendererPeriodIdTracker createTracker() {
        return new RendererPeriodIdTracker();
    }
}
