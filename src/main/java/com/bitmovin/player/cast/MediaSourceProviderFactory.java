/*
 * Dagger factory for RemoteVolumeProcessingService, which needs a ScopeProvider, a ComponentStore,
 * a PlayerEventListener and the Cast framework's CastContext. The four providers are kept exactly
 * as given. Each get() pulls one value from each provider and hands them to newInstance, which
 * calls the constructor directly, so every get() builds a separate service. Code that already
 * holds the four values can call newInstance and skip the providers.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.ComponentStore;
import com.bitmovin.player.util.ScopeProvider;

public final class MediaSourceProviderFactory implements dagger.internal.Factory<RemoteVolumeProcessingService> {
  /**
   * mediaSourceProvider supplies the ScopeProvider and playerConfigProvider the ComponentStore.
   * The constructor assigns the fields purely by position, so create must receive providers in the
   * order ScopeProvider, ComponentStore, PlayerEventListener, CastContext.
   */
  private final javax.inject.Provider<ScopeProvider> mediaSourceProvider;
  private final javax.inject.Provider<ComponentStore> playerConfigProvider;
  private final javax.inject.Provider<PlayerEventListener> contextProvider;
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> timelineProvider;

  public MediaSourceProviderFactory(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<ComponentStore> provider2, javax.inject.Provider<PlayerEventListener> provider3, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> provider4) {
    this.mediaSourceProvider = provider;
    this.playerConfigProvider = provider2;
    this.contextProvider = provider3;
    this.timelineProvider = provider4;
  }

  @Override
  public RemoteVolumeProcessingService get() {
    // The lookups follow newInstance's parameter order, and timelineProvider supplies the com.google.android.gms.cast.framework.CastContext
    // value that is passed as castContext.
    return newInstance(this.mediaSourceProvider.get(), this.playerConfigProvider.get(), this.contextProvider.get(), this.timelineProvider.get());
  }

  public static MediaSourceProviderFactory create(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<ComponentStore> provider2, javax.inject.Provider<PlayerEventListener> provider3, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> provider4) {
    return new MediaSourceProviderFactory(provider, provider2, provider3, provider4);
  }

  public static RemoteVolumeProcessingService newInstance(ScopeProvider scopeProvider, ComponentStore componentStore, PlayerEventListener playerEventListener, com.google.android.gms.cast.framework.CastContext castContext) {
    return new RemoteVolumeProcessingService(scopeProvider, componentStore, playerEventListener, castContext);
  }
}
