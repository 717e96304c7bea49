/*
 * Dagger factory for DefaultPlayer that holds sixteen providers. On each get() it pulls one value
 * from every provider and hands them to newInstance in a fixed order, and newInstance passes them
 * straight to the DefaultPlayer constructor. create wraps providers in a new factory without
 * calling them, while newInstance builds a player from values that are already resolved. The
 * declared type of each provider, not the field's name, says what it supplies, and its position in
 * get() decides where it lands in the constructor.
 */
package com.bitmovin.player.ads;

import android.os.Handler;

import com.bitmovin.player.ads2.ObservableViewGroup;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.cast.CastControl;
import com.bitmovin.player.cast.RemoteVolumeProcessingService;
import com.bitmovin.player.timer.PlayerContext;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.VolumeController;
import com.bitmovin.player.drm.DrmSessionManagerCache;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory2.PlayerErrorListener;
import com.bitmovin.player.license.PermissionHandler;
import com.bitmovin.player.state.ComponentStore;

public final class PlayerFactory2 implements dagger.internal.Factory<DefaultPlayer> {
    /**
     * Supplies the PlayerContext, passed as DefaultPlayer's tenth argument.
     */
    private final javax.inject.Provider<PlayerContext> audioController;
    /**
     * Supplies the BufferApi, passed as the eighth argument.
     */
    private final javax.inject.Provider<BufferApi> bufferApi;
    /**
     * Supplies the CastControl, passed last, as the sixteenth argument.
     */
    private final javax.inject.Provider<CastControl> drmManager;
    /**
     * Supplies the PlayerEngine, passed as the ninth argument.
     */
    private final javax.inject.Provider<PlayerEngine> videoController;
    /**
     * Supplies the PlayerErrorListener, passed as the twelfth argument.
     */
    private final javax.inject.Provider<PlayerErrorListener> playbackController;
    /**
     * Supplies the ObservableViewGroup, passed as the fourteenth argument.
     */
    private final javax.inject.Provider<ObservableViewGroup> adController;
    /**
     * Supplies the PlayerConfig, passed first.
     */
    private final javax.inject.Provider<PlayerConfig> playerConfig;
    /**
     * Supplies the Handler, passed as the second argument.
     */
    private final javax.inject.Provider<Handler> handler;
    /**
     * Supplies the PlayerEventListener, passed as the third argument.
     */
    private final javax.inject.Provider<PlayerEventListener> eventEmitter;
    /**
     * Supplies the ComponentStore, passed as the fourth argument.
     */
    private final javax.inject.Provider<ComponentStore> playerState;
    /**
     * Supplies the ConfigService, passed as the fifth argument.
     */
    private final javax.inject.Provider<ConfigService> sourceManager;
    /**
     * Supplies the DrmSessionManagerCache, passed as the sixth argument.
     */
    private final javax.inject.Provider<DrmSessionManagerCache> subtitleController;
    /**
     * Supplies the PermissionHandler, passed as the seventh argument.
     */
    private final javax.inject.Provider<PermissionHandler> networkEngine;
    /**
     * Supplies the VolumeController, passed as the eleventh argument.
     */
    private final javax.inject.Provider<VolumeController> timelineManager;
    /**
     * Supplies the VrApi, passed as the thirteenth argument.
     */
    private final javax.inject.Provider<VrApi> vrApi;
    /**
     * Supplies the RemoteVolumeProcessingService, passed as the fifteenth argument.
     */
    private final javax.inject.Provider<RemoteVolumeProcessingService> streamManager;

