package com.bitmovin.player.core;

/**
 * Builds a new PlaybackSource on every get() from thirty dependencies, each resolved through its
 * own pr.a_2 handle.
 */
public final class CorePlayerFactory implements eq.b_2<PlaybackSource> {
  /**
   * The field names do not describe the held types; wiring relies only on type and position. Keep
   * the nth field, the constructor parameter, the get() argument, the create parameter and the
   * createInstance parameter aligned.
   */
  private final pr.a_2<com.bitmovin.player.engine.PlayerEngine> settingsProvider;

  private final pr.a_2<com.bitmovin.player.state.ConfigStateHolder> configProvider;

  private final pr.a_2<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider;

  private final pr.a_2<com.bitmovin.player.time.DurationProcessor> networkProvider;

  private final pr.a_2<com.bitmovin.player.source.SourceEventListener> storageProvider;

  /**
   * drmProvider holds ThumbnailSource. The DRM-related types are held by timerProvider and
   * streamProvider.
   */
  private final pr.a_2<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider;

  private final pr.a_2<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider;

  private final pr.a_2<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider;

  private final pr.a_2<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider;

  /**
   * PlaybackSessionFactory also builds this type. Whether the handle gives a shared or a fresh
   * instance depends on the handle, not on this class.
   */
  private final pr.a_2<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider;

  private final pr.a_2<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider;

  private final pr.a_2<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider;

  private final pr.a_2<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider;

  private final pr.a_2<com.bitmovin.player.drm.DrmEventSink> timerProvider;

  private final pr.a_2<com.bitmovin.player.source.DrmManagerProvider> streamProvider;

  private final pr.a_2<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider;

  private final pr.a_2<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider;

  private final pr.a_2<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider;

  /**
   * audioProvider and subtitleProvider hold quality-package types. The audio types sit in
   * surfaceProvider through licenseProvider, and the subtitle types in eventProvider through
   * rendererProvider.
   */
  private final pr.a_2<com.bitmovin.player.quality.TrackSelectionController> audioProvider;

  private final pr.a_2<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider;

  /**
   * videoquality.SourceFactory produces this SelectedVideoQualityProcessor type.
   */
  private final pr.a_2<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider;

  private final pr.a_2<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider;

  private final pr.a_2<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider;

  private final pr.a_2<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider;

  private final pr.a_2<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider;

  private final pr.a_2<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider;

  private final pr.a_2<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider;

  private final pr.a_2<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider;

  private final pr.a_2<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider;

  private final pr.a_2<com.bitmovin.player.factory2.SourceErrorListener> adProvider;

  /**
   * Plain assignment with no null checks. A null handle is only noticed when get() runs.
   */
  public CorePlayerFactory(pr.a_2<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      pr.a_2<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      pr.a_2<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider,
      pr.a_2<com.bitmovin.player.time.DurationProcessor> networkProvider,
      pr.a_2<com.bitmovin.player.source.SourceEventListener> storageProvider,
      pr.a_2<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider,
      pr.a_2<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider,
      pr.a_2<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider,
      pr.a_2<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider,
      pr.a_2<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider,
      pr.a_2<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider,
      pr.a_2<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider,
      pr.a_2<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider,
      pr.a_2<com.bitmovin.player.drm.DrmEventSink> timerProvider,
      pr.a_2<com.bitmovin.player.source.DrmManagerProvider> streamProvider,
      pr.a_2<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider,
      pr.a_2<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider,
      pr.a_2<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider,
      pr.a_2<com.bitmovin.player.quality.TrackSelectionController> audioProvider,
      pr.a_2<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider,
      pr.a_2<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider,
      pr.a_2<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider,
      pr.a_2<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider,
      pr.a_2<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider,
      pr.a_2<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider,
      pr.a_2<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider,
      pr.a_2<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider,
      pr.a_2<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider,
      pr.a_2<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider,
      pr.a_2<com.bitmovin.player.factory2.SourceErrorListener> adProvider) {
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
    // Java evaluates these arguments left to right, so dependencies resolve in field order. If one
    // handle throws, the earlier ones have already run and no PlaybackSource is built.
    return createInstance(settingsProvider.get(), configProvider.get(), analyticsProvider.get(), networkProvider.get(), storageProvider.get(), drmProvider.get(), eventBusProvider.get(), adapterProvider.get(), sourceProvider.get(), castProvider.get(), castListenerProvider.get(), trackProvider.get(), clockProvider.get(), timerProvider.get(), streamProvider.get(), loaderProvider.get(), mediaProvider.get(), qualityProvider.get(), audioProvider.get(), subtitleProvider.get(), sessionProvider.get(), eventProvider.get(), decoderProvider.get(), rendererProvider.get(), surfaceProvider.get(), windowProvider.get(), lifecycleProvider.get(), playbackProvider.get(), licenseProvider.get(), adProvider.get());
  }

