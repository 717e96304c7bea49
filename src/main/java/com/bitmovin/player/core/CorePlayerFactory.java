/*
 * The constructor and the static create store thirty handles without resolving any of them. get()
 * calls every handle once, in field order, and forwards the values to the static createInstance.
 * createInstance passes them in that same order to the PlaybackSource constructor. Each handle is
 * linked to its PlaybackSource parameter only by position; the field and parameter names share
 * stems but do not describe the types they carry. Code that already holds the thirty values can
 * call createInstance directly and skip the providers.
 */
package com.bitmovin.player.core;

/**
 * Builds a new PlaybackSource on every get() from thirty dependencies, each resolved through its
 * own javax.inject.Provider handle.
 */
public final class CorePlayerFactory implements dagger.internal.Factory<PlaybackSource> {
  /**
   * First slot everywhere: yields the PlayerEngine that createInstance receives as settings and
   * passes first to PlaybackSource.
   */
  private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider;

  /**
   * Second slot: the ConfigStateHolder, passed on as config.
   */
  private final javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider;

  /**
   * Third slot: a CaptionRenderer from the cast package, passed on as analytics.
   */
  private final javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider;

  /**
   * Fourth slot: the DurationProcessor, passed on as network.
   */
  private final javax.inject.Provider<com.bitmovin.player.time.DurationProcessor> networkProvider;

  /**
   * Fifth slot: the source package's SourceEventListener, passed on as storage. Other factories
   * here use the events package's type with the same simple name.
   */
  private final javax.inject.Provider<com.bitmovin.player.source.SourceEventListener> storageProvider;

  /**
   * Sixth slot: the ThumbnailSource, passed on as drm.
   */
  private final javax.inject.Provider<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider;

  /**
   * Seventh slot: com.bitmovin.player.util.PlaybackController typed with MetadataHolder, passed on
   * as eventBus. The full name is needed because this package has its own PlaybackController, the
   * one CoreComponentFactory builds.
   */
  private final javax.inject.Provider<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider;

  /**
   * Eighth slot: the MediaSourceLoader, passed on as adapter.
   */
  private final javax.inject.Provider<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider;

  /**
   * Ninth slot: the AvailableVideoQualityProcessor, passed on as source.
   */
  private final javax.inject.Provider<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider;

  /**
   * Tenth slot: the DashEventStreamMetadataTranslator that PlaybackSessionFactory can build,
   * passed on as cast.
   */
  private final javax.inject.Provider<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider;

  /**
   * Eleventh slot: the CastSessionListener, a Disposable with no members of its own, passed on as
   * castListener.
   */
  private final javax.inject.Provider<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider;

  /**
   * Twelfth slot: the MetadataEventListener from the hls.daterange package, passed on as track.
   */
  private final javax.inject.Provider<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider;

  /**
   * Thirteenth slot: the ExoPlayerSourceTimelineListener, passed on as clock.
   */
  private final javax.inject.Provider<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider;

  /**
   * Fourteenth slot: the DrmEventSink, passed on as timer.
   */
  private final javax.inject.Provider<com.bitmovin.player.drm.DrmEventSink> timerProvider;

  /**
   * Fifteenth slot: the DrmManagerProvider, resolved through its own handle like the rest and
   * passed on as stream.
   */
  private final javax.inject.Provider<com.bitmovin.player.source.DrmManagerProvider> streamProvider;

  /**
   * Sixteenth slot: the CompositeLoaderFactory, passed on as loader.
   */
  private final javax.inject.Provider<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider;

  /**
   * Seventeenth slot: the BufferLevelProvider, passed on as media.
   */
  private final javax.inject.Provider<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider;

  /**
   * Eighteenth slot: the DownloadQualityTracker, passed on as quality.
   */
  private final javax.inject.Provider<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider;

  /**
   * Nineteenth slot: the TrackSelectionController, passed on as audio.
   */
  private final javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionController> audioProvider;

  /**
   * Twentieth slot: the TrackSelectionSync, passed on as subtitle.
   */
  private final javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider;

  /**
   * Twenty-first slot: the SelectedVideoQualityProcessor that SourceFactory can build, passed on
   * as session.
   */
  private final javax.inject.Provider<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider;

  /**
   * Twenty-second slot: the AvailableSubtitleTrackProcessor, passed on as event.
   */
  private final javax.inject.Provider<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider;

  /**
   * Twenty-third slot: the SelectedSubtitleTrackProcessor, passed on as decoder.
   */
  private final javax.inject.Provider<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider;

