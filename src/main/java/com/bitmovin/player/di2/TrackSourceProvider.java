/*
 * Dagger factory that builds a SourceEventListener from a PlayerEventForwarder and a
 * PlayerEventListener. get() resolves the forwarder provider first, then the listener provider,
 * and hands both to SourceModule.Companion.create. Nothing is cached, so each get() asks both
 * providers again.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.events.PlayerEventForwarder;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.events.SourceEventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackSourceProvider implements Factory<SourceEventListener> {
  private final Provider<PlayerEventForwarder> eventForwarderProvider;
  
  private final Provider<PlayerEventListener> eventListenerProvider;
  
  public TrackSourceProvider(Provider<PlayerEventForwarder> eventForwarderProvider, Provider<PlayerEventListener> eventListenerProvider) {
    this.eventForwarderProvider = eventForwarderProvider;
    this.eventListenerProvider = eventListenerProvider;
  }
  
  @Override
  public SourceEventListener get() {
    // Arguments are evaluated left to right, so the forwarder is resolved before the listener.
    return create(this.eventForwarderProvider.get(), this.eventListenerProvider.get());
  }
  
  public static TrackSourceProvider create(Provider<PlayerEventForwarder> eventForwarderProvider, Provider<PlayerEventListener> eventListenerProvider) {
    return new TrackSourceProvider(eventForwarderProvider, eventListenerProvider);
  }
  
  /**
   * Static form for callers that already hold both dependencies; argument order must match the
   * module's parameter order.
   */
  public static SourceEventListener create(PlayerEventForwarder eventForwarder, PlayerEventListener eventListener) {
    // checkNotNull throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(SourceModule.Companion.create(eventForwarder, eventListener));
  }
}