    public PlayerFactory2(javax.inject.Provider<PlayerConfig> playerConfig,
                          javax.inject.Provider<Handler> handler,
                          javax.inject.Provider<PlayerEventListener> eventEmitter,
                          javax.inject.Provider<ComponentStore> playerState,
                          javax.inject.Provider<ConfigService> sourceManager,
                          javax.inject.Provider<DrmSessionManagerCache> subtitleController,
                          javax.inject.Provider<PermissionHandler> networkEngine,
                          javax.inject.Provider<BufferApi> bufferApi,
                          javax.inject.Provider<PlayerEngine> videoController,
                          javax.inject.Provider<PlayerContext> audioController,
                          javax.inject.Provider<VolumeController> timelineManager,
                          javax.inject.Provider<PlayerErrorListener> playbackController,
                          javax.inject.Provider<VrApi> vrApi,
                          javax.inject.Provider<ObservableViewGroup> adController,
                          javax.inject.Provider<RemoteVolumeProcessingService> streamManager,
                          javax.inject.Provider<CastControl> drmManager) {
        this.playerConfig = playerConfig;
        this.handler = handler;
        this.eventEmitter = eventEmitter;
        this.playerState = playerState;
        this.sourceManager = sourceManager;
        this.subtitleController = subtitleController;
        this.networkEngine = networkEngine;
        this.bufferApi = bufferApi;
        this.videoController = videoController;
        this.audioController = audioController;
        this.timelineManager = timelineManager;
        this.playbackController = playbackController;
        this.vrApi = vrApi;
        this.adController = adController;
        this.streamManager = streamManager;
        this.drmManager = drmManager;
    }

    /**
     * Every provider is called on each get(); whether a call yields a fresh object or a shared one
     * depends on how that provider is bound. Because all sixteen parameter types of newInstance
     * are distinct, swapping two arguments here would fail to compile.
     */
    @Override
    public DefaultPlayer get() {
        return newInstance(
                this.playerConfig.get(),
                this.handler.get(),
                this.eventEmitter.get(),
                this.playerState.get(),
                this.sourceManager.get(),
                this.subtitleController.get(),
                this.networkEngine.get(),
                this.bufferApi.get(),
                this.videoController.get(),
                this.audioController.get(),
                this.timelineManager.get(),
                this.playbackController.get(),
                this.vrApi.get(),
                this.adController.get(),
                this.streamManager.get(),
                this.drmManager.get());
    }

    public static PlayerFactory2 create(javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<Handler> handler, javax.inject.Provider<PlayerEventListener> eventEmitter, javax.inject.Provider<ComponentStore> playerState, javax.inject.Provider<ConfigService> sourceManager, javax.inject.Provider<DrmSessionManagerCache> subtitleController, javax.inject.Provider<PermissionHandler> networkEngine, javax.inject.Provider<BufferApi> bufferApi, javax.inject.Provider<PlayerEngine> videoController, javax.inject.Provider<PlayerContext> audioController, javax.inject.Provider<VolumeController> timelineManager, javax.inject.Provider<PlayerErrorListener> playbackController, javax.inject.Provider<VrApi> vrApi, javax.inject.Provider<ObservableViewGroup> adController, javax.inject.Provider<RemoteVolumeProcessingService> streamManager, javax.inject.Provider<CastControl> drmManager) {
        return new PlayerFactory2(playerConfig, handler, eventEmitter, playerState, sourceManager, subtitleController, networkEngine, bufferApi, videoController, audioController, timelineManager, playbackController, vrApi, adController, streamManager, drmManager);
    }

    public static DefaultPlayer newInstance(PlayerConfig playerConfig, Handler handler, PlayerEventListener playerEventListener, ComponentStore componentStore, ConfigService configService, DrmSessionManagerCache drmSessionManagerCache, PermissionHandler permissionHandler, BufferApi bufferApi, PlayerEngine playerEngine, PlayerContext playerContext, VolumeController volumeController, PlayerErrorListener playerErrorListener, VrApi vrApi, ObservableViewGroup observableViewGroup, RemoteVolumeProcessingService remoteVolumeProcessingService, CastControl castControl) {
        return new DefaultPlayer(playerConfig, handler, playerEventListener, componentStore, configService, drmSessionManagerCache, permissionHandler, bufferApi, playerEngine, playerContext, volumeController, playerErrorListener, vrApi, observableViewGroup, remoteVolumeProcessingService, castControl);
    }
}
