/*
 * Dagger factory that builds a CastPlayer2 from eighteen dependencies. These cover playback state,
 * the cast framework's CastContext, cast messaging, event listening, configuration, latency and
 * time-range data, a playback controller, quality and audio data, several cast forwarders,
 * trackers and mappers, and the low-latency and VR APIs. The instance keeps one Provider per
 * dependency and resolves them all only inside get(), handing the values to the static create that
 * calls the CastPlayer2 constructor. Field names here do not describe what they hold; the generic
 * type of each Provider shows what it supplies, and position decides which constructor parameter
 * it fills.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;

public final class PlayerCoreFactory2 implements dagger.internal.Factory<CastPlayer2> {
   /**
    * Supplies the PlaybackStateHolder, the first CastPlayer2 constructor argument.
    */
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playerProvider;
   /**
    * Holds a Provider of CastContext despite its name; it fills the second argument, and the next
    * field supplies the CastMessagingService as the third.
    */
   private final javax.inject.Provider<castframework.CastContext> eventBusProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> outputProvider;
   /**
    * This and the next field supply the PlayerEventListener and the ConfigService, the fourth and
    * fifth arguments; go by their types, not their names.
    */
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> settingsProvider;
   private final javax.inject.Provider<ConfigService> listenerProvider;
   /**
    * Time-related dependencies: this provider gives the LatencyController and the next gives the
    * PlaybackTimeRange, the sixth and seventh arguments.
    */
   private final javax.inject.Provider<com.bitmovin.player.time.LatencyController> configProvider;
   private final javax.inject.Provider<com.bitmovin.player.time.PlaybackTimeRange> statsProvider;
   /**
    * The single PlaybackController, passed as the eighth argument; quality data and the audio
    * source follow as the ninth and tenth.
    */
   private final javax.inject.Provider<PlaybackController> controllerProvider;
   private final javax.inject.Provider<com.bitmovin.player.videoquality.PlaybackQualityData> sessionProvider;
   private final javax.inject.Provider<com.bitmovin.player.audio2.PlaybackAudioSource> drmProvider;
   /**
    * Two cast forwarders follow: CastAvailableTracksForwarder here and CastPlayerStateForwarder
    * next, the eleventh and twelfth arguments.
    */
   private final javax.inject.Provider<com.bitmovin.player.cast.CastAvailableTracksForwarder> analyticsProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastPlayerStateForwarder> trackProvider;
   /**
    * LowLatencyApi and VrApi, the thirteenth and fourteenth arguments, are the same types
    * PlayerApi returns from getLowLatency and getVr.
    */
   private final javax.inject.Provider<LowLatencyApi> lowLatencyProvider;
   private final javax.inject.Provider<VrApi> vrProvider;
   /**
    * The last four providers hold cast-side helpers, namely a session listener, a caption
    * renderer, a source mapper and a state tracker, in that argument order.
    */
   private final javax.inject.Provider<com.bitmovin.player.cast.CastSessionListener2> adProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> adSchedulerProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastSourceMapper> captionProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastStateTracker> sourceProvider;

   /**
    * Assigns each provider to the field with the same parameter name; nothing is resolved here.
    */
   public PlayerCoreFactory2(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playerProvider, javax.inject.Provider<castframework.CastContext> eventBusProvider, javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> outputProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> settingsProvider, javax.inject.Provider<ConfigService> listenerProvider, javax.inject.Provider<com.bitmovin.player.time.LatencyController> configProvider, javax.inject.Provider<com.bitmovin.player.time.PlaybackTimeRange> statsProvider, javax.inject.Provider<PlaybackController> controllerProvider, javax.inject.Provider<com.bitmovin.player.videoquality.PlaybackQualityData> sessionProvider, javax.inject.Provider<com.bitmovin.player.audio2.PlaybackAudioSource> drmProvider, javax.inject.Provider<com.bitmovin.player.cast.CastAvailableTracksForwarder> analyticsProvider, javax.inject.Provider<com.bitmovin.player.cast.CastPlayerStateForwarder> trackProvider, javax.inject.Provider<LowLatencyApi> lowLatencyProvider, javax.inject.Provider<VrApi> vrProvider, javax.inject.Provider<com.bitmovin.player.cast.CastSessionListener2> adProvider, javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> adSchedulerProvider, javax.inject.Provider<com.bitmovin.player.cast.CastSourceMapper> captionProvider, javax.inject.Provider<com.bitmovin.player.cast.CastStateTracker> sourceProvider) {
      this.playerProvider = playerProvider;
      this.eventBusProvider = eventBusProvider;
      this.outputProvider = outputProvider;
      this.settingsProvider = settingsProvider;
      this.listenerProvider = listenerProvider;
      this.configProvider = configProvider;
      this.statsProvider = statsProvider;
      this.controllerProvider = controllerProvider;
      this.sessionProvider = sessionProvider;
      this.drmProvider = drmProvider;
      this.analyticsProvider = analyticsProvider;
      this.trackProvider = trackProvider;
      this.lowLatencyProvider = lowLatencyProvider;
      this.vrProvider = vrProvider;
      this.adProvider = adProvider;
      this.adSchedulerProvider = adSchedulerProvider;
      this.captionProvider = captionProvider;
      this.sourceProvider = sourceProvider;
   }

   /**
    * Calls get() on all eighteen providers left to right in constructor order and builds a new
    * CastPlayer2; if any provider throws, no player is created and the providers after it are not
    * called.
    */
   @Override
   public CastPlayer2 get() {
      return create(playerProvider.get(), eventBusProvider.get(), outputProvider.get(), settingsProvider.get(), listenerProvider.get(), configProvider.get(), statsProvider.get(), controllerProvider.get(), sessionProvider.get(), drmProvider.get(), analyticsProvider.get(), trackProvider.get(), lowLatencyProvider.get(), vrProvider.get(), adProvider.get(), adSchedulerProvider.get(), captionProvider.get(), sourceProvider.get());
   }

   /**
    * Static wrapper around the constructor for callers holding providers; it resolves nothing.
    */
   public static PlayerCoreFactory2 create(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playerProvider, javax.inject.Provider<castframework.CastContext> eventBusProvider, javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> outputProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> settingsProvider, javax.inject.Provider<ConfigService> listenerProvider, javax.inject.Provider<com.bitmovin.player.time.LatencyController> configProvider, javax.inject.Provider<com.bitmovin.player.time.PlaybackTimeRange> statsProvider, javax.inject.Provider<PlaybackController> controllerProvider, javax.inject.Provider<com.bitmovin.player.videoquality.PlaybackQualityData> sessionProvider, javax.inject.Provider<com.bitmovin.player.audio2.PlaybackAudioSource> drmProvider, javax.inject.Provider<com.bitmovin.player.cast.CastAvailableTracksForwarder> analyticsProvider, javax.inject.Provider<com.bitmovin.player.cast.CastPlayerStateForwarder> trackProvider, javax.inject.Provider<LowLatencyApi> lowLatencyProvider, javax.inject.Provider<VrApi> vrProvider, javax.inject.Provider<com.bitmovin.player.cast.CastSessionListener2> adProvider, javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> adSchedulerProvider, javax.inject.Provider<com.bitmovin.player.cast.CastSourceMapper> captionProvider, javax.inject.Provider<com.bitmovin.player.cast.CastStateTracker> sourceProvider) {
      return new PlayerCoreFactory2(playerProvider, eventBusProvider, outputProvider, settingsProvider, listenerProvider, configProvider, statsProvider, controllerProvider, sessionProvider, drmProvider, analyticsProvider, trackProvider, lowLatencyProvider, vrProvider, adProvider, adSchedulerProvider, captionProvider, sourceProvider);
   }

   /**
    * Direct construction from resolved values, although the parameters reuse the provider names.
    * The eighteen parameters all have different declared types, so the types document the mapping
    * onto the CastPlayer2 constructor better than the names do, and the values are passed in this
    * exact order.
    */
   public static CastPlayer2 create(com.bitmovin.player.state.PlaybackStateHolder playerProvider, castframework.CastContext eventBusProvider, com.bitmovin.player.cast.CastMessagingService outputProvider, com.bitmovin.player.events.PlayerEventListener settingsProvider, ConfigService listenerProvider, com.bitmovin.player.time.LatencyController configProvider, com.bitmovin.player.time.PlaybackTimeRange statsProvider, PlaybackController controllerProvider, com.bitmovin.player.videoquality.PlaybackQualityData sessionProvider, com.bitmovin.player.audio2.PlaybackAudioSource drmProvider, com.bitmovin.player.cast.CastAvailableTracksForwarder analyticsProvider, com.bitmovin.player.cast.CastPlayerStateForwarder trackProvider, LowLatencyApi lowLatencyProvider, VrApi vrProvider, com.bitmovin.player.cast.CastSessionListener2 adProvider, com.bitmovin.player.cast.CaptionRenderer adSchedulerProvider, com.bitmovin.player.cast.CastSourceMapper captionProvider, com.bitmovin.player.cast.CastStateTracker sourceProvider) {
      return new CastPlayer2(playerProvider, eventBusProvider, outputProvider, settingsProvider, listenerProvider, configProvider, statsProvider, controllerProvider, sessionProvider, drmProvider, analyticsProvider, trackProvider, lowLatencyProvider, vrProvider, adProvider, adSchedulerProvider, captionProvider, sourceProvider);
   }
}