  /**
   * Twenty-fourth slot: the ForcedSubtitleTrackProcessor, passed on as renderer.
   */
  private final javax.inject.Provider<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider;

  /**
   * Twenty-fifth slot: the MediaSourceMapper from the audio package, passed on as surface.
   */
  private final javax.inject.Provider<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider;

  /**
   * Twenty-sixth slot: the AvailableAudioProcessor, passed on as window.
   */
  private final javax.inject.Provider<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider;

  /**
   * Twenty-seventh slot: the SelectedAudioProcessor, passed on as lifecycle.
   */
  private final javax.inject.Provider<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider;

  /**
   * Twenty-eighth slot: the PreferredAudioProcessor, passed on as playback.
   */
  private final javax.inject.Provider<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider;

  /**
   * Twenty-ninth slot: the AutoPreferredAudioQualityProcessor from the audio2 package, passed on
   * as license.
   */
  private final javax.inject.Provider<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider;

  /**
   * Thirtieth and last slot: the SourceErrorListener, passed on as ad.
   */
  private final javax.inject.Provider<com.bitmovin.player.factory2.SourceErrorListener> adProvider;

  /**
   * Only stores the handles and calls no provider, so a null handle surfaces later as a
   * NullPointerException in get().
   */
  public CorePlayerFactory(javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider,
      javax.inject.Provider<com.bitmovin.player.time.DurationProcessor> networkProvider,
      javax.inject.Provider<com.bitmovin.player.source.SourceEventListener> storageProvider,
      javax.inject.Provider<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider,
      javax.inject.Provider<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider,
      javax.inject.Provider<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider,
      javax.inject.Provider<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider,
      javax.inject.Provider<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider,
      javax.inject.Provider<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider,
      javax.inject.Provider<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider,
      javax.inject.Provider<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider,
      javax.inject.Provider<com.bitmovin.player.drm.DrmEventSink> timerProvider,
      javax.inject.Provider<com.bitmovin.player.source.DrmManagerProvider> streamProvider,
      javax.inject.Provider<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider,
      javax.inject.Provider<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider,
      javax.inject.Provider<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider,
      javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionController> audioProvider,
      javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider,
      javax.inject.Provider<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider,
      javax.inject.Provider<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider,
      javax.inject.Provider<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider,
      javax.inject.Provider<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider,
      javax.inject.Provider<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider,
      javax.inject.Provider<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider,
      javax.inject.Provider<com.bitmovin.player.factory2.SourceErrorListener> adProvider) {
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.drmProvider = drmProvider;
    this.eventBusProvider = eventBusProvider;
    this.adapterProvider = adapterProvider;
    this.sourceProvider = sourceProvider;
    this.castProvider = castProvider;
    this.castListenerProvider = castListenerProvider;
    this.trackProvider = trackProvider;
    this.clockProvider = clockProvider;
    this.timerProvider = timerProvider;
    this.streamProvider = streamProvider;
    this.loaderProvider = loaderProvider;
    this.mediaProvider = mediaProvider;
    this.qualityProvider = qualityProvider;
    this.audioProvider = audioProvider;
    this.subtitleProvider = subtitleProvider;
    this.sessionProvider = sessionProvider;
    this.eventProvider = eventProvider;
    this.decoderProvider = decoderProvider;
    this.rendererProvider = rendererProvider;
    this.surfaceProvider = surfaceProvider;
    this.windowProvider = windowProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.playbackProvider = playbackProvider;
    this.licenseProvider = licenseProvider;
    this.adProvider = adProvider;
  }

