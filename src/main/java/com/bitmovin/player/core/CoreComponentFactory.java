/*
 * Builds a PlaybackController from nine dependencies for a Dagger component. Instances are made by
 * the constructor or by the static create, and both only store the nine javax.inject.Provider
 * handles. get() resolves each handle in field order and passes the values to the static
 * createInstance, which calls the PlaybackController constructor with them in the same order. Code
 * that already holds the values can call createInstance directly. Every get() yields a new
 * controller, while the providers decide whether the dependencies themselves are shared.
 */
package com.bitmovin.player.core;

public final class CoreComponentFactory implements dagger.internal.Factory<PlaybackController> {
  /**
   * The field names do not follow the provided types: contextProvider yields a ScopeProvider and
   * configProvider a PlaybackStateHolder. What ties each handle to a controller parameter is its
   * position in get().
   */
  private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> contextProvider;
  private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> configProvider;
  private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> sessionProvider;
  private final javax.inject.Provider<ConfigService> adapterProvider;
  private final javax.inject.Provider<com.bitmovin.player.factory2.PlayerErrorListener> trackProvider;
  private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider;
  private final javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> stateProvider;
  private final javax.inject.Provider<com.bitmovin.player.core.PositionListener> eventProvider;
  private final javax.inject.Provider<com.bitmovin.player.time.PlaybackStateListener> timerProvider;

  /**
   * Nothing is resolved here; a null handle is only noticed when get() dereferences it.
   */
  public CoreComponentFactory(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> contextProvider,
      javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> sessionProvider,
      javax.inject.Provider<ConfigService> adapterProvider,
      javax.inject.Provider<com.bitmovin.player.factory2.PlayerErrorListener> trackProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> stateProvider,
      javax.inject.Provider<com.bitmovin.player.core.PositionListener> eventProvider,
      javax.inject.Provider<com.bitmovin.player.time.PlaybackStateListener> timerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.adapterProvider = adapterProvider;
    this.trackProvider = trackProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
    this.eventProvider = eventProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public PlaybackController get() {
    // Java evaluates the arguments left to right, so the providers run in field order. If one
    // throws, the remaining ones are not called and no controller is built.
    return createInstance(contextProvider.get(), configProvider.get(), sessionProvider.get(), adapterProvider.get(), trackProvider.get(), settingsProvider.get(), stateProvider.get(), eventProvider.get(), timerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine handles in the same order.
   */
  public static CoreComponentFactory create(
      javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> contextProvider,
      javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> sessionProvider,
      javax.inject.Provider<ConfigService> adapterProvider,
      javax.inject.Provider<com.bitmovin.player.factory2.PlayerErrorListener> trackProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> settingsProvider,
      javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> stateProvider,
      javax.inject.Provider<com.bitmovin.player.core.PositionListener> eventProvider,
      javax.inject.Provider<com.bitmovin.player.time.PlaybackStateListener> timerProvider) {
    return new CoreComponentFactory(contextProvider, configProvider, sessionProvider, adapterProvider, trackProvider, settingsProvider, stateProvider, eventProvider, timerProvider);
  }

  /**
   * Parameter names such as config, settings and timer are carried over from the fields and say
   * nothing about their types. The order here must match the PlaybackController constructor.
   */
  public static PlaybackController createInstance(com.bitmovin.player.util.ScopeProvider context,
      com.bitmovin.player.state.PlaybackStateHolder config,
      com.bitmovin.player.events.PlayerEventListener session, ConfigService adapter,
      com.bitmovin.player.factory2.PlayerErrorListener track,
      com.bitmovin.player.engine.PlayerEngine settings,
      com.bitmovin.player.core.SourceRegistry state,
      com.bitmovin.player.core.PositionListener event,
      com.bitmovin.player.time.PlaybackStateListener timer) {
    return new PlaybackController(context, config, session, adapter, track, settings, state, event, timer);
  }
}
