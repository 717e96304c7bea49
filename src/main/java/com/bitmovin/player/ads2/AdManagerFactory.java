package com.bitmovin.player.ads2;

import android.content.Context;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.time.LatencyController;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Builds an AdManager from nine providers, a new one on every get().
 */
public final class AdManagerFactory implements eq.b_2<AdManager> {
    /**
     * A field's declared type and the constructor parameter it is set from decide what it holds.
     */
    private final pr.a_2<PlaybackController2> adEventSinkProvider;
    private final pr.a_2<ConfigService> adMetricsProvider;
    private final pr.a_2<LatencyController> adSource;
    private final pr.a_2<PlaybackStateHolder> adTrackerProvider;
    private final pr.a_2<ObservableViewGroup> adViewProvider;
    private final pr.a_2<PlayerEventListener> configProvider;
    private final pr.a_2<Context> context;
    private final pr.a_2<ScopeProvider> eventBusProvider;
    private final pr.a_2<AdTrackingListener> adTrackingListenerProvider;

    /**
     * This order matches newInstance and the AdManager constructor; keep all three the same.
     */
    public AdManagerFactory(pr.a_2<ScopeProvider> eventBusProvider,
                            pr.a_2<Context> context,
                            pr.a_2<PlaybackStateHolder> adTrackerProvider,
                            pr.a_2<PlayerEventListener> configProvider,
                            pr.a_2<ConfigService> adMetricsProvider,
                            pr.a_2<LatencyController> adSource,
                            pr.a_2<PlaybackController2> adEventSinkProvider,
                            pr.a_2<AdTrackingListener> adTrackingListenerProvider,
                            pr.a_2<ObservableViewGroup> adViewProvider) {
        this.eventBusProvider = eventBusProvider;
        this.context = context;
        this.adTrackerProvider = adTrackerProvider;
        this.configProvider = configProvider;
        this.adMetricsProvider = adMetricsProvider;
        this.adSource = adSource;
        this.adEventSinkProvider = adEventSinkProvider;
        this.adTrackingListenerProvider = adTrackingListenerProvider;
        this.adViewProvider = adViewProvider;
    }

    @Override
    public AdManager get() {
        // Every provider is called again on each get(); nothing is kept between calls.
        return newInstance(
                this.eventBusProvider.get(),
                this.context.get(),
                this.adTrackerProvider.get(),
                this.configProvider.get(),
                this.adMetricsProvider.get(),
                this.adSource.get(),
                this.adEventSinkProvider.get(),
                this.adTrackingListenerProvider.get(),
                this.adViewProvider.get()
        );
    }

    public static AdManagerFactory create(pr.a_2<ScopeProvider> eventBusProvider, pr.a_2<Context> context, pr.a_2<PlaybackStateHolder> adTrackerProvider, pr.a_2<PlayerEventListener> configProvider, pr.a_2<ConfigService> adMetricsProvider, pr.a_2<LatencyController> adSource, pr.a_2<PlaybackController2> adEventSinkProvider, pr.a_2<AdTrackingListener> adTrackingListenerProvider, pr.a_2<ObservableViewGroup> adViewProvider) {
        return new AdManagerFactory(eventBusProvider, context, adTrackerProvider, configProvider, adMetricsProvider, adSource, adEventSinkProvider, adTrackingListenerProvider, adViewProvider);
    }

    /**
     * Passes the arguments on to AdManager unchanged and in the same order.
     */
    public static AdManager newInstance(ScopeProvider scopeProvider, Context context, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, ConfigService configService, LatencyController latencyController, PlaybackController2 playbackController, AdTrackingListener adTrackingListener, ObservableViewGroup observableViewGroup) {
        return new AdManager(scopeProvider, context, playbackStateHolder, playerEventListener, configService, latencyController, playbackController, adTrackingListener, observableViewGroup);
    }
}
