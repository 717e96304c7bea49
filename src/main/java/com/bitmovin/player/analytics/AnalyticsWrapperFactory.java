/*
 * Dagger factory that wraps a v3_2 in a new ForwardingReadingPeriodTracker. get resolves the
 * provider on every call, so each call returns a separate tracker.
 */
package com.bitmovin.player.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsWrapperFactory implements Factory<ForwardingReadingPeriodTracker> {
    private final Provider<v3_2> analyticsProvider;

    public AnalyticsWrapperFactory(Provider<v3_2> provider) {
        this.analyticsProvider = provider;
    }

    @Override
    public ForwardingReadingPeriodTracker get() {
        return create(this.analyticsProvider.get());
    }

    public static AnalyticsWrapperFactory create(Provider<v3_2> analyticsProvider) {
        return new AnalyticsWrapperFactory(analyticsProvider);
    }

    /**
     * Static entry point used by generated code to build the tracker directly from an already
     * resolved v3_2.
     */
    public static ForwardingReadingPeriodTracker create(v3_2 analytics) {
        return new ForwardingReadingPeriodTracker(analytics);
    }
}