  @Override
  public PlaybackSource get() {
    // Each call resolves all thirty handles, left to right in field order, and then builds a fresh
    // PlaybackSource. A provider that throws stops the remaining calls, and nothing is built. A
    // new dependency has to go in at the same position in the field list, in both constructors'
    // parameters, in this call and in createInstance.
    return createInstance(settingsProvider.get(), configProvider.get(), analyticsProvider.get(), networkProvider.get(), storageProvider.get(), drmProvider.get(), eventBusProvider.get(), adapterProvider.get(), sourceProvider.get(), castProvider.get(), castListenerProvider.get(), trackProvider.get(), clockProvider.get(), timerProvider.get(), streamProvider.get(), loaderProvider.get(), mediaProvider.get(), qualityProvider.get(), audioProvider.get(), subtitleProvider.get(), sessionProvider.get(), eventProvider.get(), decoderProvider.get(), rendererProvider.get(), surfaceProvider.get(), windowProvider.get(), lifecycleProvider.get(), playbackProvider.get(), licenseProvider.get(), adProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same thirty handles in the same order.
   */
  public static CorePlayerFactory create(
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider,
      javax.inject.Provider<com.bitmovin.player.time.DurationProcessor> networkProvider,
      javax.inject.Provider<com.bitmovin.player.source.SourceEventListener> storageProvider,
      javax.inject.Provider<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider,
      javax.inject.Provider<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider,
      javax.inject.Provider<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider,
      javax.inject.Provider<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider,
      javax.inject.Provider<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider,
      javax.inject.Provider<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider,
      javax.inject.Provider<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider,
      javax.inject.Provider<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider,
      javax.inject.Provider<com.bitmovin.player.drm.DrmEventSink> timerProvider,
      javax.inject.Provider<com.bitmovin.player.source.DrmManagerProvider> streamProvider,
      javax.inject.Provider<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider,
      javax.inject.Provider<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider,
      javax.inject.Provider<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider,
      javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionController> audioProvider,
      javax.inject.Provider<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider,
      javax.inject.Provider<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider,
      javax.inject.Provider<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider,
      javax.inject.Provider<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider,
      javax.inject.Provider<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider,
      javax.inject.Provider<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider,
      javax.inject.Provider<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider,
      javax.inject.Provider<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider,
      javax.inject.Provider<com.bitmovin.player.factory2.SourceErrorListener> adProvider) {
    return new CorePlayerFactory(settingsProvider, configProvider, analyticsProvider, networkProvider, storageProvider, drmProvider, eventBusProvider, adapterProvider, sourceProvider, castProvider, castListenerProvider, trackProvider, clockProvider, timerProvider, streamProvider, loaderProvider, mediaProvider, qualityProvider, audioProvider, subtitleProvider, sessionProvider, eventProvider, decoderProvider, rendererProvider, surfaceProvider, windowProvider, lifecycleProvider, playbackProvider, licenseProvider, adProvider);
  }

  /**
   * Takes already-resolved values and passes them unchanged, in parameter order, to the
   * PlaybackSource constructor, so each call returns a new source. The slot order here is the
   * contract that get() and both constructors follow.
   */
  public static PlaybackSource createInstance(
      com.bitmovin.player.engine.PlayerEngine settings,
      com.bitmovin.player.state.ConfigStateHolder config,
      com.bitmovin.player.cast.CaptionRenderer analytics,
      com.bitmovin.player.time.DurationProcessor network,
      com.bitmovin.player.source.SourceEventListener storage,
      com.bitmovin.player.thumbnail3.ThumbnailSource drm,
      com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder> eventBus,
      com.bitmovin.player.mediasource.MediaSourceLoader adapter,
      com.bitmovin.player.videoquality.AvailableVideoQualityProcessor source,
      com.bitmovin.player.metadata.DashEventStreamMetadataTranslator cast,
      com.bitmovin.player.metadata.CastSessionListener castListener,
      com.bitmovin.player.hls.daterange.MetadataEventListener track,
      com.bitmovin.player.time.ExoPlayerSourceTimelineListener clock,
      com.bitmovin.player.drm.DrmEventSink timer,
      com.bitmovin.player.source.DrmManagerProvider stream,
      com.bitmovin.player.source.CompositeLoaderFactory loader,
      com.bitmovin.player.buffer.BufferLevelProvider media,
      com.bitmovin.player.quality.DownloadQualityTracker quality,
      com.bitmovin.player.quality.TrackSelectionController audio,
      com.bitmovin.player.quality.TrackSelectionSync subtitle,
      com.bitmovin.player.videoquality.SelectedVideoQualityProcessor session,
      com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor event,
      com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor decoder,
      com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor renderer,
      com.bitmovin.player.audio.MediaSourceMapper surface,
      com.bitmovin.player.audio.AvailableAudioProcessor window,
      com.bitmovin.player.audio.SelectedAudioProcessor lifecycle,
      com.bitmovin.player.audio.PreferredAudioProcessor playback,
      com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor license,
      com.bitmovin.player.factory2.SourceErrorListener ad) {
    return new PlaybackSource(settings, config, analytics, network, storage, drm, eventBus, adapter, source, cast, castListener, track, clock, timer, stream, loader, media, quality, audio, subtitle, session, event, decoder, renderer, surface, window, lifecycle, playback, license, ad);
  }
}