  /**
   * A static shortcut to the constructor with the identical parameter list. It adds no checks.
   */
  public static CorePlayerFactory create(
      pr.a_2<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      pr.a_2<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      pr.a_2<com.bitmovin.player.cast.CaptionRenderer> analyticsProvider,
      pr.a_2<com.bitmovin.player.time.DurationProcessor> networkProvider,
      pr.a_2<com.bitmovin.player.source.SourceEventListener> storageProvider,
      pr.a_2<com.bitmovin.player.thumbnail3.ThumbnailSource> drmProvider,
      pr.a_2<com.bitmovin.player.util.PlaybackController<com.bitmovin.player.metadata.MetadataHolder>> eventBusProvider,
      pr.a_2<com.bitmovin.player.mediasource.MediaSourceLoader> adapterProvider,
      pr.a_2<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> sourceProvider,
      pr.a_2<com.bitmovin.player.metadata.DashEventStreamMetadataTranslator> castProvider,
      pr.a_2<com.bitmovin.player.metadata.CastSessionListener> castListenerProvider,
      pr.a_2<com.bitmovin.player.hls.daterange.MetadataEventListener> trackProvider,
      pr.a_2<com.bitmovin.player.time.ExoPlayerSourceTimelineListener> clockProvider,
      pr.a_2<com.bitmovin.player.drm.DrmEventSink> timerProvider,
      pr.a_2<com.bitmovin.player.source.DrmManagerProvider> streamProvider,
      pr.a_2<com.bitmovin.player.source.CompositeLoaderFactory> loaderProvider,
      pr.a_2<com.bitmovin.player.buffer.BufferLevelProvider> mediaProvider,
      pr.a_2<com.bitmovin.player.quality.DownloadQualityTracker> qualityProvider,
      pr.a_2<com.bitmovin.player.quality.TrackSelectionController> audioProvider,
      pr.a_2<com.bitmovin.player.quality.TrackSelectionSync> subtitleProvider,
      pr.a_2<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> sessionProvider,
      pr.a_2<com.bitmovin.player.subtitle2.AvailableSubtitleTrackProcessor> eventProvider,
      pr.a_2<com.bitmovin.player.subtitle2.SelectedSubtitleTrackProcessor> decoderProvider,
      pr.a_2<com.bitmovin.player.subtitle2.ForcedSubtitleTrackProcessor> rendererProvider,
      pr.a_2<com.bitmovin.player.audio.MediaSourceMapper> surfaceProvider,
      pr.a_2<com.bitmovin.player.audio.AvailableAudioProcessor> windowProvider,
      pr.a_2<com.bitmovin.player.audio.SelectedAudioProcessor> lifecycleProvider,
      pr.a_2<com.bitmovin.player.audio.PreferredAudioProcessor> playbackProvider,
      pr.a_2<com.bitmovin.player.audio2.AutoPreferredAudioQualityProcessor> licenseProvider,
      pr.a_2<com.bitmovin.player.factory2.SourceErrorListener> adProvider) {
    return new CorePlayerFactory(settingsProvider, configProvider, analyticsProvider, networkProvider, storageProvider, drmProvider, eventBusProvider, adapterProvider, sourceProvider, castProvider, castListenerProvider, trackProvider, clockProvider, timerProvider, streamProvider, loaderProvider, mediaProvider, qualityProvider, audioProvider, subtitleProvider, sessionProvider, eventProvider, decoderProvider, rendererProvider, surfaceProvider, windowProvider, lifecycleProvider, playbackProvider, licenseProvider, adProvider);
  }

  /**
   * A positional pass-through to the PlaybackSource constructor. The parameter names repeat the
   * misleading field names, so go by type when matching.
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
    // Every parameter type here is distinct, so a misordered argument fails to compile instead of
    // silently miswiring the source.
    return new PlaybackSource(settings, config, analytics, network, storage, drm, eventBus, adapter, source, cast, castListener, track, clock, timer, stream, loader, media, quality, audio, subtitle, session, event, decoder, renderer, surface, window, lifecycle, playback, license, ad);
  }
}
