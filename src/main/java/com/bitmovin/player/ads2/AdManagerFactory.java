/*
 * Dagger factory for AdManager. It stores nine providers and, on each get(), takes one value from
 * each and passes them to newInstance, which calls the AdManager constructor in this order:
 * ScopeProvider, Context, PlaybackStateHolder, PlayerEventListener, ConfigService,
 * LatencyController, PlaybackController2, AdTrackingListener, ObservableViewGroup. create only
 * wraps providers in a new factory and calls none of them. The declared provider type, not the
 * field's name, tells what each field supplies and where its value lands.
 */
package com.bitmovin.player.ads2;

import android.content.Context;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.time.LatencyController;
import com.bitmovin.player.util.ScopeProvider;

public final class AdManagerFactory implements dagger.internal.Factory<AdManager> {
    /**
     * Supplies the PlaybackController2, the seventh constructor argument.
     */
    private final javax.inject.Provider<PlaybackController2> adEventSinkProvider;
    /**
     * Supplies the ConfigService, the fifth argument.
     */
    private final javax.inject.Provider<ConfigService> adMetricsProvider;
    /**
     * Supplies the LatencyController, the sixth argument.
     */
    private final javax.inject.Provider<LatencyController> adSource;
    /**
     * Supplies the PlaybackStateHolder, the third argument.
     */
    private final javax.inject.Provider<PlaybackStateHolder> adTrackerProvider;
    /**
     * Supplies the ObservableViewGroup, the ninth and last argument.
     */
    private final javax.inject.Provider<ObservableViewGroup> adViewProvider;
    /**
     * Supplies the PlayerEventListener, the fourth argument.
     */
    private final javax.inject.Provider<PlayerEventListener> configProvider;
    /**
     * Supplies the Android Context, the second argument.
     */
    private final javax.inject.Provider<Context> context;
    /**
     * Supplies the ScopeProvider, the first argument.
     */
    private final javax.inject.Provider<ScopeProvider> eventBusProvider;
    /**
     * Supplies the AdTrackingListener, the eighth argument.
     */
    private final javax.inject.Provider<AdTrackingListener> adTrackingListenerProvider;

    public AdManagerFactory(javax.inject.Provider<ScopeProvider> eventBusProvider,
                            javax.inject.Provider<Context> context,
                            javax.inject.Provider<PlaybackStateHolder> adTrackerProvider,
                            javax.inject.Provider<PlayerEventListener> configProvider,
                            javax.inject.Provider<ConfigService> adMetricsProvider,
                            javax.inject.Provider<LatencyController> adSource,
                            javax.inject.Provider<PlaybackController2> adEventSinkProvider,
                            javax.inject.Provider<AdTrackingListener> adTrackingListenerProvider,
                            javax.inject.Provider<ObservableViewGroup> adViewProvider) {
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

    /**
     * Calls every provider on each get(), so whether instances are shared depends on the
     * providers' bindings; since all nine types are distinct, a misordered argument would not
     * compile.
     */
    @Override
    public AdManager get() {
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

    public static AdManagerFactory create(javax.inject.Provider<ScopeProvider> eventBusProvider, javax.inject.Provider<Context> context, javax.inject.Provider<PlaybackStateHolder> adTrackerProvider, javax.inject.Provider<PlayerEventListener> configProvider, javax.inject.Provider<ConfigService> adMetricsProvider, javax.inject.Provider<LatencyController> adSource, javax.inject.Provider<PlaybackController2> adEventSinkProvider, javax.inject.Provider<AdTrackingListener> adTrackingListenerProvider, javax.inject.Provider<ObservableViewGroup> adViewProvider) {
        return new AdManagerFactory(eventBusProvider, context, adTrackerProvider, configProvider, adMetricsProvider, adSource, adEventSinkProvider, adTrackingListenerProvider, adViewProvider);
    }

    public static AdManager newInstance(ScopeProvider scopeProvider, Context context, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, ConfigService configService, LatencyController latencyController, PlaybackController2 playbackController, AdTrackingListener adTrackingListener, ObservableViewGroup observableViewGroup) {
        return new AdManager(scopeProvider, context, playbackStateHolder, playerEventListener, configService, latencyController, playbackController, adTrackingListener, observableViewGroup);
    }
}
