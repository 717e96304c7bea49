package com.bitmovin.player.cast;

import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.ComponentStore;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Creates a RemoteVolumeProcessingService on every get(). The four held sources are queried each
 * time, and nothing is cached here.
 */
public final class MediaSourceProviderFactory implements eq.b_2<RemoteVolumeProcessingService> {
  private final pr.a_2<ScopeProvider> mediaSourceProvider;
  private final pr.a_2<ComponentStore> playerConfigProvider;
  private final pr.a_2<PlayerEventListener> contextProvider;
  private final pr.a_2<ih.b_2> timelineProvider;

  public MediaSourceProviderFactory(pr.a_2<ScopeProvider> provider, pr.a_2<ComponentStore> provider2, pr.a_2<PlayerEventListener> provider3, pr.a_2<ih.b_2> provider4) {
    this.mediaSourceProvider = provider;
    this.playerConfigProvider = provider2;
    this.contextProvider = provider3;
    this.timelineProvider = provider4;
  }

  @Override
  public RemoteVolumeProcessingService get() {
    // The lookups follow newInstance's parameter order, and timelineProvider supplies the ih.b_2
    // value that is passed as castContext.
    return newInstance(this.mediaSourceProvider.get(), this.playerConfigProvider.get(), this.contextProvider.get(), this.timelineProvider.get());
  }

  public static MediaSourceProviderFactory create(pr.a_2<ScopeProvider> provider, pr.a_2<ComponentStore> provider2, pr.a_2<PlayerEventListener> provider3, pr.a_2<ih.b_2> provider4) {
    return new MediaSourceProviderFactory(provider, provider2, provider3, provider4);
  }

  public static RemoteVolumeProcessingService newInstance(ScopeProvider scopeProvider, ComponentStore componentStore, PlayerEventListener playerEventListener, ih.b_2 castContext) {
    return new RemoteVolumeProcessingService(scopeProvider, componentStore, playerEventListener, castContext);
  }
}
